package com.cm.plugincluster.me.plugin;

/**
 * Reaches the "Me" plugin (the user's page). No plugin is installed in this app, so its module
 * has nothing to keep: what the host tells it is dropped.
 */
public class MePluginDelegate {
    private static final MePluginModule MODULE = new MePluginModule();

    public static MePluginModule getMePluginModule() {
        return MODULE;
    }

    public static class MePluginModule {
        /** The user saw the red dot of the "Me" tab. */
        public void setTabReddotShowed(boolean showed) {
        }
    }
}
