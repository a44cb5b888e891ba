package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports that the main screen was seen (action 1: first visit since it came to the front).
 */
public class MainShowReport {
    private int action;

    public MainShowReport setAction(int action) {
        this.action = action;
        return this;
    }

    public void report() {
        InfocReporter.getInstance().reportData("cm_cn_main_show", "action=" + action);
    }
}
