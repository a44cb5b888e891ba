package com.alterel.hpsharelib.common.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.format.DateFormat;

import java.util.Date;

/**
 * One installed app as the app lists show it: names, version, install date and size. Lists sort
 * by the sortable size, largest first.
 */
public class Application implements Comparable<Application> {
    public String mPackageName;
    public String mAppName;
    public String mVersionName;
    public int mVersionCode;
    public long mCodeSize;
    private String mInstallTimeStamp;

    public void setName(String name) {
        mAppName = name;
    }

    /** Keeps the install (or last update) time as a date in the phone's format. */
    public void setInstallTime(Context context, long time) {
        // Formatted once when set, so a later change of the phone's date format does not reach the
        // kept text.
        mInstallTimeStamp = DateFormat.getDateFormat(context).format(new Date(time));
    }

    public String getInstallTimeStamp() {
        return mInstallTimeStamp;
    }

    public String getVersionName() {
        return mVersionName;
    }

    /** The row's text. */
    public String getFormatedMessage(Context context) {
        // Only the app name; the context is unused.
        return mAppName;
    }

    public long getSortableSize() {
        return mCodeSize;
    }

    public static long getApplicationLastUpdateTime(PackageInfo packageInfo) {
        return packageInfo.lastUpdateTime;
    }

    @Override
    public int compareTo(Application other) {
        long mine = getSortableSize();
        long theirs = other.getSortableSize();
        // Reversed so sorting puts the largest first; compared, not subtracted, as a long
        // difference cast to int could flip sign.
        return mine > theirs ? -1 : (mine < theirs ? 1 : 0);
    }
}
