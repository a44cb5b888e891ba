package com.alterel.mainplugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cm.plugincluster.common.IMainPluginProxy;
import com.ixvatra.security.main.MainActivity;

/**
 * Reaches the main module: the main screen, opened with the caller's source in the ":FROM" extra.
 */
public class PluginProxyProvider {
    /**
     * One proxy shared by every caller.
     */
    private static final MainPluginProxy MAIN_PLUGIN_PROXY = new MainPluginProxy();

    public static IMainPluginProxy getMainPluginProxy() {
        return MAIN_PLUGIN_PROXY;
    }

    public static Intent getMainIntent(Context context, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra(":FROM", from);
        return intent;
    }

    public static void launch(Context context, int from) {
        Intent intent = getMainIntent(context, from);
        // Starting an activity from a context that is not an activity needs NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static class MainPluginProxy implements IMainPluginProxy {
        /**
         * Volatile, so a write from one thread is seen by the others.
         */
        volatile boolean starttingSecurityScan;

        @Override
        public void startDefaultFromSplashAct(Context context, int loc, int reason) {
            // loc goes into the ":FROM" extra as the source.
            launch(context, loc);
        }

        @Override
        public void setStarttingSecurityScan(boolean starting) {
            starttingSecurityScan = starting;
        }
    }
}
