package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports what became of a home-screen shortcut prompt: its tab type, and the action (1 shown,
 * 2 shortcut added, 3 skipped, 4 closed by itself).
 */
public class StatsReporter {

    public static void report(byte type, byte action) {
        InfocReporter.getInstance().reportData("cm_cn_tab_shortcut", "type=" + type + "&action=" + action);
    }
}
