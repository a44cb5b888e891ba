package com.alterel.hpsharelib.configmanager;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the app's screens, kept in one SharedPreferences file. One instance per
 * application context.
 */
public class UIConfigManager {
    private static final String PREFS_NAME = "ui_config";

    private static UIConfigManager sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private UIConfigManager(Context context) {
        mContext = context;
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized UIConfigManager getInstanse(Context context) {
        // Falls back to the given context when it has no application context, so a context is
        // always held.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A call with a different application context replaces the instance; old and new both
        // write the same "ui_config" file.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new UIConfigManager(app);
        }
        return sInstance;
    }

    public int getIntValue(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    public void setIntValue(String key, int value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        mPrefs.edit().putInt(key, value).apply();
    }

    public void setAvoidBotherNewFeatureShow(boolean show) {
        mPrefs.edit().putBoolean("avoid_bother_new_feature_show", show).apply();
    }

    public boolean isMainListScrolled() {
        return mPrefs.getBoolean("main_list_scrolled", false);
    }

    public void setMainListScrolled(boolean scrolled) {
        mPrefs.edit().putBoolean("main_list_scrolled", scrolled).apply();
    }

    /** Whether the ad double-click report was already sent. */
    public boolean isREPORT_AD_DOUBLECLICK() {
        return mPrefs.getBoolean("report_ad_doubleclick", false);
    }

    public int getToMainActFromLevelTwoJunkCount() {
        // Reads 0 until a count has been set.
        return getIntValue("to_main_act_from_level_two_junk_count", 0);
    }

    public void setToMainActFromLevelTwoJunkCount(int count) {
        setIntValue("to_main_act_from_level_two_junk_count", count);
    }

    public boolean isEULAAgreed() {
        return mPrefs.getBoolean("eula_agreed", false);
    }

    public void setUserAllowEULA(boolean allowed) {
        mPrefs.edit().putBoolean("eula_agreed", allowed).apply();
    }

    public long getLastClearWebViewTime() {
        return mPrefs.getLong("last_clear_web_view_time", 0L);
    }

    public void setLastClearWebViewTime(long time) {
        mPrefs.edit().putLong("last_clear_web_view_time", time).apply();
    }
}
