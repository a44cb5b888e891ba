package com.cm.plugin.stat.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * One user action row of the analytics table, handed to the analytics sink.
 */
public class ActionReport {
    private byte action;

    public void setAction(byte action) {
        this.action = action;
    }

    public void report() {
        InfocReporter.getInstance().reportData("cm_cn_action", "action=" + action);
    }
}
