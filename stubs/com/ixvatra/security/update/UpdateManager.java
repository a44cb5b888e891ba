/*
 * Stand-in for the update service, whose server cannot be reached here: no update is ever
 * offered or downloaded, so there is never an update package to install.
 */
package com.ixvatra.security.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.ixvatra.security.AppContextHolder;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    private static final UpdateManager INSTANCE = new UpdateManager();

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Whether the update service offers a newer version: it never does. */
    public boolean hasUpdate() {
        return false;
    }

    /** The installed version's name. */
    public String getCurrentVersion() {
        Context context = AppContextHolder.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Nothing was downloaded by this stand-in, so nothing is installed. */
    public void installApk(String path) {
        Log.d(TAG, "no downloaded update to install: " + path);
    }
}
