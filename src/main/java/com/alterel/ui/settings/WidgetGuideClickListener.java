package com.alterel.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

/**
 * "Shortcut not there?": opens the app's page in the system settings, where the phone's system
 * lets the app put shortcuts on the home screen.
 */
class WidgetGuideClickListener implements View.OnClickListener {
	final GuideWidgetFragment mFragment;

	WidgetGuideClickListener(GuideWidgetFragment fragment) {
		mFragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The "package:" URI selects this app's own page among the app settings.
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.parse("package:" + v.getContext().getPackageName()));
		// Some systems have no such screen; the tap then does nothing instead of crashing.
		try {
			v.getContext().startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// no settings page on this phone
		}
	}
}
