package com.ixvatra.security.util;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * Features the cloud configuration switches on.
 */
public class FeatureSwitch {

    /** The main screen shows the news tab; off unless told. */
    public static boolean isNewsTabEnabled() {
        // Read afresh on each call, so a pushed change shows the next time it is asked.
        return CloudConfigDataGetter.getBooleanValue(9, "cm_cn_main_tab", "news_tab_enable", false);
    }
}
