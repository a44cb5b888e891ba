package com.cm.floatwindow;

/**
 * Closes the tip when its time is up.
 */
class RootTipDismissRunnable implements Runnable {
    private final RootTipOverlay overlay;

    RootTipDismissRunnable(RootTipOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public void run() {
        // Holds the overlay until the runnable runs or is removed.
        overlay.dismiss();
    }
}
