/*
 * Stand-in for the ad SDK's debug log, which cannot be had here: writes to the Android log.
 */
package com.cmcm.ad.data.dataProviderCoordinator.juhe.requestconfig.log;

import android.util.Log;

public class LogHelper {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
