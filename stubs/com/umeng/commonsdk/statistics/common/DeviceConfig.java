/*
 * Stand-in for the Umeng SDK's device facts, which cannot be had: the device id is the phone's
 * Android id, the MAC that of its Wi-Fi interface.
 */
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.utils.CommonUtils;

public class DeviceConfig {
    public static String getDeviceIdForGeneral(Context context) {
        return CommonUtils.getAndroidId(context);
    }

    /** null when the phone has no Wi-Fi. */
    public static String getMac(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
    }
}
