/*
 * Stand-in for the plugin loader's install callback: told whether a plugin was installed and
 * started. No plugin is installed in this app (see com.plug.PluginManager).
 */
package com.plug.callback;

public interface PluginCallback {
    void onPluginInit(int pluginId, boolean success);
}
