package com.ixvatra.security.splash;

/**
 * Answer to the interstitial splash ad request: an ad view is shown in the splash, no ad ends
 * the splash.
 */
class InterstitialAdCallback extends BannerAdCallback {

    InterstitialAdCallback(SplashAdActivity activity, long fetchStartTime) {
        // Only the kind named in the failure log differs from the banner callback.
        super(activity, fetchStartTime, "interstitial");
    }
}
