package com.ixvatra.security.newmain;

/**
 * Shows the header's state anew; with needChange, the list's cards too.
 */
class HeaderUpdateRunnable implements Runnable {
    private final NewMainFragment fragment;
    private final boolean needChange;

    HeaderUpdateRunnable(NewMainFragment fragment, boolean needChange) {
        this.fragment = fragment;
        this.needChange = needChange;
    }

    @Override
    public void run() {
        fragment.refreshHeaderView();
        // While there is no adapter yet, only the header refreshes, even with needChange set.
        if (needChange && fragment.mMainListAdapter != null) {
            fragment.mMainListAdapter.notifyDataSetChanged();
        }
    }
}
