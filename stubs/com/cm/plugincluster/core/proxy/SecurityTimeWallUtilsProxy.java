/*
 * Stand-in for the security scan plugin's red-dot counters (how often its highlight went
 * unanswered). The plugin is not installed, so it keeps no counters and shows no event dot.
 */
package com.cm.plugincluster.core.proxy;

public class SecurityTimeWallUtilsProxy {
    private static final SecurityTimeWallUtilsProxy INSTANCE = new SecurityTimeWallUtilsProxy();

    public static SecurityTimeWallUtilsProxy getInstance() {
        return INSTANCE;
    }

    public void clearSecurityMalwareHighlight() {
    }

    public boolean isShowSecurityEventRedDot() {
        return false;
    }

    public void incSecurityMalwareHighlightCount() {
    }

    public void increaseSecurityUnClickCount() {
    }
}
