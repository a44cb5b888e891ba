/*
 * Presents a tool entry whose click reports, then either sets a one-shot flag or shows a toast
 * when configHelper is not ready. hasDataChanged consumes the flag, so a click made while ready
 * shows up as exactly one change on the next poll.
 */
package com.alterel.ui.notificationtools.items;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alterel.hpsharelib.base.util.ui.ToastUtils;
import com.alterel.ui.notificationtools.NotificationToolsRegistry;
import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.report.ToolReporter;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.alterel.ui.notificationtools.util.ToolConfigHelper;
import com.alterel.ui.notificationtools.util.ToolIconPaths;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.io.File;

public class ClickFlagToolItem extends BaseToolItem {

	NotificationToolsRegistry notificationTools;
	private Runnable refreshTask = new ClickFlagRefreshTask(this);
	private ToolConfigHelper configHelper = ToolConfigHelper.getInstance();
	/**
	 * Set only by a click made while configHelper is ready, and cleared each time hasDataChanged
	 * reads it.
	 */
	private boolean clicked;

	@Override
	public String getToolsText(boolean isTop) {
		return getString(R.string.b3r);
	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		String iconPath = getIconPath(ToolIconPaths.getInstance().flagIcon,
				theme.getIconColor());
		return BitmapFactory.decodeFile(new File(iconPath).getAbsolutePath());
	}

	@Override
	public int getToolsId() {
		return 12;
	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter.create(
				(byte) 99,
				(byte) 99,
				getToolsId()).report();
		// When the helper is not ready, no flag is set, so hasDataChanged keeps returning false
		// and the user sees only the toast.
		if (configHelper.isReady()) {
			clicked = true;
		} else {
			ToastUtils.showToast(AppContextHolder.getContext(),
					getString(R.string.ac6));
		}
	}

	@Override
	public boolean hasDataChanged() {
		// This is a read-and-clear step: after one click, two calls in a row give true and then
		// false.
		boolean result = this.clicked;
		this.clicked = false;
		return result;
	}

}
