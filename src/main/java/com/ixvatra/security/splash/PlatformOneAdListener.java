package com.ixvatra.security.splash;

import android.view.View;

import com.cmcm.ad.data.dataProvider.adlogic.AdLogicDispatcher;

/**
 * Answer to the native splash ad request: an ad view is shown in the splash, no ad falls back.
 */
class PlatformOneAdListener implements AdLogicDispatcher.AdListener {
    private final SplashAdActivity activity;

    PlatformOneAdListener(SplashAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View adView) {
        // Set before the view is shown, so a later FallbackCheckRunnable no longer falls back.
        activity.isAdShown = true;
        activity.showAdView(adView);
    }

    @Override
    public void onAdFailed(int errorCode) {
        // The error code is not used.
        activity.fallbackTask.run();
    }
}
