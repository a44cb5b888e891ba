package com.ixvatra.security.splash;

import android.view.View;

import com.alterel.pluginscommonlib.PluginLog;
import com.cmcm.ad.data.dataProvider.adlogic.AdLogicDispatcher;

/**
 * Answer to the interstitial splash ad request: an ad view is shown in the splash, no ad ends
 * the splash.
 */
class InterstitialAdCallback implements AdLogicDispatcher.AdListener {
    private final SplashAdActivity activity;
    private final long fetchStartTime;

    InterstitialAdCallback(SplashAdActivity activity, long fetchStartTime) {
        this.activity = activity;
        this.fetchStartTime = fetchStartTime;
    }

    @Override
    public void onAdLoaded(View adView) {
        activity.showAdView(adView);
    }

    @Override
    public void onAdFailed(int errorCode) {
        PluginLog.i("SplashAdActivity", "no interstitial ad after " + (System.currentTimeMillis() - fetchStartTime) + " ms");
        activity.finishWhenReady();
    }
}
