/*
 * Offers an entry that shows the app's main icon. On click it reports and starts the main screen
 * through SplashAdActivity with the value 105.
 */
package com.alterel.ui.notificationtools.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.report.ToolReporter;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.splash.SplashAdActivity;
import com.yh.android.speed.R;

public class SplashAdToolItem extends BaseToolItem {

	@Override
	public String getToolsText(boolean isTop) {
		return getString(R.string.c64);
	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		// The icon comes from a bundled drawable rather than the themed icon files, so the theme
		// argument is ignored.
		return BitmapFactory.decodeResource(AppContextHolder.getContext().getResources(),
				R.drawable.main_icon);
	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter
				.create((byte) 99,
						(byte) 99,
						getToolsId()).report();
		SplashAdActivity.startMainWithFrom(AppContextHolder.getContext(), 105);
	}

	@Override
	public int getToolsId() {
		return 9;
	}

}
