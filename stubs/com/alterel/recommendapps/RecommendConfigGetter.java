/*
 * Stand-in for the recommendation part of the cloud-config client. Nothing is pushed, so each
 * value is the caller's default.
 */
package com.alterel.recommendapps;

public class RecommendConfigGetter {

    public static int getIntValue(int function, String section, String key, int defValue) {
        return defValue;
    }
}
