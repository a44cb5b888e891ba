package com.cm.floatwindow;

/**
 * Closes the pointer over the root manager when its time is up.
 */
class RootAppDismissRunnable implements Runnable {
    private final RootAppOverlay overlay;

    RootAppDismissRunnable(RootAppOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        // Holds the overlay until the runnable runs or is removed.
        overlay.dismiss();
    }
}
