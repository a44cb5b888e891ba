/*
 * Stand-in for the build facts the plugin loader reads from an installed plugin: no plugin is
 * installed in this app, so there are none ("").
 */
package com.cm.pluginconfig;

public class PluginBuildInfo {
    public static String getBuildInfo(int pluginId) {
        return "";
    }
}
