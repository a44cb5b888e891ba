package com.alterel.weather.sdk.news;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * The cloud-configured bar under a news page that promotes the news app; each text falls back to
 * the caller's default, and the bar is off unless the cloud turns it on.
 */
class NewsPromoConfig {
    private static final String SECTION = "news_promo";

    static boolean isEnabled() {
        // False by default: without cloud data the bar stays hidden.
        return CloudConfigDataGetter.getBooleanValue(9, SECTION, "enabled", false);
    }

    static String getIconUrl() {
        return CloudConfigDataGetter.getStringValue(9, SECTION, "icon_url", "");
    }

    static String getTitle(String def) {
        // Each text comes back as def when the cloud has no value for it, so callers pass the
        // built-in wording.
        return CloudConfigDataGetter.getStringValue(9, SECTION, "title", def);
    }

    static String getSubtitle(String def) {
        return CloudConfigDataGetter.getStringValue(9, SECTION, "subtitle", def);
    }

    static String getButtonText(String def) {
        return CloudConfigDataGetter.getStringValue(9, SECTION, "button_text", def);
    }

    static String getDownloadUrl(String def) {
        return CloudConfigDataGetter.getStringValue(9, SECTION, "download_url", def);
    }
}
