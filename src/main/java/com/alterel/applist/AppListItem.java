/*
 * Builds app list entries from installed-package data and renders them as text: fromPackageInfo
 * fills name, package, install time, version and the two movable sizes, getFormatedMessage turns
 * these into a display message, and getSortableSize makes the movable size the sort key.
 */
package com.alterel.applist;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.alterel.hpsharelib.base.util.io.CmBoxUtils;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.alterel.hpsharelib.common.model.Application;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

public class AppListItem extends Application {

    /**
     * Stays -1 until fromPackageInfo sets it; any negative value makes getFormatedMessage show the
     * d76 string in place of a size.
     */
    public long movableSize = -1;
    public long movableExtraSize = 0;

    public static AppListItem fromPackageInfo(Context context,
                                              PackageManager packageManager, PackageInfo packageInfo) {
        AppListItem item = new AppListItem();
        ApplicationInfo appInfo = packageInfo.applicationInfo;
        // Uses the loaded label when it is non-null, otherwise falls back to the package name.
        item
                .setName(appInfo.loadLabel(packageManager) != null ? appInfo
                        .loadLabel(packageManager).toString()
                        : packageInfo.packageName);
        item.mPackageName = packageInfo.packageName;
        item
                .setInstallTime(
                        context,
                        getApplicationLastUpdateTime(packageInfo));

        // Element 0 becomes movableSize and element 1 movableExtraSize, so the returned array must
        // hold at least two values.
        long[] packageSizeArray = CmBoxUtils.computeMovePkgSize(
                packageInfo.packageName, true);
        item.movableSize = packageSizeArray[0];
        item.movableExtraSize = packageSizeArray[1];
        item.mVersionCode = packageInfo.versionCode;
        item.mVersionName = packageInfo.versionName;
        return item;
    }

    @Override
    public String getFormatedMessage(Context context) {

        // Fills the drp template with name, version, install timestamp and code size (the d76 text
        // when mCodeSize is 0 or less), then drops its fourth line, index 3.
        String message = removeLine(String.format(context.getString(R.string.drp),
                mAppName, getVersionName(), getInstallTimeStamp(),
                mCodeSize > 0 ? SizeUtil.formatSize_3(mCodeSize) : context
                        .getString(R.string.d76), ""), 3);
        // 追加可移动大小
        message += String.format(context.getString(R.string.avo),

                movableSize >= 0 ? SizeUtil.formatSizeLimitMinmum(context,
                        movableSize) : context.getString(R.string.d76));

        return message;
    }

    @Override
    public long getSortableSize() {
        return movableSize;
    }

    /**
     * Returns str without the line at zero-based index n, e.g. "a\nb\nc\nd\ne" with n = 3 gives
     * "a\nb\nc\ne"; an n outside the lines leaves the text unchanged, and null or empty input
     * gives an empty string.
     */
    public static String removeLine(String str, int n) {
        List<String> strings = new ArrayList<String>();
        if (TextUtils.isEmpty(str)) {
            return "";
        }

       String[] sarray = str.split("\n");
        if (sarray != null && sarray.length > 0) {
            for (int i = 0; i < sarray.length; i++) {
                if (i != n) {
                    strings.add(sarray[i]);
                }
            }
        } else {
            return "";
        }
        return TextUtils.join("\n", strings);
    }

}
