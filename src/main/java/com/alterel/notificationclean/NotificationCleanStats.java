package com.alterel.notificationclean;

import com.alterel.kinfoc.InfocReporter;

/**
 * Counts what the user does with the notification cleaner.
 */
public class NotificationCleanStats {
    private static final NotificationCleanStats INSTANCE = new NotificationCleanStats();

    public static NotificationCleanStats getInstance() {
        return INSTANCE;
    }

    /**
     * Sends one event per call, with action passed through unchecked.
     */
    public void report(int action) {
        InfocReporter.getInstance().reportData("cm_cn_notification_clean", "action=" + action);
    }
}
