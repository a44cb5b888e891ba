/*
 * Opens one of three notification screens on click, chosen by a command result and a stored
 * setting. If the command reports no support, the guide screen opens. Otherwise a stat is reported
 * and either the disturb-setting screen or the blacklist screen opens, depending on whether the
 * notification-clean setting equals 1. Each launch clears the task, passes from=2, and is skipped
 * when the provider returns no class.
 */
package com.alterel.ui.notificationtools.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alterel.hpsharelib.base.util.system.ComponentUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.notificationclean.NotificationCleanStats;
import com.alterel.notificationclean.provider.NotificationActivityProvider;
import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.report.ToolReporter;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.alterel.ui.notificationtools.util.ToolIconPaths;
import com.cm.plugincluster.spec.CommanderManager;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.io.File;

public class NotificationGuideToolItem extends BaseToolItem {

	@Override
	public String getToolsText(boolean isTop) {
		return getString(R.string.c6b);
	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		String iconPath = getIconPath(ToolIconPaths.getInstance().guideIcon,theme.getIconColor());
		return BitmapFactory.decodeFile(new File(iconPath).getAbsolutePath());
	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter.create(
				(byte) 99,
				(byte) 99,
				getToolsId()).report();
		Context context = AppContextHolder.getContext();
		// The command result is unboxed to a boolean, so a null result would throw a
		// NullPointerException. The false argument and the context go to the command unchanged.
		boolean isSupport = (Boolean) CommanderManager.invokeCommand(
				1155082, false, context);
		
		if (!isSupport) {
			Class<?> cls = NotificationActivityProvider.getInstance().getNotificationGuideActivityClass();
			if (cls != null) {
				ComponentUtils.startActivityClearTask(context
					, new Intent(context, cls)
					.putExtra("from", 2));
			}
		} else {
			NotificationCleanStats
					.getInstance()
					.report(36);

			ServiceConfigManager serviceConfigManager = ServiceConfigManager
					.getInstanse(AppContextHolder.getContext());
			// Any value other than 1 routes to the disturb-setting screen; only 1 reaches the
			// blacklist screen.
			if (serviceConfigManager.getNotificationCleanEnabled() != 1) {
				Class<?> cls = NotificationActivityProvider.getInstance().getNotificationDisturbSettingActivityClass();
				if (cls != null) {
				ComponentUtils.startActivityClearTask(context
						, new Intent(context, cls)
						.putExtra(
								"from",
								2));
				}
			} else {
				Class<?> cls = NotificationActivityProvider.getInstance().getNotificationBlackListActivityClass();
				if (cls != null) {
					ComponentUtils.startActivityClearTask(
							context,
							new Intent(context, cls).putExtra(
									"from",
									2));
				}
			}
		}
	}

	@Override
	public boolean isSupported() {
		// Always offered, whatever the device or install state.
		return true;
	}

	@Override
	public boolean isAvailable() {
		return true;
	}

	@Override
	public int getToolsId() {
		return 6;
	}
}
