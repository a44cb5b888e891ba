/*
 * Shows a junk-cleaning entry with fixed text that depends on whether it sits at the top, and
 * warns once JunkSizeMgr reports at least 500 MiB. loadData moves the current size into
 * previousJunkSize before each query, so hasDataChanged is true only when the two most recent
 * loads differ, and the first nonzero load counts as a change from 0. A click reports, stores the
 * click time and opens the junk manager through RouteActivity.
 */
package com.alterel.ui.notificationtools.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.report.ToolReporter;
import com.alterel.ui.notificationtools.ui.RouteActivity;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.alterel.ui.notificationtools.util.ToolIconPaths;
import com.alterel.util.JunkSizeMgr;
import com.cm.plugincluster.core.proxy.JunkManagerActivityProxy;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.io.File;

public class JunkSizeToolItem extends BaseToolItem {
	private long previousJunkSize;
	private long junkSize;

	public JunkSizeToolItem() {
		previousJunkSize = 0;
		junkSize = 0;
	}

	@Override
	public String getToolsText(boolean isTop) {
		if (isTop) {
			return getString(R.string.c66);
		}

		return getString(R.string.c65);

	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		String iconPath = getIconPath(
				ToolIconPaths.getInstance().junkIcon, theme.getIconColor());

		return BitmapFactory.decodeFile(new File(iconPath).getAbsolutePath());
	}

	@Override
	public boolean isWarning() {
		// 524288000 is 500 * 1024 * 1024 bytes, the same threshold that JunkHeaderToolItem writes
		// as a product.
		return junkSize >= 524288000L;
	}

	@Override
	public boolean hasDataChanged() {
		return junkSize != previousJunkSize;
	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter
				.create((byte) 99,
						(byte) 99,
						getToolsId()).report();
		ServiceConfigManager.getInstance().setJunkSizeForNewMainHeaderTime(
				System.currentTimeMillis());
		Context context = AppContextHolder.getContext();
		// The intent comes from the proxy's launcher helper rather than being built from an
		// activity class as JunkHeaderToolItem does.
		Intent intent = JunkManagerActivityProxy.getLauncherIntent(context,
				true, (byte) 53);
		RouteActivity.start(context, intent);
	}

	@Override
	public int getToolsId() {
		return 2;
	}

	@Override
	public void loadData() {
		previousJunkSize = junkSize;
		junkSize = JunkSizeMgr.getInstance().queryJunkSize(1);

	}

}
