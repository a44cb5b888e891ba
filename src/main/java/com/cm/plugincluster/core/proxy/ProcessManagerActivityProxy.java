package com.cm.plugincluster.core.proxy;

import android.content.Context;
import android.content.Intent;

import com.plug.PluginScreenActivity;

/**
 * Hands out the process manager plugin's screen. The plugin is not installed, so the screen is
 * the stand-in {@link PluginScreenActivity.ProcessManager}.
 */
public class ProcessManagerActivityProxy {

    public static Class<?> getActivityCls() {
        return PluginScreenActivity.ProcessManager.class;
    }

    /**
     * Starts the process manager in a new task, with {@code fromWhere} in the "from_where"
     * extra.
     */
    public static void launchFromOutSide(Context context, int fromWhere) {
        // The key here is "from_where", not the "from" that the other screens use.
        Intent intent = new Intent(context, getActivityCls());
        intent.putExtra("from_where", fromWhere);
        // Added always, not only for non-activity contexts, so any context can call this.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
