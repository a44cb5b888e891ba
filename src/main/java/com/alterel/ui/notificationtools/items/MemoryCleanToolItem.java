/*
 * Shows memory usage as a percentage in text with no icon, and warns at 70 percent or more.
 * loadData keeps the prior percent, so hasDataChanged reports a change whenever two consecutive
 * reads differ. A click reports, records a timestamp under a config key and opens the process
 * manager.
 */
package com.alterel.ui.notificationtools.items;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.report.ToolReporter;
import com.alterel.ui.notificationtools.ui.RouteActivity;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class MemoryCleanToolItem extends BaseToolItem {
	private int previousPercent = 0;
	private int percent = 0;

	@Override
	public String getToolsText(boolean isTop) {
		// The percent fills the first format string, and the second string is appended unchanged.
		// For example, a percent of 42 is formatted first and then the suffix is concatenated.
		return String.format(getString(R.string.c6d), percent)
				+ getString(R.string.c6g);
	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		// There is no bitmap, so this item relies on its text alone.
		return null;
	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter
				.create((byte) 2,
						(byte) 1,
						getToolsId()).report();
		ServiceConfigManager.getInstance().setLongValue(
				"memory_clean_problem_state_time",
				System.currentTimeMillis());
		Context context = AppContextHolder.getContext();
		Intent intent = new Intent(context, ProcessManagerActivityProxy.getActivityCls());
		intent.putExtra("from_where", 29);
		RouteActivity.start(context, intent);
	}

	@Override
	public boolean isWarning() {
		return percent >= 70;
	}

	@Override
	public int getToolsId() {
		return 1;
	}

	@Override
	public boolean hasDataChanged() {
		return previousPercent != percent;
	}

	@Override
	public void loadData() {
		previousPercent = percent;
		percent = MemoryInfo.newInstance().getPercent();

	}

}
