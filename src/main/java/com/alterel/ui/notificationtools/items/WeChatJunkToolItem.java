/*
 * Offers a junk-cleaning entry that is supported only when the package named in isSupported is
 * installed. loadData saves the previous total and then sums two JunkSizeMgrProxy queries for the
 * first entry of SPECIAL_PKGLIST, so hasDataChanged compares the last two sums. isWarning flags
 * 500 MiB or more. A click reports and routes to the activity intent supplied by the junk plugin
 * proxy.
 */
package com.alterel.ui.notificationtools.items;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.ui.notificationtools.items.base.BaseToolItem;
import com.alterel.ui.notificationtools.report.ToolReporter;
import com.alterel.ui.notificationtools.ui.RouteActivity;
import com.alterel.ui.notificationtools.util.NotificationToolTheme;
import com.alterel.ui.notificationtools.util.ToolIconPaths;
import com.cm.plugincluster.alterel.ui.space.newitem.SpecialWrapperConstant;
import com.cm.plugincluster.alterel.util.ParcelableJunkSizeInfo;
import com.cm.plugincluster.core.proxy.JunkSizeMgrProxy;
import com.cm.plugincluster.junkplus.JunkPlusPluginSpaceProxy;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.io.File;

public class WeChatJunkToolItem extends BaseToolItem {
	private long previousJunkSize = 0;
	private long junkSize = 0;

	@Override
	public String getToolsText(boolean isTop) {
		if (isTop) {
			return getString(R.string.c6k);
		} else {
			return getString(R.string.c6j);
		}
	}

	@Override
	public Bitmap getToolsIconBitmap(NotificationToolTheme theme) {
		String iconPath = getIconPath(ToolIconPaths.getInstance()
				.weChatIcon, theme.getIconColor());
		return BitmapFactory.decodeFile(new File(iconPath).getAbsolutePath());
	}

	@Override
	public void onClick() {
		super.onClick();
		ToolReporter
				.create((byte) 99,
						(byte) 99,
						getToolsId()).report();
		// The package string and the values 2 and 14 are passed straight to the proxy, which
		// builds the intent.
		Intent intent = JunkPlusPluginSpaceProxy.getInstance().getWeiXinActivityIntent(
				AppContextHolder.getContext(), "com.tencent.mm",
				2,
                14);
		RouteActivity.start(AppContextHolder.getContext(), intent);
	}

	@Override
	public boolean hasDataChanged() {
		return junkSize != previousJunkSize;
	}

	@Override
	public boolean isWarning() {
		// 500 * 1024 * 1024 = 524,288,000 bytes, which an int holds without overflow.
		return junkSize >= 500 * 1024 * 1024;
	}

	@Override
	public boolean isSupported() {
		return PackageUtils.isHasPackage(AppContextHolder.getContext(),"com.tencent.mm");
	}

	@Override
	public int getToolsId() {
		return 4;
	}

	/**
	 * 获取微信的大小
	 */
	private long queryWeChatJunkSize()
	{
	    // Types 15 and 16 are queried for the same package and added together, and loadData stores
	    // the total. SPECIAL_PKGLIST needs at least one entry, or get(0) throws.
	    long size = JunkSizeMgrProxy.queryJunkSize(new ParcelableJunkSizeInfo(15,
	                                       SpecialWrapperConstant.SPECIAL_PKGLIST.get(0)));
	    size += JunkSizeMgrProxy.queryJunkSize(new ParcelableJunkSizeInfo(16,
	                                        SpecialWrapperConstant.SPECIAL_PKGLIST.get(0)));
	    return size;
	}
	@Override
	public void loadData() {
		previousJunkSize = junkSize;
		junkSize = queryWeChatJunkSize();
	}
}
