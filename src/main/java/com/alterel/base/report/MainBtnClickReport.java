package com.alterel.base.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports a click on a main-screen button: which one, whether its card was expanded and which
 * red dot it carried.
 */
public class MainBtnClickReport {
    private byte button;
    private boolean expanded;
    private int redDotType;

    public MainBtnClickReport setButton(byte button) {
        this.button = button;
        return this;
    }

    public MainBtnClickReport setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public MainBtnClickReport setRedDotType(int redDotType) {
        this.redDotType = redDotType;
        return this;
    }

    public void report() {
        // expanded is sent as 1 or 2, never 0; button 3, expanded, with no red dot set, sends
        // "button=3&expanded=1&reddot=0".
        InfocReporter.getInstance().reportData("cm_cn_main_btn", "button=" + button
                + "&expanded=" + (expanded ? 1 : 2) + "&reddot=" + redDotType);
    }
}
