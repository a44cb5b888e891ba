/*
 * Shows a junk-cleaning entry whose text carries the header junk size from ServiceConfigManager,
 * while the warning state and change detection come from JunkSizeMgr. loadData moves the current
 * size into previousJunkSize before querying, so hasDataChanged compares the last two loads. A
 * click records a timestamp and opens the junk manager with the header size that getToolsText last
 * read.
 */
package com.alterel.ui.notificationtools.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alterel.hpsharelib.base.util.misc.SizeUtil;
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

public class JunkHeaderToolItem extends BaseToolItem {

	private long previousJunkSize = 0;
	private long junkSize = 0;
	/**
	 * Only getToolsText fills this field. onClick sends whatever it held at the last text build,
	 * or 0 if the text was never built.
	 */
	private long junkHeaderSize;

	@Override
	public String getToolsText(boolean isTop) {
		junkHeaderSize = ServiceConfigManager.getInstance()
				.getJunkSizeForNewMainHeader();
		String sizeText = SizeUtil
				.formatSizeForJunkHeader(junkHeaderSize);
		return String.format(getString(R.string.c6c), sizeText);
	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		String iconPath = getIconPath(
				ToolIconPaths.getInstance().junkIcon, theme.getIconColor());

		return BitmapFactory.decodeFile(new File(iconPath).getAbsolutePath());

	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter.create(
				(byte) 2,
				(byte) 2, getToolsId()).report();
		ServiceConfigManager.getInstance().setLongValue(
				"Junk_clean_problem_state_time", System.currentTimeMillis());
		
		Context context = AppContextHolder.getContext();
		Intent intent = new Intent(context, JunkManagerActivityProxy.getActivityCls());
		intent.putExtra("fromtype", (byte) 1);
		// The long is cast to int, so a size above Integer.MAX_VALUE keeps only its low 32 bits.
		intent.putExtra("action", (int)junkHeaderSize);
		RouteActivity.start(context, intent);
	}

	@Override
	public boolean isWarning() {
		// 500 * 1024 * 1024 = 524,288,000 bytes. The product fits in an int, so the comparison
		// with the long is exact.
		return junkSize >= 500 * 1024 * 1024;
	}

	@Override
	public boolean hasDataChanged() {
		return junkSize != previousJunkSize;
	}

	@Override
	public int getToolsId() {
		return 2;
	}

	@Override
	public void loadData() {
		// The first load that returns a nonzero size counts as a change from the initial 0.
		previousJunkSize = junkSize;
		junkSize = JunkSizeMgr.getInstance().queryJunkSize(1);

	}

}
