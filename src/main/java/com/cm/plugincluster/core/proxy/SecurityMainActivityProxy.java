package com.cm.plugincluster.core.proxy;

import com.plug.PluginScreenActivity;

/**
 * Hands out the security scan plugin's screen. The plugin is not installed, so the screen is the
 * stand-in {@link PluginScreenActivity.SecurityMain}.
 */
public class SecurityMainActivityProxy {

    /**
     * Only the class is given; callers set their own flags and extras.
     */
    public static Class<?> getActivityCls() {
        return PluginScreenActivity.SecurityMain.class;
    }
}
