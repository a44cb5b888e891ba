package com.ixvatra.security.main.report;

/**
 * A click on the main screen's junk tool.
 */
public class JunkTabClickReport extends TabClickReport {
    public JunkTabClickReport() {
        super(1);
    }
}
