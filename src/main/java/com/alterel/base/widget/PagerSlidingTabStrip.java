package com.alterel.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. A tap on a
 * tab shows its page; the current page's tab is marked by an indicator, and a thin underline
 * runs along the whole strip.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegateListener;
    private int currentPosition;
    private int indicatorHeight;
    private int underlineHeight;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill the viewport so the weighted tabs stretch across the full width when they fit.
        setFillViewport(true);
        // A layout does not call onDraw by default; the underline and indicator need it.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = (int) (3 * density);
        // 1 dp; at density 2 the indicator is 6 pixels high and the underline 2.
        underlineHeight = (int) density;
        paint.setColor(0xFF2F6BD6);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The pager must already have its adapter; it is read just below.
        pager.addOnPageChangeListener(new StripPageListener());
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFF333333);
            tab.setOnClickListener(new TabClickListener(i));
            // Width 0 with weight 1: the tabs share the container's width equally.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // The indicator starts on the pager's current page, not necessarily the first.
        currentPosition = pager.getCurrentItem();
        invalidate();
    }

    public void setUnderlineHeight(int height) {
        underlineHeight = height;
        invalidate();
    }

    /**
     * Only one delegate; setting another replaces it.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        delegateListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        if (underlineHeight > 0) {
            // Spans the tabs container, which can be wider than the visible part when it scrolls.
            canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        }
        // Null when the position is out of range, as before setViewPager; then no indicator is
        // drawn.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            // Drawn after the underline, so it lies over it in the same color.
            canvas.drawRect(tab.getLeft(), height - indicatorHeight, tab.getRight(), height, paint);
        }
    }

    private class TabClickListener implements View.OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The pager then calls onPageSelected, which moves the indicator.
            pager.setCurrentItem(position);
        }
    }

    private class StripPageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels) {
            // The delegate is optional; the strip does its own work either way.
            if (delegateListener != null) {
                delegateListener.onPageScrolled(position, offset, offsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The indicator jumps to the selected page; scroll offsets do not move it.
            currentPosition = position;
            invalidate();
            if (delegateListener != null) {
                delegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (delegateListener != null) {
                delegateListener.onPageScrollStateChanged(state);
            }
        }
    }
}
