package com.ixvatra.security.newmain;

/**
 * Would guide the user to the accessibility permission the accessibility plugin cleans with. The
 * plugin is not installed, so there is nothing to guide to.
 */
class AccessibilityGuideRunnable implements Runnable {

    /**
     * The fragment is not kept; run does nothing.
     */
    AccessibilityGuideRunnable(NewMainFragment fragment) {
    }

    @Override
    public void run() {
    }
}
