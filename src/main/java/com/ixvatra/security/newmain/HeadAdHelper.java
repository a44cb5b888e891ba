package com.ixvatra.security.newmain;

import android.app.Activity;
import android.view.View;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.kinfoc.InfocReporter;

/**
 * The ad page of the main header, beside the state page: when it may show and its reports.
 */
public class HeadAdHelper {
    private static final String SECTION = "main_head_ad";

    /**
     * The ad page may show: the cloud switches it on, it was shown fewer times than the cloud
     * allows, and the last showing is long enough ago.
     */
    public static boolean shouldShowAd(int headerShowCount, boolean showed) {
        ServiceConfigManager config = ServiceConfigManager.getInstance();
        // Minutes from the cloud (default 60) to ms: 60 × 60000 = 3,600,000. The long literal
        // keeps the product from int overflow.
        long interval = CloudConfigDataGetter.getIntValue(9, SECTION, "interval_minutes", 60) * 60000L;
        // All three must hold. enable defaults to false, so with no cloud value it never shows;
        // with max_count's default of 3, only counts 0 to 2 pass.
        return CloudConfigDataGetter.getBooleanValue(9, SECTION, "enable", false)
                && config.getShowMainHeadAdCount() < CloudConfigDataGetter.getIntValue(9, SECTION, "max_count", 3)
                && System.currentTimeMillis() - config.getLastShowMainHeadAdTime() >= interval;
    }

    /** The ad page's view; null, as the ad SDK has no ad to give. */
    public static View createAdView(Activity activity, boolean showed, HeadAdClickListener listener) {
        return null;
    }

    public static void report(int action, int reason, int showType) {
        InfocReporter.getInstance().reportData("cm_cn_main_head_ad", "action=" + action + "&reason=" + reason
                + "&type=" + showType);
    }

    /** 1: the ad was shown before in this visit; 2: it was not. */
    public static int getShowType(boolean showed) {
        return showed ? 1 : 2;
    }
}
