package com.ixvatra.security.newmain;

import android.widget.AbsListView;

/**
 * Notes that the user has scrolled the main list.
 */
class MainListOnScrollListener implements AbsListView.OnScrollListener {
    private final NewMainFragment fragment;

    MainListOnScrollListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Any state but idle, a touch scroll or a fling, counts; this may fire several times in
        // one drag.
        if (scrollState != SCROLL_STATE_IDLE) {
            fragment.markMainListScrolled();
        }
    }

    /**
     * Left empty: position changes are not followed here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
