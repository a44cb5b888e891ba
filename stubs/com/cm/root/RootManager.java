/*
 * Stand-in for the root library, which would ask the su binary. The device has no root, so the
 * check says no.
 */
package com.cm.root;

public class RootManager {
    private static final RootManager INSTANCE = new RootManager();

    public static RootManager getInstance() {
        return INSTANCE;
    }

    /** Whether the app holds root; never here. */
    public boolean checkRoot() {
        return false;
    }
}
