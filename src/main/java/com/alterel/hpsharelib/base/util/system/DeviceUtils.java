package com.alterel.hpsharelib.base.util.system;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

/**
 * Facts of the device the app runs on.
 */
public class DeviceUtils {

    public static int dip2px(Context context, float dp) {
        return DimenUtils.dp2px(context, dp);
    }

    /** Whether the device has a SmartBar (a system menu bar at the bottom), as its build says. */
    public static boolean hasSmartBar() {
        try {
            // Build has no standard hasSmartBar method, so it is looked up by reflection; its
            // absence throws.
            Method method = Build.class.getMethod("hasSmartBar");
            return (Boolean) method.invoke(null);
        } catch (Exception e) {
            return false;
        }
    }
}
