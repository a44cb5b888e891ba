/*
 * Moves the page indicator and records which guide pages were seen as the ViewPager changes page.
 * It writes directly into WidgetGuideActivity fields that reportOneTapStats later reads.
 */
package com.alterel.ui.settings;

import android.support.v4.view.ViewPager;

import com.yh.android.speed.R;

class PageChangeListener implements ViewPager.OnPageChangeListener {
	
	final WidgetGuideActivity mActivity;
	
	PageChangeListener(WidgetGuideActivity activity) {
		mActivity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

	@Override
	public void onPageSelected(int position) {
		// In single-widget mode the lone page sits at position 0, so it is shifted to 1 to match
		// the adapter's numbering. This lights the second indicator and sets mPage1Shown.
		// Positions above 2 change nothing.
		if (mActivity.mSingleWidgetMode) {
			position++;
		}
		switch (position) {
			case 0:
				mActivity.mIndicator1.setImageResource(R.drawable.yy);
				mActivity.mIndicator2.setImageResource(R.drawable.a1a);
				mActivity.mIndicator3.setImageResource(R.drawable.a1a);
				mActivity.mPage0Shown = true;
				break;
			case 1:
				mActivity.mIndicator1.setImageResource(R.drawable.a1a);
				mActivity.mIndicator2.setImageResource(R.drawable.yy);
				mActivity.mIndicator3.setImageResource(R.drawable.a1a);
				mActivity.mPage1Shown = true;
				break;
			case 2:
				mActivity.mIndicator1.setImageResource(R.drawable.a1a);
				mActivity.mIndicator2.setImageResource(R.drawable.a1a);
				mActivity.mIndicator3.setImageResource(R.drawable.yy);
				mActivity.mPage2Shown = true;
				break;
		}
	}
}
