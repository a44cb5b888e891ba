package com.alterel.internalapp.ad.control;

import android.content.Context;

import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.internalapp.ad.ui.BatteryDoctorCardActivity;

/**
 * Tells whether the battery app the internal ads promote is installed.
 */
public class BatteryDoctorChecker {

    public static boolean isInstalled(Context context) {
        // Checks the same package name the card downloads.
        return PackageUtils.isHasPackage(context, BatteryDoctorCardActivity.PKG);
    }
}
