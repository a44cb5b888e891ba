package com.alterel.notificationclean;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * When the notification cleaner's guide dialog may show: the cloud switches it on, and it shows
 * once.
 */
public class NotificationGuideDialogHelper {
    private static final String SHOWN = "notification_guide_dialog_shown";

    public static boolean isEnabled() {
        // Defaults to true, so the dialog is allowed when the cloud gives no value.
        return CloudConfigDataGetter.getBooleanValue(9, "notification_clean", "guide_dialog", true);
    }

    /**
     * Stays true until markShown is called. Callers check isEnabled separately.
     */
    public static boolean canShow() {
        return !ServiceConfigManager.getInstanse().getBooleanValue(SHOWN, false);
    }

    public static void markShown() {
        ServiceConfigManager.getInstanse().setBooleanValue(SHOWN, true);
    }
}
