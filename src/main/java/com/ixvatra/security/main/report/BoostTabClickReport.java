package com.ixvatra.security.main.report;

/**
 * A click on the main screen's boost tool.
 */
public class BoostTabClickReport extends TabClickReport {
    public BoostTabClickReport() {
        super(2);
    }
}
