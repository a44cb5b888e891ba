package com.alterel.ui.settings;

/**
 * Pictures of the home-screen widget shown on the widget guide page, by language.
 */
class LocalizedIconRes {
    /**
     * The picture shown when the language is Chinese.
     */
    static final String CHINESE_ICON_URL = "https://img.app-site.example/widget/guide_widget_zh.png";
    /**
     * The picture for every language without its own URL.
     */
    static final String DEFAULT_ICON_URL = "https://img.app-site.example/widget/guide_widget_en.png";
}
