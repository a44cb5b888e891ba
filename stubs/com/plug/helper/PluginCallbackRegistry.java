/*
 * Stand-in for the plugin loader's callback registry: who waits for which plugin's install. A
 * callback is held weakly, so a screen that drops its callback stops hearing of installs.
 */
package com.plug.helper;

import com.plug.callback.PluginCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PluginCallbackRegistry {
    private static final List<Object[]> CALLBACKS = new ArrayList<Object[]>();

    public static synchronized void register(int pluginId, PluginCallback callback) {
        CALLBACKS.add(new Object[]{pluginId, new WeakReference<PluginCallback>(callback)});
    }

    /** The live callbacks waiting for the plugin. */
    @SuppressWarnings("unchecked")
    public static synchronized List<PluginCallback> get(int pluginId) {
        List<PluginCallback> found = new ArrayList<PluginCallback>();
        for (Object[] entry : new ArrayList<Object[]>(CALLBACKS)) {
            PluginCallback callback = ((WeakReference<PluginCallback>) entry[1]).get();
            if (callback == null) {
                CALLBACKS.remove(entry);
            } else if ((Integer) entry[0] == pluginId) {
                found.add(callback);
            }
        }
        return found;
    }
}
