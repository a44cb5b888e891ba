package com.alterel.notificationclean.provider;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.plug.PluginScreenActivity;

/**
 * Hands out and opens the notification cleaner's screens (guide, do-not-disturb settings, cleaned
 * list). They belong to a plugin that is not installed, so they are the stand-ins in
 * {@link PluginScreenActivity}. Each start puts the caller's source in the "from" extra.
 */
public class NotificationActivityProvider {
    private static final NotificationActivityProvider INSTANCE = new NotificationActivityProvider();

    public static NotificationActivityProvider getInstance() {
        return INSTANCE;
    }

    /**
     * The start methods go through these getters, so the class each one opens is chosen here
     * alone.
     */
    public Class<?> getNotificationGuideActivityClass() {
        return PluginScreenActivity.NotificationGuide.class;
    }

    public Class<?> getNotificationDisturbSettingActivityClass() {
        return PluginScreenActivity.NotificationDisturbSetting.class;
    }

    public Class<?> getNotificationBlackListActivityClass() {
        return PluginScreenActivity.NotificationBlackList.class;
    }

    public void startNotificationGuideActivity(Context context, int from) {
        start(context, getNotificationGuideActivityClass(), from);
    }

    /**
     * The guide with the screen to open once it is done, in the "next_intent" extra.
     */
    public void startNotificationGuideActivity(Context context, Intent nextIntent, int from) {
        // Built directly, so both extras end up on the one intent that is started.
        Intent intent = new Intent(context, getNotificationGuideActivityClass());
        intent.putExtra("from", from);
        // nextIntent is stored as given, even when null.
        intent.putExtra("next_intent", nextIntent);
        start(context, intent);
    }

    public void startNotificationDisturbSettingActivity(Context context, int from) {
        start(context, getNotificationDisturbSettingActivityClass(), from);
    }

    public void startNotificationBlackListActivity(Context context, int from) {
        start(context, getNotificationBlackListActivityClass(), from);
    }

    private static void start(Context context, Class<?> cls, int from) {
        start(context, new Intent(context, cls).putExtra("from", from));
    }

    private static void start(Context context, Intent intent) {
        // Android refuses a start from a non-activity context without NEW_TASK. An activity
        // context starts the screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
