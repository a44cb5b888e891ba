package com.ixvatra.security.newmain;

/**
 * Shows the boost entry anew.
 */
class BoostEntryRefreshRunnable implements Runnable {
    private final NewMainFragment fragment;

    BoostEntryRefreshRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // There is no thread check here; it runs on whatever thread it was posted to.
        fragment.refreshBoostEntry();
    }
}
