package com.alterel.hpsharelib.configmanager;

import android.content.Context;
import android.content.SharedPreferences;

import com.cm.plugincluster.alterel.base.util.system.LanguageCountry;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.AppRuntime;

import java.util.Date;
import java.util.Locale;

/**
 * The app's service settings, kept in one SharedPreferences file. One instance per application
 * context, reached through any of the three accessors.
 */
public class ServiceConfigManager {
    private static final String PREFS_NAME = "service_config";
    /** Night mode as written by the time picker: "H:M- -H:M". */
    private static final String NIGHT_MODE_SEPARATOR = "- -";
    /**
     * The default range, 22:00 to 7:00, crosses midnight, so the end comes before the start on the
     * clock.
     */
    private static final String NIGHT_MODE_DEFAULT = "22:00" + NIGHT_MODE_SEPARATOR + "7:00";

    private static ServiceConfigManager sInstance;

    private final Context mContext;
    private final SharedPreferences mPrefs;

    private ServiceConfigManager(Context context) {
        mContext = context;
        // One preferences file for all the keys below; every setter writes into it.
        mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized ServiceConfigManager getInstanse(Context context) {
        // The application context is used where there is one, so a passed Activity is not held.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // Compared by identity: a different context replaces the shared instance, so the accessors
        // agree only while it stays the same.
        if (sInstance == null || sInstance.mContext != app) {
            sInstance = new ServiceConfigManager(app);
        }
        return sInstance;
    }

    public static ServiceConfigManager getInstanse() {
        // Same as getInstanse(Context), with the holder's application context.
        return getInstanse(AppContextHolder.getContext());
    }

    public static ServiceConfigManager getInstance() {
        // Another name for the no-argument getInstanse.
        return getInstanse(AppContextHolder.getContext());
    }

    // ---- plain values by key ----

    public boolean getBooleanValue(String key, boolean defValue) {
        return mPrefs.getBoolean(key, defValue);
    }

    public void setBooleanValue(String key, boolean value) {
        // apply writes to disk in the background, but the new value is visible to reads at once.
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public int getIntValue(String key, int defValue) {
        return mPrefs.getInt(key, defValue);
    }

    private void setIntValue(String key, int value) {
        mPrefs.edit().putInt(key, value).apply();
    }

    public String getStringValue(String key, String defValue) {
        return mPrefs.getString(key, defValue);
    }

    private void setStringValue(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    /** Static, as some callers use it without an instance. */
    public static long getLongValue(String key, long defValue) {
        // Goes through the shared instance, so it uses the holder's context, not one given by the
        // caller.
        return getInstance().getLong(key, defValue);
    }

    /** Static, as some callers use it without an instance. */
    public static void setLongValue(String key, long value) {
        getInstance().putLong(key, value);
    }

    private long getLong(String key, long defValue) {
        return mPrefs.getLong(key, defValue);
    }

    private void putLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    // ---- main page ----

    public boolean getSpaceManagerPageEnterFlag() {
        return getBooleanValue("space_manager_page_enter_flag", false);
    }

    public boolean isAllowAccessNetworkDontInform() {
        return getBooleanValue("allow_access_network_dont_inform", false);
    }

    public boolean isAllowAccessNetwork() {
        // Defaults to allowed, so access is on until set otherwise.
        return getBooleanValue("allow_access_network", true);
    }

    public void setAllowAccessNetwork(boolean allow) {
        setBooleanValue("allow_access_network", allow);
    }

    /** 1 when notification clean is switched on. */
    public int getNotificationCleanEnabled() {
        // Stored as an int, not a boolean; 0 when never set.
        return getIntValue("notification_clean_enabled", 0);
    }

    public void updateLongTimeNoSecurityScanRedPosShowCount(int count) {
        setIntValue("long_time_no_security_scan_red_pos_show_count", count);
    }

    public void updateLongTimeNoSecurityScanRedPosClickCount(int count) {
        setIntValue("long_time_no_security_scan_red_pos_click_count", count);
    }

    public void setCpuTemerature(int cpuTemperature, int batteryTemperature) {
        // Both temperatures go in one edit, so they are stored together.
        mPrefs.edit().putInt("cpu_temperature", cpuTemperature)
                .putInt("battery_temperature", batteryTemperature).apply();
    }

    /** The time the app was first installed, as recorded at start-up. */
    public long getFirstInstallTime() {
        // Not kept in this file, so clearing these settings does not reset it.
        return AppRuntime.getFirstInstallTime();
    }

    public boolean getAutoStartPermissionOpen() {
        return getBooleanValue("auto_start_permission_open", false);
    }

    public void setAutoStartPermissionOpen(boolean open) {
        setBooleanValue("auto_start_permission_open", open);
    }

    public int getShowMainHeadAdCount() {
        return getIntValue("show_main_head_ad_count", 0);
    }

    public void saveShowMainHeadAdCount(int count) {
        setIntValue("show_main_head_ad_count", count);
    }

    public long getLastShowMainHeadAdTime() {
        return getLong("last_show_main_head_ad_time", 0L);
    }

    public void setLastShowMainHeadAdTime(long time) {
        putLong("last_show_main_head_ad_time", time);
    }

    public int getReturnTipsMaxShowNumber() {
        return getIntValue("return_tips_max_show_number", 0);
    }

    public void setReturnTipsMaxShowNumber(int number) {
        setIntValue("return_tips_max_show_number", number);
    }

    public void setReturnSelfInterval(long time) {
        putLong("return_self_interval", time);
    }

    public long getLastReportStorageUsageInfoTime() {
        return getLong("last_report_storage_usage_info_time", 0L);
    }

    public void setLastReportStorageUsageInfoTime(long time) {
        putLong("last_report_storage_usage_info_time", time);
    }

    public int getHomeAutoGuideTipPos() {
        return getIntValue("home_auto_guide_tip_pos", 0);
    }

    public void setHomeAutoGuideTipPos(int pos) {
        setIntValue("home_auto_guide_tip_pos", pos);
    }

    public boolean getAllowFixShortcutAtServiceStart() {
        return getBooleanValue("allow_fix_shortcut_at_service_start", false);
    }

    public void setAllowFixShortcutAtServiceStart() {
        // Can only be set to true; nothing in this class turns it back off.
        setBooleanValue("allow_fix_shortcut_at_service_start", true);
    }

    public void setOnetapCreateOnMain(boolean created) {
        setBooleanValue("onetap_create_on_main", created);
    }

    public void setSecurityRedDotShowTime() {
        // Records the clock at the time of the call; no time is passed in.
        putLong("security_red_dot_show_time", System.currentTimeMillis());
    }

    // ---- junk and cooling state of the main header ----

    /** Size in bytes of the junk found by the last scan. */
    public long getJunkSizeForNewMainHeader() {
        return getLong("junk_size_for_new_main_header", 0L);
    }

    public void setJunkSizeForNewMainHeader(long size) {
        putLong("junk_size_for_new_main_header", size);
    }

    /** When the junk cleaner was last opened. */
    public long getJunkSizeForNewMainHeaderTime() {
        return getLong("junk_size_for_new_main_header_time", 0L);
    }

    public void setJunkSizeForNewMainHeaderTime(long time) {
        putLong("junk_size_for_new_main_header_time", time);
    }

    /** Set while a clean has just finished and the header has not yet shown it. */
    public boolean getJunkCleanFlagForNewMainHeader() {
        return getBooleanValue("junk_clean_flag_for_new_main_header", false);
    }

    public void setJunkCleanFlagForNewMainHeader(boolean cleaned) {
        setBooleanValue("junk_clean_flag_for_new_main_header", cleaned);
    }

    /** When the phone was last cooled; 0 when never. */
    public long getCoolingTimeForNewMainHeader() {
        return getLong("cooling_time_for_new_main_header", 0L);
    }

    // ---- red flags of the lock-screen buttons ----

    public boolean getHostLockeButtonCleanRed() {
        return getBooleanValue("host_locke_button_clean_red", false);
    }

    public void setHostLockeButtonCleanRed(boolean red) {
        setBooleanValue("host_locke_button_clean_red", red);
    }

    public boolean getHostLockeButtonCoolerRed() {
        return getBooleanValue("host_locke_button_cooler_red", false);
    }

    public void setHostLockeButtonCoolerRed(boolean red) {
        setBooleanValue("host_locke_button_cooler_red", red);
    }

    public boolean getHostLockeButtonSpeedRed() {
        return getBooleanValue("host_locke_button_speed_red", false);
    }

    public void setHostLockeButtonSpeedRed(boolean red) {
        setBooleanValue("host_locke_button_speed_red", red);
    }

    // ---- home-screen shortcut prompt ----

    public boolean getHomeTabShortCutTypeAlreadyAdd(int type) {
        // One flag per shortcut type, keyed by the prefix plus the number, e.g. type 2 gives
        // "home_tab_shortcut_type_already_add_2".
        return getBooleanValue("home_tab_shortcut_type_already_add_" + type, false);
    }

    public long getHomeTabShortCutTime() {
        return getLong("home_tab_shortcut_time", 0L);
    }

    public void setHomeTabShortCutTime(long time) {
        putLong("home_tab_shortcut_time", time);
    }

    public int getHomeTabShortCutCount() {
        return getIntValue("home_tab_shortcut_count", 0);
    }

    public void setHomeTabShortCutCount(int count) {
        setIntValue("home_tab_shortcut_count", count);
    }

    /** Longest stay on the game tab. */
    public int getHomeTabShortCutGameMaxTime() {
        return getIntValue("home_tab_shortcut_game_max_time", 0);
    }

    public void setHomeTabShortCutGameMaxTime(int time) {
        setIntValue("home_tab_shortcut_game_max_time", time);
    }

    /** Longest stay on the video tab. */
    public int getHomeTabShortCutVideoMaxTime() {
        return getIntValue("home_tab_shortcut_video_max_time", 0);
    }

    public void setHomeTabShortCutVideoMaxTime(int time) {
        setIntValue("home_tab_shortcut_video_max_time", time);
    }

    // ---- first-run permission prompt ----

    public int getHomePopFirstHasShowTimes() {
        return getIntValue("home_pop_first_has_show_times", 0);
    }

    public void setHomePopFirstHasShowTimes(int times) {
        setIntValue("home_pop_first_has_show_times", times);
    }

    /** Counts one more showing. */
    public void setHomePopFirstHasShowTimes() {
        // Starts from 0 when never set, so the first call stores 1.
        setHomePopFirstHasShowTimes(getHomePopFirstHasShowTimes() + 1);
    }

    // ---- splash ----

    public boolean getSplashingIsCopyHftolc() {
        return getBooleanValue("splashing_is_copy_hftolc", false);
    }

    public void setSplashingIsCopyHftolc(boolean copied) {
        setBooleanValue("splashing_is_copy_hftolc", copied);
    }

    public void setAllowedReportInfoFlag(boolean allowed) {
        setBooleanValue("allowed_report_info_flag", allowed);
    }

    public int getMainActivityShowTime() {
        return getIntValue("main_activity_show_time", 0);
    }

    public boolean getSwipeGuideShowed() {
        return getBooleanValue("swipe_guide_showed", false);
    }

    public void setSwipeGuideShowed(boolean showed) {
        setBooleanValue("swipe_guide_showed", showed);
    }

    // ---- settings screens ----

    /** The language the app shows: the one of the current configuration. */
    public LanguageCountry getLanguageSelected(Context context) {
        // Reads the given context's live configuration, not a stored choice; the country may be
        // empty.
        Locale locale = context.getResources().getConfiguration().locale;
        return new LanguageCountry(locale.getLanguage(), locale.getCountry());
    }

    public boolean isFloatWindowOnlyInLauncher() {
        return getBooleanValue("float_window_only_in_launcher", false);
    }

    public void setFloatWindowOnlyInLauncher(boolean onlyInLauncher) {
        setBooleanValue("float_window_only_in_launcher", onlyInLauncher);
    }

    /** -1 when no position was saved. */
    public int getLastFloatYPosition() {
        return getIntValue("last_float_y_position", -1);
    }

    public Date getNightModeStartTime() {
        return parseNightModeTime(0);
    }

    public Date getNightModeEndTime() {
        return parseNightModeTime(1);
    }

    /**
     * Expected in the "H:M- -H:M" form that parseNightModeTime reads back.
     */
    public void setNightModeTime(String time) {
        setStringValue("night_mode_time", time);
    }

    /** Part 0 (start) or 1 (end) of "H:M- -H:M", as a time of day. */
    private Date parseNightModeTime(int part) {
        String value = getStringValue("night_mode_time", NIGHT_MODE_DEFAULT);
        // split takes a regex, but "- -" holds no special characters, so it splits on the text as
        // written.
        String[] parts = value.split(NIGHT_MODE_SEPARATOR);
        // Any value that does not give exactly two parts falls back to the default, e.g. one
        // missing the separator.
        if (parts.length != 2) {
            parts = NIGHT_MODE_DEFAULT.split(NIGHT_MODE_SEPARATOR);
        }
        // Parts are trimmed before and after the split, so " 7:00 " gives {"7", "00"}.
        String[] hourMinute = parts[part].trim().split(":");
        // Starts at the epoch so that only hour and minute matter; setHours works in local time,
        // so the date may be the day before.
        Date date = new Date(0);
        // Only the split is checked: a part without ":" or with non-digits throws here.
        date.setHours(Integer.parseInt(hourMinute[0].trim()));
        date.setMinutes(Integer.parseInt(hourMinute[1].trim()));
        return date;
    }

    public boolean getNeverShowRecommandGameUninstallDialog() {
        return getBooleanValue("never_show_recommand_game_uninstall_dialog", false);
    }

    public void setNeverShowRecommandGameUninstallDialog() {
        setBooleanValue("never_show_recommand_game_uninstall_dialog", true);
    }

    /** Junk size, in MB, above which a cache notice is given. */
    public int getAutoCheckCacheSize() {
        // Defaults to 300 MB when never set.
        return getIntValue("auto_check_cache_size", 300);
    }

    public void setAutoCheckCacheSize(int sizeMb) {
        setIntValue("auto_check_cache_size", sizeMb);
    }

    /** Days between two cache checks. */
    public int getAutoCheckCacheTime() {
        // Defaults to 3 days when never set.
        return getIntValue("auto_check_cache_time", 3);
    }

    public void setAutoCheckCacheTime(int days) {
        setIntValue("auto_check_cache_time", days);
    }

    /** Memory use, in percent, above which a notice is given. */
    public int getMemNotifyPercentage() {
        // Defaults to 80 percent when never set.
        return getIntValue("mem_notify_percentage", 80);
    }

    public void setMemNotifyPercentage(int percent) {
        setIntValue("mem_notify_percentage", percent);
    }

    // ---- similar photo notifications ----

    public boolean getSimilarPhotoNotificationSwitch() {
        // On by default; only an explicit false turns it off.
        return getBooleanValue("similar_photo_notification_switch", true);
    }

    public int getSimilarPhotoNotificationShowCount() {
        return getIntValue("similar_photo_notification_show_count", 0);
    }

    public void setSimilarPhotoNotificationShowCount(int count) {
        setIntValue("similar_photo_notification_show_count", count);
    }

    /** Size text of the similar photos found while the screen was off; empty when none. */
    public String getScreenOffSimilarPhoto() {
        return getStringValue("screen_off_similar_photo", "");
    }

    public boolean getScreenOffSimilarPhotoIsShow() {
        return getBooleanValue("screen_off_similar_photo_is_show", false);
    }

    public void setScreenOffSimilarPhotoIsShow(boolean shown) {
        setBooleanValue("screen_off_similar_photo_is_show", shown);
    }

    public int getSimilarPhotoBurstCount() {
        return getIntValue("similar_photo_burst_count", 0);
    }

    public void setSimilarPhotoBurstCount(int count) {
        setIntValue("similar_photo_burst_count", count);
    }

    public long getLastBurstNotificationShowTime() {
        return getLong("last_burst_notification_show_time", 0L);
    }

    public void setLastBurstNotificationShowTime(long time) {
        putLong("last_burst_notification_show_time", time);
    }

    public String getShowScanSimilarSizeOnScreenOn() {
        return getStringValue("show_scan_similar_size_on_screen_on", "");
    }

    public void setShowScanSimilarSizeOnScreenOn(String size) {
        setStringValue("show_scan_similar_size_on_screen_on", size);
    }

    public void setLastTimeScanSimilarPhotoOnScreenOffPowerOn(long time) {
        putLong("last_time_scan_similar_photo_on_screen_off_power_on", time);
    }
}
