package com.alterel.hpsharelib.utils;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

/**
 * Whether the user let this app read the notifications (the notification cleaner needs it).
 */
public class NotificationServiceUtil {

    public static boolean IsNotificationServiceEnable(Context context) {
        // True only when this app's own package is among the enabled notification listeners.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
