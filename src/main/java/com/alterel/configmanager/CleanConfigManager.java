package com.alterel.configmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.AppContextHolder;

/**
 * Settings of the cleaner: the user's privacy and EULA consent, the first-run guides and the
 * last scan. Kept in one SharedPreferences file; one instance per application context.
 */
public class CleanConfigManager {
    private static final String PREFS_NAME = "clean_config";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_EULA_AGREED = "eula_agreed";
    private static final String KEY_SPLASH_PASSED = "splash_passed";

    private static CleanConfigManager sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private CleanConfigManager(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized CleanConfigManager getInstance(Context context) {
        // The application context keeps the singleton from holding an activity. The given context
        // is used when there is no application context.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Rebuilt whenever a different context arrives, so the instance always matches the latest
        // application context.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new CleanConfigManager(app);
        }
        return sInstance;
    }

    public static CleanConfigManager getInstance() {
        return getInstance(AppContextHolder.getContext());
    }

    /**
     * Public so that keys written elsewhere can be read as well.
     */
    public boolean getBoolean(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        // apply writes to disk in the background, but a read in the same process right after sees
        // the new value.
        mPrefs.edit().putBoolean(key, value).apply();
    }

    // ---- consent and splash ----

    /**
     * The splash ad is skipped while the privacy or EULA consent is not recorded (the consent
     * page shows instead) and until the splash has once been passed.
     */
    public boolean shouldSkipSplash() {
        // On a fresh install all three flags are false, so the splash is skipped.
        return isPrivacyPolicyNeeded() || !getBoolean(KEY_EULA_AGREED, false)
                || !getBoolean(KEY_SPLASH_PASSED, false);
    }

    /** The same rule, read in processes other than the main one. */
    public boolean shouldSkipSplashCn() {
        return shouldSkipSplash();
    }

    public void recordPrivacyAgreed() {
        putBoolean(KEY_PRIVACY_AGREED, true);
    }

    public void recordEulaAgreed() {
        putBoolean(KEY_EULA_AGREED, true);
    }

    /**
     * Unlike recordEulaAgreed, this can also withdraw the consent.
     */
    public void setUserAllowEula(boolean allowed) {
        putBoolean(KEY_EULA_AGREED, allowed);
    }

    /** True until the user has agreed to the privacy policy. */
    public boolean isPrivacyPolicyNeeded() {
        return !getBoolean(KEY_PRIVACY_AGREED, false);
    }

    public void setSplashPassed(boolean passed) {
        putBoolean(KEY_SPLASH_PASSED, passed);
    }

    public void setNewInstallFlag(boolean newInstall) {
        putBoolean("new_install_flag", newInstall);
    }

    public void setUpgradeFlag(boolean upgrade) {
        putBoolean("upgrade_flag", upgrade);
    }

    public boolean isDeviceReported() {
        return getBoolean("device_reported", false);
    }

    public void setDeviceReported(boolean reported) {
        putBoolean("device_reported", reported);
    }

    // ---- main page ----

    /** When the last security scan ran; 0 when never. */
    public long getLastScanTime() {
        return mPrefs.getLong("last_scan_time", 0L);
    }

    /** Junk found by the last scan, in bytes: the value the main header keeps. */
    public long getJunkSize() {
        // Not kept in this file; it is read from the service config.
        return ServiceConfigManager.getInstanse(mContext).getJunkSizeForNewMainHeader();
    }

    public boolean getHomePopFirstStart() {
        return getBoolean("home_pop_first_start", false);
    }

    public void setHomePopFirstStart(boolean start) {
        putBoolean("home_pop_first_start", start);
    }

    public void setMainPageDestroyed(boolean destroyed) {
        putBoolean("main_page_destroyed", destroyed);
    }

    public boolean isNewUserGuideDisabled() {
        return getBoolean("new_user_guide_disabled", false);
    }

    /** The main guide is done once both its header and its list parts were shown. */
    public boolean isMainGuideShownOnce() {
        // Each part is recorded separately, so one part shown alone does not count.
        return isHeaderGuideShown() && isListGuideShown();
    }

    public boolean isHeaderGuideShown() {
        return getBoolean("header_guide_shown", false);
    }

    public void setHeaderGuideShown(boolean shown) {
        putBoolean("header_guide_shown", shown);
    }

    public boolean isListGuideShown() {
        return getBoolean("list_guide_shown", false);
    }

    public void setListGuideShown(boolean shown) {
        putBoolean("list_guide_shown", shown);
    }

    /** The push token this device was registered with; empty when none. */
    public String getUmengDeviceToken() {
        return mPrefs.getString("umeng_device_token", "");
    }
}
