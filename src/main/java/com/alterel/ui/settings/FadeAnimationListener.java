/*
 * Swaps the fragment's action button for its status text once the button's fade-out ends. The
 * button is hidden and disabled, and the status text fades in using the fragment's fade-in
 * animation. Its message depends on the flag given at construction.
 */
package com.alterel.ui.settings;

import android.view.View;
import android.view.animation.Animation;

import com.yh.android.speed.R;

class FadeAnimationListener implements Animation.AnimationListener {
	
	final GuideWidgetFragment mFragment;
	final boolean mShowSuccessText;
	
	FadeAnimationListener(GuideWidgetFragment fragment, boolean showSuccessText) {
		mFragment = fragment;
		mShowSuccessText = showSuccessText;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		mFragment.mActionButton.setVisibility(View.GONE);
		mFragment.mActionButton.setEnabled(false);
		// mFadeInAnimation must already exist; the fragment builds it in the same call that
		// attaches this listener.
		mFragment.mStatusText.startAnimation(mFragment.mFadeInAnimation);
		mFragment.mStatusText.setVisibility(View.VISIBLE);

		if (mShowSuccessText) {
			mFragment.mStatusText.setText(R.string.cfm);
		} else {
			mFragment.mStatusText.setText(R.string.doy);
		}
	}
}
