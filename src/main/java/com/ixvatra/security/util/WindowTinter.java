package com.ixvatra.security.util;

import android.app.Activity;
import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Gives a screen's status bar the colour of its title area. From Android 5 the bar itself is
 * coloured; on Android 4.4 the bar turns translucent and the screen's root, padded below it,
 * shows the colour through it.
 */
public class WindowTinter {

    /** color is an ARGB value. */
    public static void applyColor(Activity activity, ViewGroup root, int color) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The bar colour only shows once translucency is cleared and the window draws the
            // system bar backgrounds itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && root != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Pads the root below the translucent bar, so the root's background is what shows
            // through the bar.
            root.setFitsSystemWindows(true);
            root.setBackgroundColor(color);
        }
    }

    /** colorResId is a colour resource. */
    public static void applyTint(Activity activity, ViewGroup root, int colorResId) {
        // Resolves the resource to its ARGB value before tinting.
        applyColor(activity, root, activity.getResources().getColor(colorResId));
    }

    public static void tint(Activity activity, ViewGroup root, int colorResId) {
        applyTint(activity, root, colorResId);
    }
}
