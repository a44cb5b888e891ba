package com.ixvatra.security.newmain;

/**
 * Half a second after the page is made: the list learns the header's heights, and the start-up
 * work begins.
 */
class InitLayoutRunnable implements Runnable {
    private final NewMainFragment fragment;

    InitLayoutRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped whole once the activity is gone; the heights are always set before the start-up
        // work.
        if (!fragment.isActivityGone()) {
            fragment.setScrollListenerToTop();
            fragment.doBeforeChargeAnimation();
        }
    }
}
