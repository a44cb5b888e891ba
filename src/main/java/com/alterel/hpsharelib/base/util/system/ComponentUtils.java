package com.alterel.hpsharelib.base.util.system;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Starting screens and checking their state.
 */
public class ComponentUtils {

    /** True when the activity is gone or on its way out. */
    public static boolean checkIsFinishing(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17; older devices check isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }

    /** Starts the screen as the only one of a new task. */
    public static void startActivityClearTask(Context context, Intent intent) {
        // Changes the caller's intent. CLEAR_TASK takes effect only together with NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
