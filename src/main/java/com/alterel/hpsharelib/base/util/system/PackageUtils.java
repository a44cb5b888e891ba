package com.alterel.hpsharelib.base.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Installed packages, from the PackageManager.
 */
public class PackageUtils {

    public static boolean isHasPackage(Context context, String packageName) {
        // A null or empty name counts as not installed, without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0: only whether the package exists matters, and the returned info is dropped.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Gives the same answer as isHasPackage, by the same rules.
     */
    public static boolean isPkgInstalled(Context context, String packageName) {
        return isHasPackage(context, packageName);
    }

    /** The package's ApplicationInfo, or null when it is not installed. */
    public static ApplicationInfo getAppApplication(Context context, String packageName) {
        try {
            // A null name is not caught here; only NameNotFoundException gives null.
            return context.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isSelfDebuggable(Context context) {
        // Reads this app's own flag, set when the build is debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** Starts the package's launcher screen; does nothing when it has none. */
    public static void openApp(Context context, String packageName) {
        // null for packages that are not installed or have no launcher activity; both do nothing.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // Needed because the context may not be an Activity, and starting an activity from
            // another context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
