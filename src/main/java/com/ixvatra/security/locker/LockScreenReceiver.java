package com.ixvatra.security.locker;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvatra.security.locker.settings.LockerConfigHelper;

/**
 * Hears the screen go off and, while the locker setting is on, posts the heads-up notification
 * whose full-screen intent opens the lock-screen page. Screen-off is only sent to receivers
 * registered at run time, so the app registers it when it starts.
 */
public class LockScreenReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        context.registerReceiver(new LockScreenReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) || !LockerConfigHelper.isHostLockerSettingOn()) {
            return;
        }
        Intent locker = new Intent(context, LockerConfigHelper.getLockerActivityClass());
        locker.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent fullScreenIntent = PendingIntent.getActivity(context, 0, locker, PendingIntent.FLAG_UPDATE_CURRENT);
        LockerConfigHelper.showLockNotification(context, fullScreenIntent);
    }
}
