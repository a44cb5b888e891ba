package com.ixvatra.security.splash;

/**
 * Picks the ad platform of the splash ad from the cloud configuration: 1 the native splash ad,
 * 2 an interstitial, 3 a banner; any other value shows no ad. The native one unless told.
 */
class SplashPlatformSelector {

    static int select() {
        // Read anew on each call, so a pushed change applies the next time the platform is picked.
        return SplashCloudConfig.getInt("splash_ad_platform", 1, "common_splash_section");
    }
}
