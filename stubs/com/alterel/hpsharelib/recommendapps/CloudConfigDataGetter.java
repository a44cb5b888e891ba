/*
 * Stand-in for the cloud-config server's client. No cloud configuration is ever pushed to this
 * build, so every value is the default the caller passes.
 */
package com.alterel.hpsharelib.recommendapps;

public class CloudConfigDataGetter {

    public static boolean getBooleanValue(int funcType, String section, String key, boolean defValue) {
        return defValue;
    }

    public static int getIntValue(int funcType, String section, String key, int defValue) {
        return defValue;
    }

    public static String getStringValue(int funcType, String section, String key, String defValue) {
        return defValue;
    }
}
