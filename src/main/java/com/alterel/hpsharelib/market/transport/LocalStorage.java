package com.alterel.hpsharelib.market.transport;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvatra.security.AppContextHolder;

/**
 * The app market's own settings: whether the app was launched before, and expiry times.
 */
public class LocalStorage {
    private static final LocalStorage INSTANCE = new LocalStorage();

    public static LocalStorage getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        // Looked up on every call, so AppContextHolder must hold a context before the first use.
        return AppContextHolder.getContext().getSharedPreferences("market_storage", Context.MODE_PRIVATE);
    }

    public static boolean isFirstLaunch() {
        // True until setLaunched() has run once.
        return !prefs().getBoolean("launched", false);
    }

    public void setLaunched() {
        prefs().edit().putBoolean("launched", true).apply();
    }

    /** The time set under {@code key} has passed (or none was set). */
    public static boolean isExpiredStrict(String key) {
        // An unset key reads 0, so it counts as expired.
        return System.currentTimeMillis() >= prefs().getLong(key, 0L);
    }

    /** {@code key} expires {@code duration} ms from now. */
    public static void setExpiredStrict(String key, long duration) {
        // Wall-clock time, as in isExpiredStrict; for example a duration of 3600000 expires one
        // hour from now.
        prefs().edit().putLong(key, System.currentTimeMillis() + duration).apply();
    }
}
