/*
 * Sizes and fills the guide preview the first time its container is about to be drawn, writing
 * directly to fields of the owning GuideWidgetFragment. It derives a preview width and gives the
 * app icon a matching fixed-ratio height. It then either shows the hint views for the one-tap flag
 * or starts an icon load for the widget flag.
 */
package com.alterel.ui.settings;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.alterel.hpsharelib.base.util.system.LanguageUtils;
import com.alterel.hpsharelib.utils.MiscUtils;
import com.alterel.hpsharelib.utils.system.PhonePadUtils;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

class GuideLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	
	final GuideWidgetFragment mFragment;
	final String mFlag;
	
	GuideLayoutPreDrawListener(GuideWidgetFragment fragment, String flag) {
		mFragment = fragment;
		mFlag = flag;
	}

	@Override
	public boolean onPreDraw() {
		// Acts as a one-time guard: once a positive width is stored, later pre-draw passes skip
		// all of this, while a width of 0 retries on the next pass.
		if (mFragment.mPreviewWidth == 0) {
			mFragment.mPreviewWidth = mFragment.mPreviewContainer.getWidth();

			if(PhonePadUtils.isPad(AppContextHolder.getContext())){
				int height = MiscUtils.getScreenHeight();
				int width = MiscUtils.getScreenWidth();

				// On a pad, realWidth is the shorter screen side; when that side is the height,
				// the preview becomes two thirds of it, e.g. 1920x1200 gives 800.
				int realWidth = (height <= width) ? height : width;

				mFragment.mPreviewWidth = mFragment.mPreviewContainer.getWidth();
				if (realWidth == height) {
					mFragment.mPreviewWidth = realWidth * 2 / 3;
				}
			}

			if (mFragment.mPreviewWidth > 0) {
				
				// Height keeps a 631:480 width-to-height ratio, so a width of 800 gives 384000 /
				// 631 = 608 after integer division.
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						mFragment.mPreviewWidth,
						mFragment.mPreviewWidth * 480 / 631);
				mFragment.mAppIcon.setLayoutParams(params);
			}
			 if(mFlag.equals("1tap_flag")){
				 mFragment.mHintImage.setImageResource(R.drawable.a3j);
				 mFragment.mHintImage.setVisibility(View.VISIBLE);
				 mFragment.mTipText.setVisibility(View.VISIBLE);
				 mFragment.mOverlayImage.setVisibility(View.VISIBLE);
			 } else if (mFlag.equals("widget_flag")) {
				 mFragment.mAppIcon.setDefaultImageResId(0);
				 
				 String iconUrl = LanguageUtils.isCMCurrentLanguageChinese() ? LocalizedIconRes.CHINESE_ICON_URL : LocalizedIconRes.DEFAULT_ICON_URL;

				 mFragment.mAppIcon.markIconCachePermanent();
				 mFragment.mAppIcon.build(iconUrl, 0, true, new IconBuildCallback(this));
			 }
		}
		// Returning true lets the current draw go ahead.
		return true;
	}
}
