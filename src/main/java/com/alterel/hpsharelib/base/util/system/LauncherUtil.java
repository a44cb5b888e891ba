package com.alterel.hpsharelib.base.util.system;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ixvatra.security.AppContextHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * The home-screen app (launcher) in use, and what this app has done on each launcher.
 */
public class LauncherUtil {
    private static final String PREFS_NAME = "launcher_util";
    private static final String KEY_STARTED_LAUNCHERS = "started_launchers";

    private static LauncherUtil sInst;

    private String currentLauncherName;

    /**
     * Synchronized, so concurrent first calls still make only one instance.
     */
    public static synchronized LauncherUtil getInst() {
        if (sInst == null) {
            sInst = new LauncherUtil();
        }
        return sInst;
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Package of the default launcher, or "" when there is none (or the user has not chosen one).
     * With useCache, the name found last time is given again.
     */
    public String getCurrentLauncherName(boolean useCache) {
        // The first call fills the cache even when useCache is set, because the cache is still
        // null.
        if (useCache && currentLauncherName != null) {
            return currentLauncherName;
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = AppContextHolder.getContext().getPackageManager()
                .resolveActivity(home, PackageManager.MATCH_DEFAULT_ONLY);
        String name = "";
        // With no default chosen, the resolver's chooser comes back under package "android", and
        // that case gives "".
        if (info != null && info.activityInfo != null && !"android".equals(info.activityInfo.packageName)) {
            name = info.activityInfo.packageName;
        }
        // Cached even when empty, so later cached calls give "" without asking again.
        currentLauncherName = name;
        return name;
    }

    /** 1 when the app has not yet started on this launcher, else 0. */
    public int isFirstStartOnLauncher(String launcherName) {
        // Any name not yet recorded, including the current one before haveStartedOnThisLauncher,
        // counts as a first start.
        return prefs().getStringSet(KEY_STARTED_LAUNCHERS, new HashSet<String>())
                .contains(launcherName) ? 0 : 1;
    }

    /** Records that the app has started on the current launcher. */
    public void haveStartedOnThisLauncher() {
        // Copied first: the set returned by getStringSet must not be changed, and putting the same
        // instance back may not be saved.
        Set<String> started = new HashSet<String>(
                prefs().getStringSet(KEY_STARTED_LAUNCHERS, new HashSet<String>()));
        // Uses the cached name, so a launcher changed since the last uncached lookup is recorded
        // under the old name.
        started.add(getCurrentLauncherName(true));
        prefs().edit().putStringSet(KEY_STARTED_LAUNCHERS, started).apply();
    }

    /** Records whether the app's shortcuts were fixed up on the launcher. */
    public void setFixLauncherState(String launcherName, boolean fixed) {
        // One flag per launcher, keyed by "fix_launcher_" plus its package name.
        prefs().edit().putBoolean("fix_launcher_" + launcherName, fixed).apply();
    }
}
