/*
 * Stand-in for the plugin loader's versions: no plugin is installed in this app, so each
 * version is 0 (none).
 */
package com.drarivik.pluginslive.plugin.util;

public class PluginVersionUtils {
    public static int getPluginVersion(int pluginId) {
        return 0;
    }
}
