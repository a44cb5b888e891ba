package com.ixvatra.security.newmain.security;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;

/**
 * The security scan's findings as it left them in the settings: risks not yet dealt with, and
 * risks dealt with.
 */
public class JunkStatus {
    /**
     * Keys written by the scan; both counts read 0 until it has written them.
     */
    static final String UNRESOLVED = "security_unresolved_count";
    static final String RESOLVED = "security_resolved_count";

    public static int getUnresolvedCount() {
        return ServiceConfigManager.getInstance().getIntValue(UNRESOLVED, 0);
    }

    public static int getResolvedCount() {
        return ServiceConfigManager.getInstance().getIntValue(RESOLVED, 0);
    }
}
