package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports what happened to a tab of the main screen.
 */
public class MainTabReport {

    public static void report(byte action, byte tab, int value, byte source) {
        InfocReporter.getInstance().reportData("cm_cn_main_tab", "action=" + action + "&tab=" + tab
                + "&value=" + value + "&source=" + source);
    }
}
