package com.ixvatra.security.newmain;

/**
 * Shows the junk found so far in the header.
 */
class JunkPreShowRunnable implements Runnable {
    private final NewMainFragment fragment;

    JunkPreShowRunnable(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Same refresh as HeaderUpdateRunnable without needChange; the cards are not told.
        fragment.refreshHeaderView();
    }
}
