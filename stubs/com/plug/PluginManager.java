/*
 * Stand-in for the plugin loader. No plugin is installed in this app and none can be fetched, so
 * no plugin is ever ready, and an install request ends, on the main thread, in a failure told to
 * the callbacks registered for that plugin.
 */
package com.plug;

import android.os.Handler;
import android.os.Looper;

import com.plug.callback.PluginCallback;
import com.plug.helper.PluginCallbackRegistry;

public class PluginManager {
    private static final PluginManager INSTANCE = new PluginManager();

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public boolean isInitPlugin(int pluginId) {
        return false;
    }

    public void asyncInstallAndInitPlugin(final int pluginId, Object listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (PluginCallback callback : PluginCallbackRegistry.get(pluginId)) {
                    callback.onPluginInit(pluginId, false);
                }
            }
        });
    }
}
