package com.alterel.browser.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Builds the default browser's report row: action 0 = opened without a URL, 1 = opened a URL.
 */
public class BrowserReportBuilder {
    /**
     * Stays 0 (opened without a URL) unless setAction is called.
     */
    private byte action;

    public BrowserReportBuilder setAction(byte action) {
        this.action = action;
        return this;
    }

    public Report build() {
        // The row is a single field, for example "action=1".
        return new Report("action=" + action);
    }

    public static class Report {
        private final String data;

        Report(String data) {
            this.data = data;
        }

        public void report() {
            InfocReporter.getInstance().reportData("cm_default_browser", data);
        }
    }
}
