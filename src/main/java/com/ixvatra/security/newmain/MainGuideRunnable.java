package com.ixvatra.security.newmain;

/**
 * Hides the guide view.
 */
class MainGuideRunnable implements Runnable {
    private final MainGuideView view;

    MainGuideRunnable(MainGuideView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.hide();
    }
}
