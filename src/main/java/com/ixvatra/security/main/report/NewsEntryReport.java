package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports a way into the news: where from, which tab, a value, the kind and the action.
 */
public class NewsEntryReport {

    public static void report(byte source, byte tab, int value, byte type, byte action) {
        InfocReporter.getInstance().reportData("cm_cn_news_entry", "source=" + source + "&tab=" + tab
                + "&value=" + value + "&type=" + type + "&action=" + action);
    }
}
