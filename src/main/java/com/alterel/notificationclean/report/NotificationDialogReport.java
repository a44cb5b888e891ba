package com.alterel.notificationclean.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports that the notification cleaner's guide dialog was shown.
 */
public class NotificationDialogReport {

    public static void report() {
        // Always action=1, and it is sent on every call.
        InfocReporter.getInstance().reportData("cm_cn_notification_dialog", "action=1");
    }
}
