package com.ixvatra.security.splash;

import android.view.View;

import com.alterel.pluginscommonlib.PluginLog;
import com.cmcm.ad.data.dataProvider.adlogic.AdLogicDispatcher;

/**
 * Answer to the banner splash ad request, and the base of {@link InterstitialAdCallback}: an ad
 * view is shown in the splash, no ad ends the splash.
 */
class BannerAdCallback implements AdLogicDispatcher.AdListener {
    private final SplashAdActivity activity;
    private final long fetchStartTime;
    private final String kind;

    BannerAdCallback(SplashAdActivity activity, long fetchStartTime) {
        this(activity, fetchStartTime, "banner");
    }

    BannerAdCallback(SplashAdActivity activity, long fetchStartTime, String kind) {
        this.activity = activity;
        this.fetchStartTime = fetchStartTime;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(View adView) {
        activity.showAdView(adView);
    }

    @Override
    public void onAdFailed(int errorCode) {
        // Logs how long the request took before it failed; the error code is not used.
        PluginLog.i("SplashAdActivity", "no " + kind + " ad after " + (System.currentTimeMillis() - fetchStartTime) + " ms");
        activity.finishWhenReady();
    }
}
