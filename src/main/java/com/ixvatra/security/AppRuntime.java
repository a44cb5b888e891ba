package com.ixvatra.security;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Install and process facts of this run: whether this is a new install, which version ran
 * before, when the app was first installed and whether this is the main process.
 */
public class AppRuntime {
    private static final String PREFS = "app_runtime";
    private static final String KEY_VERSION = "last_version_code";
    private static final String KEY_FIRST_INSTALL = "first_install_time";

    private static boolean sInited;
    private static boolean sNewInstall;
    private static boolean sPreVersionNull;
    private static long sFirstInstallTime;

    /** Reads the version that ran before and records this one; later calls change nothing. */
    public static synchronized void init() {
        // Once this runs, the saved version is this run's. A second read would then report an
        // update instead of a new install.
        if (sInited) {
            return;
        }
        Context context = AppContextHolder.getContext();
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Stays 0 if the package lookup fails, and 0 is then saved as the last version.
        int current = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            current = info.versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        int previous = sp.getInt(KEY_VERSION, -1);
        // -1 means nothing was saved, as on a first run or after data was cleared. A saved 0
        // counts as a previous version.
        sPreVersionNull = previous < 0;
        sNewInstall = sPreVersionNull;
        sFirstInstallTime = sp.getLong(KEY_FIRST_INSTALL, 0);
        // apply writes in the background; the statics are already set, so this run does not wait
        // for the disk.
        SharedPreferences.Editor editor = sp.edit().putInt(KEY_VERSION, current);
        // 0 means the time was never saved. The first run's time is kept across updates.
        if (sFirstInstallTime == 0) {
            sFirstInstallTime = System.currentTimeMillis();
            editor.putLong(KEY_FIRST_INSTALL, sFirstInstallTime);
        }
        editor.apply();
        sInited = true;
    }

    public static boolean isNewInstall() {
        init();
        return sNewInstall;
    }

    public static boolean isPreVersionNull() {
        init();
        return sPreVersionNull;
    }

    public static long getFirstInstallTime() {
        init();
        return sFirstInstallTime;
    }

    public static boolean isMainProcess() {
        Context context = AppContextHolder.getContext();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // Returns true when this process is not listed or the list is unavailable.
        return true;
    }
}
