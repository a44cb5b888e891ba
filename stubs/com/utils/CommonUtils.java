/*
 * Stand-in for the utility library com.utils, which cannot be had: the one call the app makes.
 */
package com.utils;

import android.content.Context;
import android.provider.Settings;

public class CommonUtils {
    /** The phone's Android id. */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
