package com.ixvatra.security.newmain;

/**
 * Once the header is made: shows its state and, on the first run, its guide.
 */
class HeaderSetupRunnable implements Runnable {
    private final NewMainFragment fragment;

    HeaderSetupRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The state is refreshed before the guide tip is asked to show.
        fragment.refreshHeaderView();
        fragment.showGuideTip();
    }
}
