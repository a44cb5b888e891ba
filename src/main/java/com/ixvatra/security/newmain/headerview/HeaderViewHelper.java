package com.ixvatra.security.newmain.headerview;

import android.app.Activity;

import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.util.CpuUiUtilsProxy;
import com.ixvatra.security.newmain.security.JunkStatus;

/**
 * Which variant of the start and main pages shows: the main header is picked from the phone's
 * state, and the settings it keeps tell when junk was last cleaned.
 */
public class HeaderViewHelper {
    /** Junk from this size (bytes) on makes the clean header the one shown. */
    private static final long JUNK_WARNING_SIZE = 300L * 1024 * 1024;
    /** How long the header shows "just cleaned" after a clean. */
    private static final long COOLING_DURATION = 5 * 60 * 1000L;

    /**
     * The state the header shows: 113 memory (speed header), 114 CPU temperature (cool
     * header), 115 junk (clean header), 116 security risks (security header); 120 nothing
     * pressing (clean header).
     */
    public static int headerState;

    /** The consent page asks for the phone, storage and location permissions itself. */
    public static boolean isPermissionLayoutEnabled() {
        return CloudConfigDataGetter.getBooleanValue(9, "cm_cn_splash_privacy", "permission_layout", false);
    }

    /**
     * The header for the most pressing state, in this order: much junk, memory nearly full, CPU
     * hot, security risks left; otherwise the clean header.
     */
    public static NewMainHeaderView createHeaderView(Activity activity) {
        float[] temperature = CpuUiUtilsProxy.getCpuUiUtils().getCpuTemperature(true);
        if (CleanConfigManager.getInstance().getJunkSize() >= JUNK_WARNING_SIZE) {
            headerState = 115;
        } else if (MemoryInfo.newInstance().getPercent() >= CloudConfigDataGetter.getIntValue(9,
                "boost_red_dot", "memory_over_show_threshold", 80)) {
            headerState = 113;
        } else if (temperature != null && temperature[1] >= CloudConfigDataGetter.getIntValue(9,
                "cmcooler_homepage_tempture_controller", "tempture_limit", 40)) {
            headerState = 114;
        } else if (JunkStatus.getUnresolvedCount() > 0) {
            headerState = 116;
        } else {
            headerState = 120;
        }
        switch (headerState) {
            case 113:
                return new SpeedNewMainHeaderView(activity);
            case 114:
                return new CoolNewMainHeaderView(activity);
            case 116:
                return new SecurityNewMainHeaderView(activity);
            default:
                return new CleanNewMainHeaderView(activity);
        }
    }

    /** The first-run guide of the main screen may show; on unless the cloud says otherwise. */
    public static boolean isGuideEnabled() {
        return CloudConfigDataGetter.getBooleanValue(9, "main_guide", "enable", true);
    }

    /** A clean has finished that the header has not yet shown. */
    public static boolean isJunkCleanedRecently() {
        return ServiceConfigManager.getInstance().getJunkCleanFlagForNewMainHeader();
    }

    /** When the junk cleaner was last opened. */
    public static long getLastJunkCleanTime() {
        return ServiceConfigManager.getInstance().getJunkSizeForNewMainHeaderTime();
    }

    public static long getCoolingDuration() {
        return COOLING_DURATION;
    }

    /**
     * The main screen may ask the system for its missing permissions at once, without its guide
     * first; off unless the cloud turns it on.
     */
    public static boolean isSupportMultiPermission() {
        return CloudConfigDataGetter.getBooleanValue(9, "cmcooler_homepop_first", "multi_permission", false);
    }
}
