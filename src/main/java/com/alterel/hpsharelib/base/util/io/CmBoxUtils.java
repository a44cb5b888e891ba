package com.alterel.hpsharelib.base.util.io;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import com.ixvatra.security.AppContextHolder;

import java.io.File;

/**
 * Files of installed apps.
 */
public class CmBoxUtils {

    /** The package's folder under Android/data on the shared storage. */
    public static File getAndroidDataFile(String packageName) {
        // The folder may not exist.
        return new File(Environment.getExternalStorageDirectory(), "Android/data/" + packageName);
    }

    /**
     * What moving the app to the SD card would move, in bytes: [0] its main APK, [1] its split
     * APKs. With onlyMovable, a system app (which cannot move) gives 0 for both. Both are -1
     * when the package is not installed.
     */
    public static long[] computeMovePkgSize(String packageName, boolean onlyMovable) {
        long[] sizes = {-1L, -1L};
        ApplicationInfo info;
        try {
            info = AppContextHolder.getContext().getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // -1 for both marks a package that is not installed, as distinct from a system app's
            // 0.
            return sizes;
        }
        if (onlyMovable && (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            sizes[0] = 0L;
            sizes[1] = 0L;
            return sizes;
        }
        // File.length gives 0 for a file that does not exist or cannot be read.
        sizes[0] = info.sourceDir == null ? 0L : new File(info.sourceDir).length();
        sizes[1] = 0L;
        // null when the app has no split APKs, which leaves [1] at 0.
        if (info.splitSourceDirs != null) {
            for (String split : info.splitSourceDirs) {
                sizes[1] += new File(split).length();
            }
        }
        return sizes;
    }
}
