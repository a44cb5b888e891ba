package com.ixvatra.security.main.report;

/**
 * A click on the main screen's tool tool.
 */
public class ToolTabClickReport extends TabClickReport {
    public ToolTabClickReport() {
        // Fixed at 4; changing it changes what every tool tab click reports.
        super(4);
    }
}
