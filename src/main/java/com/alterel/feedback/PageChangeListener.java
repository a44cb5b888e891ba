package com.alterel.feedback;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {
    final FeedBackActivity activity;

    PageChangeListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    /**
     * Only page selection matters here; the scroll callbacks are left empty on purpose.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The keyboard of the page left behind does not stay over the new one.
        activity.hideSoftInput();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
