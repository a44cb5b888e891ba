package com.cm.plugincluster.core.proxy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.plug.PluginScreenActivity;

/**
 * Opens screens of the core plugin. The plugin is not installed, so the CPU cooler is the
 * stand-in {@link PluginScreenActivity.CpuNormal}.
 */
public class CoreCommonProxy {

    /**
     * Starts the CPU cooler with {@code from} in the "from" extra.
     */
    public static void gotoCpuNormalActivity(Context context, int from) {
        Intent intent = new Intent(context, PluginScreenActivity.CpuNormal.class);
        intent.putExtra("from", from);
        // Android throws when a non-activity context starts a screen without
        // FLAG_ACTIVITY_NEW_TASK. From an activity, the cooler joins the caller's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
