package com.alterel.hpsharelib.base.util.ui;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short text toasts.
 */
public class ToastUtils {

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** A plain text toast near the bottom edge of the screen. */
    public static void showToastBottomWithoutLogo(Activity activity, String text) {
        Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
        // 64 dp above the bottom edge, e.g. 192 px at density 3; the cast truncates rather than
        // rounds.
        int offset = (int) (64 * activity.getResources().getDisplayMetrics().density);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offset);
        toast.show();
    }
}
