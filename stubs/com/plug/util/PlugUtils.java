/*
 * Stand-in for the plugin loader's switches: no plugin is installed in this app, so none is
 * enabled.
 */
package com.plug.util;

public class PlugUtils {

    public static boolean isEnabled(int pluginId) {
        return false;
    }
}
