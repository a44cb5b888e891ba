package com.alterel.ui.settings;

import com.alterel.bitmapcache.AppIconImageView;

/**
 * Told when the widget picture has loaded; a picture that did not load leaves the preview empty.
 */
class IconBuildCallback implements AppIconImageView.BuildCallback {
	final GuideLayoutPreDrawListener mListener;

	IconBuildCallback(GuideLayoutPreDrawListener listener) {
		mListener = listener;
	}

	@Override
	public void onBuildFinished(boolean success) {
	}
}
