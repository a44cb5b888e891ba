package com.alterel.ui.notificationtools.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports a tap on a notification toolbar tile: the toolbar's state, the tap's kind, the tile.
 */
public class ToolReporter {
    private final byte state;
    private final byte action;
    private final int toolId;

    private ToolReporter(byte state, byte action, int toolId) {
        this.state = state;
        this.action = action;
        this.toolId = toolId;
    }

    public static ToolReporter create(byte state, byte action, int toolId) {
        return new ToolReporter(state, action, toolId);
    }

    public void report() {
        // Bytes are written as decimal numbers. For example, state 1, action 2 and tool 5 give
        // "state=1&action=2&tool=5".
        InfocReporter.getInstance().reportData("cm_cn_notify_tools",
                "state=" + state + "&action=" + action + "&tool=" + toolId);
    }
}
