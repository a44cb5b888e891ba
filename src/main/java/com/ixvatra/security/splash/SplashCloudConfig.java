package com.ixvatra.security.splash;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * Splash settings pushed by the cloud configuration.
 */
class SplashCloudConfig {

    static int getInt(String key, int defValue, String section) {
        // The argument order differs from this method's: section comes before key.
        return CloudConfigDataGetter.getIntValue(9, section, key, defValue);
    }
}
