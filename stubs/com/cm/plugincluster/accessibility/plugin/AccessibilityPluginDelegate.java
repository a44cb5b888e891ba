/*
 * Stand-in for the accessibility plugin, which would clean with the accessibility service's
 * help. The plugin is not installed, so no permission of it is ever given.
 */
package com.cm.plugincluster.accessibility.plugin;

import android.content.Context;

public class AccessibilityPluginDelegate {
    private static final AccessibilityModule MODULE = new AccessibilityModule();

    public static AccessibilityModule getAccessibilityModule() {
        return MODULE;
    }

    public static class AccessibilityModule {
        public boolean checkPermissionStateByType(Context context, int type) {
            return false;
        }
    }
}
