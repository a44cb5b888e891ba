package com.alterel.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.View;

import com.alterel.hpsharelib.utils.ShortcutPermissionHelper;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.yh.android.speed.R;

/**
 * "Create": asks the launcher for the one-tap boost shortcut. On a system that first wants the
 * user's permission its settings page opens and the button fades when the guide comes back;
 * elsewhere the button fades now and the status text takes its place.
 */
class OneTapClickListener implements View.OnClickListener {
	final GuideWidgetFragment mFragment;

	OneTapClickListener(GuideWidgetFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Context context = v.getContext();
		// A shortcut intent needs an action, so ACTION_MAIN is set even though the class alone
		// picks the screen.
		Intent boost = new Intent(context, ProcessManagerActivityProxy.getActivityCls());
		boost.setAction(Intent.ACTION_MAIN);
		ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(context, "one_tap_boost")
				.setShortLabel(context.getString(R.string.one_tap_label))
				.setIcon(IconCompat.createWithResource(context, R.drawable.main_icon))
				.setIntent(boost)
				.build();
		// With no callback given, nothing reports whether the launcher pinned it; the UI below
		// changes either way.
		ShortcutManagerCompat.requestPinShortcut(context, shortcut, null);

		// A match means this system first wants its own permission: its settings open, and
		// mAnimationPending lets the fade run when the guide comes back.
		if (ShortcutPermissionHelper.matchSupportRom() != null) {
			new WidgetGuideClickListener(mFragment).onClick(v);
			mFragment.mAnimationPending = true;
		} else {
			mFragment.mActivity.setClickButtonIndex(1);
			// Disabled before the fade so taps during the animation request no further shortcut.
			mFragment.mActionButton.setEnabled(false);
			mFragment.mActionButton.startAnimation(mFragment.mFadeOutAnimation);
			mFragment.mActivity.setOneTapPending(true);
		}
	}
}
