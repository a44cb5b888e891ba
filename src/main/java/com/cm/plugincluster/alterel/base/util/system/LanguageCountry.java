package com.cm.plugincluster.alterel.base.util.system;

import android.text.TextUtils;

/**
 * A language with its country, as in a Locale: "zh" and "CN".
 */
public class LanguageCountry {
    public static final String LANGUAGE_OPTION_ZH = "zh";
    public static final String LANGUAGE_OPTION_EN = "en";
    public static final String COUNTRY_OPTION_CN = "CN";
    public static final String COUNTRY_OPTION_TW = "TW";

    private final String language;
    private final String country;

    public LanguageCountry(String language, String country) {
        // Nulls become empty strings, so the getters never return null and getLanguageWithCountry
        // never prints "null".
        this.language = language == null ? "" : language;
        this.country = country == null ? "" : country;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    /** "zh_CN", or just the language when there is no country. */
    public String getLanguageWithCountry() {
        // Example: ("zh", "TW") gives "zh_TW"; ("en", null) gives "en".
        return TextUtils.isEmpty(country) ? language : language + "_" + country;
    }
}
