package com.cm.plugincluster.core.proxy;

import com.plug.PluginScreenActivity;

/**
 * Hands out the similar-photo cleaner's entry screen. The plugin is not installed, so the screen
 * is the stand-in {@link PluginScreenActivity.SimilarPic}.
 */
public class JunkSimilarPicJumpActivityProxy {

    /**
     * Only the class is handed out; the caller builds the intent and its extras.
     */
    public static Class<?> getActClass() {
        return PluginScreenActivity.SimilarPic.class;
    }
}
