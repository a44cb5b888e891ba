package com.ixvatra.security.newmain;

/**
 * Opens the boost.
 */
class BoostPluginRunnable implements Runnable {
    private final NewMainFragment fragment;

    BoostPluginRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Same path as the memory card's click in MainCardClickListener.
        fragment.openProcessManager();
    }
}
