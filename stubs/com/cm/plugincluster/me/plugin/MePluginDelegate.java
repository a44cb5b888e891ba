/*
 * Stand-in for the "Me" plugin (the user's page). The plugin is not installed: its page is the
 * plugin stand-in page that names it, and what the host tells it is dropped.
 */
package com.cm.plugincluster.me.plugin;

import android.support.v4.app.Fragment;

import com.plug.PluginScreenFragment;

public class MePluginDelegate {
    private static final MePluginModule MODULE = new MePluginModule();

    public static MePluginModule getMePluginModule() {
        return MODULE;
    }

    public static class MePluginModule {
        /** The page of the "Me" tab. */
        public Fragment getMeFragment() {
            return new PluginScreenFragment.MePage();
        }

        /** The user saw the red dot of the "Me" tab. */
        public void setTabReddotShowed(boolean showed) {
        }
    }
}
