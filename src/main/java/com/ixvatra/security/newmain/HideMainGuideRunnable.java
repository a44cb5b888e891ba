package com.ixvatra.security.newmain;

/**
 * Hides the guide view.
 */
class HideMainGuideRunnable implements Runnable {
    private final MainGuideView view;

    HideMainGuideRunnable(MainGuideView view) {
        this.view = view;
    }

    @Override
    public void run() {
        // The view is held directly, so it stays referenced until this runs.
        view.hide();
    }
}
