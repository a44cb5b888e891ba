package com.alterel.ui.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alterel.base.IntentUtils;

public class MarketUtils {

    /** Opens a store address (market:// or web) in the app that takes it. */
    public static boolean openMarketUrl(Context context, String url) {
        // Returns what IntentUtils.startActivity reports; AppMarketHelper treats false as no app
        // taking the address.
        return IntentUtils.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
