/*
 * Stand-in for the plugin loader's state: no plugin is installed in this app, so none is ready.
 */
package com.drarivik.pluginslive.plugin.util;

public class PluginStateUtils {
    public static boolean isPluginReady(int pluginId) {
        return false;
    }
}
