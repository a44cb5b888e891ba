package com.ixvatra.security.main.report;

/**
 * A click on the main screen's security tool.
 */
public class SecurityTabClickReport extends TabClickReport {
    public SecurityTabClickReport() {
        super(3);
    }
}
