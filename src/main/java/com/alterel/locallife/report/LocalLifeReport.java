package com.alterel.locallife.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports what happened to the local-life red dot (action 1: cleared by a click).
 */
public class LocalLifeReport {
    private byte action;

    public LocalLifeReport setAction(byte action) {
        this.action = action;
        return this;
    }

    public void report() {
        // Sent as "action=" plus the number: action 1 gives "action=1", and 0 when setAction was
        // never called.
        InfocReporter.getInstance().reportData("cm_cn_locallife", "action=" + action);
    }
}
