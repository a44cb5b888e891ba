/*
 * Shows one page of the widget guide, configured by a flag string read from its arguments.
 * onCreateView binds the views, fills the title and texts for the flag, and on the one-tap page
 * either shows the pending status or wires the action button. Preview sizing is deferred to
 * GuideLayoutPreDrawListener, and the button-to-status swap is deferred to FadeAnimationListener.
 * Both write this fragment's package-private fields directly. onResume starts the fade-out when
 * one is pending and records the outcome on the host WidgetGuideActivity.
 */
package com.alterel.ui.settings;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnPreDrawListener;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.hpcommonlib.view.widget.RippleButton;
import com.alterel.hpsharelib.utils.ShortcutPermissionHelper;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class GuideWidgetFragment extends Fragment {

	FrameLayout 	mPreviewContainer;
	TextView 		mTipText;
	private TextView 		mActionText;
	ImageView 		mHintImage;
	private TextView 		mTitleText;
	private TextView 		mDescriptionText;
	AppIconImageView mAppIcon;
	RippleButton 	mActionButton;
	TextView 		mStatusText;
	private FrameLayout 	mTextContainer;
	ImageView 		mOverlayImage;
	AlphaAnimation 	mFadeOutAnimation;
	AlphaAnimation 	mFadeInAnimation;
	WidgetGuideActivity mActivity;
	/**
	 * startPendingAnimation runs the fade-out only while this is true and then clears it, so each
	 * setting triggers at most one run.
	 */
	boolean 		mAnimationPending;
	private int mGuideCount = 5;
	/**
	 * Preview width in pixels; 0 means not yet measured, which is what GuideLayoutPreDrawListener
	 * checks before doing its work.
	 */
	int mPreviewWidth;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		FragmentActivity activity = getActivity();
		if (activity != null && activity instanceof WidgetGuideActivity) {
			mActivity = (WidgetGuideActivity)activity;
		}
		// No view is created without a WidgetGuideActivity host or a non-empty flag, since the
		// later steps call into the activity and branch on the flag.
		if (mActivity == null) {
			return null;
		}

		
		final String flag = getArguments().getString(WidgetGuideActivity.EXTRA_GUIDE_FLAG);
		if (TextUtils.isEmpty(flag)) {
			return null;
		}

		View root = inflater.inflate(R.layout.bc, container, false);

		// initViews must come first because it assigns every view field that updateGuideForFlag
		// and the branches below use.
		initViews(root, flag);
		updateGuideForFlag(flag);
		// On the one-tap page, a pending state already recorded on the activity shows the pending
		// text and hides the button instead of offering it again.
		if (flag.equals("1tap_flag") && mActivity.isOneTapPending()) {
			mStatusText.setVisibility(View.VISIBLE);
			mStatusText.setText(R.string.doy);
			mActionButton.setVisibility(View.GONE);
			mActionButton.setEnabled(false);
		} else if (flag.equals("1tap_flag")) {
			mActionButton.setEnabled(true);
			if (flag.equals("1tap_flag")) {
				mActionButton.setText(getString(R.string.dox));
			}
			mActionButton.setOnClickListener(
					new OneTapClickListener(this));
			mStatusText.setVisibility(View.GONE);
			mActionButton.setVisibility(View.VISIBLE);
		}

		// showSuccessText is false, so the fade-out ends on the pending text rather than the
		// success text.
		initAnimations(false);



		return root;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Starting the fade-out here, rather than in onCreateView, means it runs whenever the
		// fragment resumes with an animation pending.
		startPendingAnimation();
	}
	
	 
	 
	 private void updateGuideForFlag(String flag) {

		 if (flag.equals("1tap_flag")) {
			 mTextContainer.setVisibility(View.VISIBLE);
			 mTitleText.setText(R.string.su);
			 mDescriptionText.setText(R.string.doz);
			 mActionText.setVisibility(View.VISIBLE);
			 mActionText.setEnabled(true);
			 mActionText.setCompoundDrawablesWithIntrinsicBounds(
					 getResources().getDrawable(R.drawable.tt)
					 , null, null, null);
			 mActionText.setOnClickListener(new WidgetGuideClickListener(this));
		 } else if (flag.equals("widget_flag")) {
			 mTipText.setVisibility(View.GONE);
			 mTextContainer.setVisibility(View.GONE);
			 mTitleText.setText(R.string.dz3);
			 Context context = AppContextHolder.getContext();
			 ApplicationInfo appInfo = PackageUtils.getAppApplication(context,
					 context.getPackageName());
			 // FLAG_EXTERNAL_STORAGE is set when the app is installed on external storage, and
			 // that case selects the alternative description.
			 if(appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0){
				 mDescriptionText.setText(R.string.dz7);
			 }else{
				 mDescriptionText.setText(R.string.dz6);
			 }
			 mOverlayImage.setVisibility(View.GONE);
			 mActionText.setVisibility(View.GONE);
			 mActionText.setEnabled(false);
		 } else {
			 mTipText.setVisibility(View.GONE);
			 mTextContainer.setVisibility(View.VISIBLE);
			 mOverlayImage.setVisibility(View.GONE);
			 mTitleText.setText(R.string.cfn);
			 mDescriptionText.setText(R.string.cfl);
			 mActionText.setVisibility(View.GONE);
			 mActionText.setEnabled(false);
		 }
	 }

	 private void initViews(View parent, String flag) {
		 mPreviewContainer = (FrameLayout) parent.findViewById(R.id.lx);
		 
		 mActionText = (TextView) parent.findViewById(R.id.m5);
		 mTipText = (TextView) parent.findViewById(R.id.m2);
		 mTipText.setVisibility(View.GONE);
		 
		 mTitleText = (TextView) parent.findViewById(R.id.m3);
		 mDescriptionText = (TextView)parent.findViewById(R.id.m4);
		 
		 mAppIcon = (AppIconImageView)parent.findViewById(R.id.lz);

		 mTextContainer = (FrameLayout) parent.findViewById(R.id.m6);
		 
		 // Bottom status layout
		 mActionButton = (RippleButton)parent.findViewById(R.id.m8);
		 mActionButton.setStyle((byte) 1);
		 mStatusText = (TextView)parent.findViewById(R.id.m7);
		 
		 mOverlayImage = (ImageView)parent.findViewById(R.id.m1);
		 mHintImage = (ImageView)parent.findViewById(R.id.m0);
		 OnPreDrawListener listener = new GuideLayoutPreDrawListener(this, flag);
		 mPreviewContainer.getViewTreeObserver().addOnPreDrawListener(listener);
	 }

	 private void initAnimations(boolean showSuccessText) {
		 mFadeInAnimation = new AlphaAnimation(0, 1);
		 mFadeInAnimation.setDuration(1000);
		 // setFillAfter keeps each animation's final alpha once its 1000 ms run ends.
		 mFadeInAnimation.setFillAfter(true);
		 mFadeOutAnimation = new AlphaAnimation(1, 0);
		 mFadeOutAnimation.setDuration(1000);
		 mFadeOutAnimation.setFillAfter(true);
		 FadeAnimationListener listener = new FadeAnimationListener(this, showSuccessText);
		 mFadeOutAnimation.setAnimationListener(listener);
	 }

	 private void startPendingAnimation() {
		 ShortcutPermissionHelper.MatchRomInfo info = ShortcutPermissionHelper.matchSupportRom();
		 // A null matchSupportRom result blocks the fade-out even when one is pending.
		 if (mAnimationPending && info != null) {
			 // Click index 1 feeds the activity's stats report, and the pending flag makes a
			 // recreated one-tap page open in the pending state.
			 mActivity.setClickButtonIndex(1);
			 mActionButton.setEnabled(false);
			 
				mActionButton.startAnimation(mFadeOutAnimation);
			 mActivity.setOneTapPending(true);
			 mAnimationPending = false;
		 }
	 }
}
