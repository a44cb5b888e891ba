package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports an action on the main screen: what was used (type) and how (action).
 */
public class ActionReport {
    private int type;
    private int action;

    public ActionReport setType(int type) {
        this.type = type;
        return this;
    }

    public ActionReport setAction(int action) {
        this.action = action;
        return this;
    }

    public void report() {
        InfocReporter.getInstance().reportData("cm_cn_main_action", "type=" + type + "&action=" + action);
    }
}
