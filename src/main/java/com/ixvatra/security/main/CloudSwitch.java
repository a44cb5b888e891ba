package com.ixvatra.security.main;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * On/off switches of the main screen that the cloud configuration may push.
 */
public class CloudSwitch {

    public static boolean getBoolean(String key, boolean defValue, String section) {
        return CloudConfigDataGetter.getBooleanValue(9, section, key, defValue);
    }
}
