package com.ixvatra.security.newmain;

/**
 * Starts listening for permission changes.
 */
class RegisterPermissionRunnable implements Runnable {
    private final NewMainFragment fragment;

    RegisterPermissionRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Registers when this runs, not when it is made.
        fragment.registerPermissionListener();
    }
}
