package com.alterel.onews.business.config;

import android.content.Context;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * Whether the news feed is on; the cloud configuration decides, off unless told.
 */
public class NewsConfig {

    public static boolean isEnabled(Context context) {
        // Uses the same section 9 as the app's other cloud switches.
        return CloudConfigDataGetter.getBooleanValue(9, "news_config", "enable", false);
    }
}
