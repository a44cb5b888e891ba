package com.cm.plugincluster.softmgr.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.plug.PluginScreenActivity;

/**
 * Reaches the software manager plugin. The plugin is not installed, so its app list and
 * uninstaller are the stand-ins {@link PluginScreenActivity.AppManager} and
 * {@link PluginScreenActivity.UnInstaller}.
 */
public class SoftMgrCommonPluginDelegate {
    /**
     * Built when the class loads. The module has no fields, so every caller gets the same
     * behaviour.
     */
    private static final SoftMgrPluginModule MODULE = new SoftMgrPluginModule();

    public static SoftMgrPluginModule getSoftMgrPluginModule() {
        return MODULE;
    }

    /**
     * The software manager's screens; each start puts the caller's source in the "from" extra.
     */
    public static class SoftMgrPluginModule {

        public Class<?> getAppManagerActivityClass() {
            return PluginScreenActivity.AppManager.class;
        }

        public void startFirst(Context context, int from) {
            start(context, new Intent(context, getAppManagerActivityClass()).putExtra("from", from));
        }

        /**
         * Returned unstarted and without the task flag; startUnInstaller adds the flag when
         * needed.
         */
        public Intent getLaunchIntentUnInstaller(Context context, int from) {
            return new Intent(context, PluginScreenActivity.UnInstaller.class).putExtra("from", from);
        }

        public void startUnInstaller(Context context, int from) {
            start(context, getLaunchIntentUnInstaller(context, from));
        }

        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK from a non-activity context. The flag is added
         * to the intent passed in, including one from getLaunchIntentUnInstaller.
         */
        private static void start(Context context, Intent intent) {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
