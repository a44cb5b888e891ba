package com.alterel.ui.settings;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.alterel.bitmapcache.AppIconImageView;

/**
 * Sizes the two icon previews of the old-system guide to a quarter of the row's width each, once
 * the row has been measured.
 */
class IconLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final WidgetGuideActivity mActivity;
	private final LinearLayout mRoot;
	private final AppIconImageView mIcon;
	private final AppIconImageView mHiIcon;
	private boolean mSized;

	IconLayoutPreDrawListener(WidgetGuideActivity activity, LinearLayout root,
			AppIconImageView icon, AppIconImageView hiIcon) {
		mActivity = activity;
		mRoot = root;
		mIcon = icon;
		mHiIcon = hiIcon;
	}

	@Override
	public boolean onPreDraw() {
		// Width is 0 until the row is laid out, so early passes leave the icons alone. A 1080px
		// row gives 270px icons.
		int size = mRoot.getWidth() / 4;
		if (!mSized && size > 0) {
			// Sized only once, because setting layout params again would ask for a new layout on
			// every draw.
			mSized = true;
			mIcon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
			mHiIcon.setLayoutParams(new LinearLayout.LayoutParams(size, size));
		}
		// Always lets the draw go ahead, including the pass that changed the sizes.
		return true;
	}
}
