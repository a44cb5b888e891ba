package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports a click on a content entry: where from (source), its category and its item.
 */
public class ClickReport {
    private int source;
    private int category;
    private int itemId;

    public void setSource(int source) {
        this.source = source;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void report() {
        InfocReporter.getInstance().reportData("cm_cn_content_click",
                "source=" + source + "&category=" + category + "&itemid=" + itemId);
    }
}
