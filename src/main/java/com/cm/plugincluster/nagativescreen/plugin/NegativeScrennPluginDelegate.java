package com.cm.plugincluster.nagativescreen.plugin;

import android.content.Context;
import android.content.Intent;

import com.ixvatra.security.AppContextHolder;
import com.plug.PluginScreenActivity;

/**
 * Reaches the negative-screen plugin. The plugin is not installed, so its main screen is the
 * stand-in {@link PluginScreenActivity.NegativeScreen}.
 */
public class NegativeScrennPluginDelegate {
    private static final NegativeScreenModule MODULE = new NegativeScreenModule();

    public static NegativeScreenModule getModule() {
        return MODULE;
    }

    public static class NegativeScreenModule {

        public void startMainNegativeScreen() {
            // Uses the application context, so this works without an activity. That is why the
            // task flag is added, which Android requires there.
            Context context = AppContextHolder.getContext();
            Intent intent = new Intent(context, PluginScreenActivity.NegativeScreen.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
