package com.alterel.ui.app.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alterel.ui.app.market.MarketApp;

public class AppMarketHelper {

    /**
     * Opens the package's page in the phone's app store, or on the web when no store is there.
     */
    public static void goToMarket(Context context, String packageName, MarketApp app, Object extra,
            boolean fromDetail) {
        // Without a package there is no page to open.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        if (!MarketUtils.openMarketUrl(context, "market://details?id=" + packageName)) {
            MarketUtils.openMarketUrl(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }
}
