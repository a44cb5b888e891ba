package com.cm.plugincluster.core.proxy;

import android.content.Context;
import android.content.Intent;

import com.plug.PluginScreenActivity;

/**
 * Hands out the junk cleaner plugin's screen. The plugin is not installed, so the screen is the
 * stand-in {@link PluginScreenActivity.JunkManager}.
 */
public class JunkManagerActivityProxy {

    public static Class<?> getActivityCls() {
        return PluginScreenActivity.JunkManager.class;
    }

    /**
     * The junk cleaner opened from outside the main screen: {@code fromType} goes in the
     * "fromtype" extra; {@code newTask} adds FLAG_ACTIVITY_NEW_TASK for callers without an
     * activity.
     */
    public static Intent getLauncherIntent(Context context, boolean newTask, byte fromType) {
        Intent intent = new Intent(context, getActivityCls());
        // fromType is a byte, so the extra is stored as a byte; getIntExtra would return its
        // default instead.
        intent.putExtra("fromtype", fromType);
        // Needed when the caller starts it from a non-activity context.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
