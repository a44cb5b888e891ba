package com.ixvatra.security.update.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.ixvatra.security.AppContextHolder;

/**
 * The alarm at which the splash ads are fetched ahead of the next start. Its broadcast is for the
 * ad SDK; the SDK's stand-in has no ads to fetch.
 */
public class PreloadSplashAdAlarm {
    static final String ACTION = "com.yh.android.speed.action.PRELOAD_SPLASH_AD";

    /** Cancels the alarm set before, so only the next one stands. */
    public static void prepareAlarm() {
        // Matches any pending intent with the same action, package and request code 0, so it
        // removes the alarm setAlarm set.
        getAlarmManager().cancel(getOperation());
    }

    /** Sets the alarm at wall-clock time {@code time} (milliseconds). */
    public static void setAlarm(long time) {
        // RTC does not wake the device; an alarm that falls due during sleep fires on waking. It
        // replaces any alarm set with the same operation.
        getAlarmManager().set(AlarmManager.RTC, time, getOperation());
    }

    private static AlarmManager getAlarmManager() {
        return (AlarmManager) AppContextHolder.getContext().getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent getOperation() {
        Context context = AppContextHolder.getContext();
        // The broadcast goes only to this package.
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
