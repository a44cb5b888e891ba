/*
 * Stand-in for the plugins' cloud-config client. Nothing is ever pushed to this build: every
 * value is the caller's default.
 */
package com.alterel.pluginscommonlib;

public class CloudConfig {

    public static String getStringValue(int funcType, String section, String key, String defValue) {
        return defValue;
    }
}
