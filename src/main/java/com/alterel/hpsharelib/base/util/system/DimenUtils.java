package com.alterel.hpsharelib.base.util.system;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Conversions between dp and pixels, and the screen's size.
 */
public class DimenUtils {
    /** Screen width, in dp, that designs scaled by width are drawn for. */
    private static final float DESIGN_WIDTH_DP = 360f;

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel for positive dp: 3 dp at density
        // 1.5 is 4.5, which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp scaled so that the design width fills this screen's width. */
    public static int dp2pxScaleW(Context context, float dp) {
        // Scales by screen width, not density: 100 dp on a 1080 px wide screen gives 100 * 1080 /
        // 360 = 300 px.
        return (int) (dp * getScreenWidth(context) / DESIGN_WIDTH_DP + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** ldpi and mdpi screens. */
    public static boolean isLowDensity(Context context) {
        // Anything below hdpi (240 dpi) counts as low, so 160 dpi is low and 240 dpi is not.
        return context.getResources().getDisplayMetrics().densityDpi < DisplayMetrics.DENSITY_HIGH;
    }

    public static int getStatusBarHeight2() {
        // Reads the system's resources, not the app's, so no Context is needed.
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the system has no such dimension.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
