package com.ixvatra.security.newmain;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The main header's pager. With one page there is nothing to page, so the touches its page does
 * not take go on to what lies below (the main list). Its pages' own views may be kept from
 * scrolling sideways, so that a swipe always pages.
 */
public class SLViewPager extends ViewPager {
    private boolean childNoNeedScroll;

    public SLViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChildNoNeedScroll(boolean noNeedScroll) {
        childNoNeedScroll = noNeedScroll;
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // When set, no child is asked whether it can scroll, so a sideways drag always goes to the
        // pager.
        return !childNoNeedScroll && super.canScroll(v, checkV, dx, x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false with fewer than two pages lets the touch reach the views below.
        return hasPages() && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return hasPages() && super.onTouchEvent(ev);
    }

    private boolean hasPages() {
        // No adapter, or 0 or 1 pages, counts as nothing to page.
        return getAdapter() != null && getAdapter().getCount() > 1;
    }
}
