package com.ixvatra.security.main.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports a click on one of the main screen's tools: where the finger was, the screen size,
 * when the screen was made and when it was clicked (seconds).
 */
public class TabClickReport {
    private final int tool;
    private int clickX;
    private int clickY;
    private int screenWidth;
    private int screenHeight;
    private int createTime;
    private int reportTime;

    TabClickReport(int tool) {
        this.tool = tool;
    }

    public TabClickReport setClickX(int clickX) {
        this.clickX = clickX;
        return this;
    }

    public TabClickReport setClickY(int clickY) {
        this.clickY = clickY;
        return this;
    }

    public TabClickReport setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
        return this;
    }

    public TabClickReport setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        return this;
    }

    public TabClickReport setCreateTime(int createTime) {
        this.createTime = createTime;
        return this;
    }

    public TabClickReport setReportTime(int reportTime) {
        this.reportTime = reportTime;
        return this;
    }

    public void report() {
        InfocReporter.getInstance().reportData("cm_cn_main_click", "tool=" + tool + "&x=" + clickX
                + "&y=" + clickY + "&w=" + screenWidth + "&h=" + screenHeight
                + "&ctime=" + createTime + "&rtime=" + reportTime);
    }
}
