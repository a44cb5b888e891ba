package com.ixvatra.security.newmain.stat;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports what was done with a result card of the main list: which card and the action.
 */
public class ClickStatReporter {

    public static void report(byte card, byte action) {
        // A byte prints as a signed decimal, so a value above 127 goes out negative.
        InfocReporter.getInstance().reportData("cm_cn_main_card", "card=" + card + "&action=" + action);
    }
}
