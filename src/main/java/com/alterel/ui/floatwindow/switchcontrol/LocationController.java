/*
 * Shows whether GPS location is enabled and sends every click or action to the system location
 * settings screen, while setState does nothing.
 */
package com.alterel.ui.floatwindow.switchcontrol;

import android.provider.Settings;

import com.cm.plugincluster.nagativescreen.interfaces.INotificationController;
import com.yh.android.speed.R;

public class LocationController extends SwitchItemController implements INotificationController {

	public LocationController(){
		nameResId = R.string.b3q;
		name = appContext.getString(nameResId);
	}
	@Override
	public int getType() {
		return 23;
	}

	@Override
	public int getState() {
		// The setting holds a comma-separated provider list, so "network,gps" gives 1, and null or
		// "network" gives 0.
		String provider = Settings.Secure.getString(appContext.getContentResolver(),android.provider.Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
		boolean result = provider != null && provider.contains("gps");

		return result ? 1 : 0;
	}

	@Override
	public void setState(int state) {
	}

	@Override
	public void onClick() {
		openSettingsAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	@Override
	public int getNotificationResId(int state) {
		// This switch has no notification icon.
		return 0;
	}

	@Override
	public void performAction() {
		openSettingsAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	}

	@Override
	public String getKey() {
		return switchKeys.gps;
	}

}
