/*
 * Stand-in for the plugin loader's callback builder: turns a screen's success/failure listener
 * into the loader's install callback.
 */
package com.plug.helper;

import com.plug.callback.PluginCallback;

public class PluginCallbackBuilder {

    public interface InitListener {
        void onSuccess();

        void onFailed();
    }

    public PluginCallback create(final InitListener listener) {
        return new PluginCallback() {
            @Override
            public void onPluginInit(int pluginId, boolean success) {
                if (success) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }
        };
    }
}
