/*
 * Stand-in for the check of the battery app the internal ads promote. The promoted app is not
 * part of this project and is never installed here.
 */
package com.alterel.internalapp.ad.control;

import android.content.Context;

public class BatteryDoctorChecker {

    public static boolean isInstalled(Context context) {
        return false;
    }
}
