package com.alterel.report.notify;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports that a notification was shown: its source and the settings it was shown under.
 */
public class NotificationReport {
    /**
     * Both fields stay 0 unless set, and are sent that way.
     */
    private int source;
    private int settingCode;

    public NotificationReport setSource(int source) {
        this.source = source;
        return this;
    }

    public NotificationReport setSettingCode(int settingCode) {
        this.settingCode = settingCode;
        return this;
    }

    /**
     * Each call sends one event with the current values; it can be called again.
     */
    public void report() {
        InfocReporter.getInstance().reportData("cm_cn_notification",
                "source=" + source + "&setting=" + settingCode);
    }
}
