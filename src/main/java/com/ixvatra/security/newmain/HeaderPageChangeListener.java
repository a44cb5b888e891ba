package com.ixvatra.security.newmain;

import android.support.v4.view.ViewPager;

/**
 * Keeps which page of the header pager shows.
 */
class HeaderPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private final NewMainFragment fragment;

    HeaderPageChangeListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Set on selection, which can come before the scroll to that page has ended.
        fragment.currentPage = position;
    }
}
