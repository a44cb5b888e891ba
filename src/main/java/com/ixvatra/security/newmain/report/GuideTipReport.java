package com.ixvatra.security.newmain.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports the main screen's tip that leads to another tab: which tab, shown (1) or clicked (2),
 * and whether its text was on screen.
 */
public class GuideTipReport {

    public static void report(byte tab, byte action, int textShown) {
        InfocReporter.getInstance().reportData("cm_cn_guide_tip", "tab=" + tab + "&action=" + action
                + "&text=" + textShown);
    }
}
