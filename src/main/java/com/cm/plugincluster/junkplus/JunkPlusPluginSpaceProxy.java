package com.cm.plugincluster.junkplus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.plug.PluginScreenActivity;

/**
 * Opens screens of the junk-plus plugin (space manager, WeChat cleaner). The plugin is not
 * installed, so they are the stand-ins {@link PluginScreenActivity.SpaceManager} and
 * {@link PluginScreenActivity.WeiXinClean}.
 */
public class JunkPlusPluginSpaceProxy {
    /**
     * Built when the class loads. It has no fields, so every caller gets the same behaviour.
     */
    private static final JunkPlusPluginSpaceProxy INSTANCE = new JunkPlusPluginSpaceProxy();

    public static JunkPlusPluginSpaceProxy getInstance() {
        return INSTANCE;
    }

    /**
     * Starts the space manager with {@code fromType} in the "from" extra.
     */
    public void startSpaceManagerActivity(Context context, int fromType) {
        Intent intent = new Intent(context, PluginScreenActivity.SpaceManager.class);
        intent.putExtra("from", fromType);
        // Android requires FLAG_ACTIVITY_NEW_TASK to start a screen from a non-activity context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The WeChat cleaner for {@code pkgName}, with the clean type and the caller's source.
     */
    public Intent getWeiXinActivityIntent(Context context, String pkgName, int type, int from) {
        // Neither started here nor given a task flag: a caller without an activity must add
        // FLAG_ACTIVITY_NEW_TASK.
        Intent intent = new Intent(context, PluginScreenActivity.WeiXinClean.class);
        intent.putExtra("pkg_name", pkgName);
        intent.putExtra("type", type);
        intent.putExtra("from", from);
        return intent;
    }
}
