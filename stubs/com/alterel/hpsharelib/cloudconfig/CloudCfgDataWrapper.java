/*
 * Stand-in for the cloud-config server's client (string tables). Nothing is ever pushed to this
 * build: every value is the caller's default and the data version is "0", none.
 */
package com.alterel.hpsharelib.cloudconfig;

public class CloudCfgDataWrapper {
    private static final String NO_VERSION = "0";

    public static String getCloudCfgStringValue(String func, String key, String defValue) {
        return defValue;
    }

    /** Version of the pushed string data. */
    public static String getCloudStrigVersion() {
        return NO_VERSION;
    }
}
