package com.alterel.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.alterel.hpsharelib.base.Commons;
import com.ixvatra.security.update.UpdateCallback;
import com.ixvatra.security.update.UpdateManager;
import com.yh.android.speed.R;

/**
 * Starting screens, telling the app's parts about events, and the build's widgets and channel.
 */
public class IntentUtils {
    /** Broadcast (to this package only) that tells the app's services of an event. */
    public static final String ACTION_NOTIFY = "com.alterel.base.action.NOTIFY";
    /** The event's code, an int. */
    public static final String EXTRA_ACTION = "action";

    /**
     * Names are given as text: renaming a provider class without changing it here makes its check
     * answer false.
     */
    private static final String BLACK_WIDGET = "com.alterel.appwidget.MainAppWidgetBlackProvider";
    private static final String WHITE_WIDGET = "com.alterel.appwidget.MainAppWidgetWhiteProvider";

    public static int getChannelId() {
        return Commons.getChannelId();
    }

    public static boolean isBlackWidgetEnabled(Context context) {
        return isComponentEnabled(context, BLACK_WIDGET);
    }

    public static boolean isWhiteWidgetEnabled(Context context) {
        return isComponentEnabled(context, WHITE_WIDGET);
    }

    /** Enabled unless it was switched off, or is not part of the app. */
    private static boolean isComponentEnabled(Context context, String className) {
        try {
            int state = context.getPackageManager().getComponentEnabledSetting(
                    new ComponentName(context.getPackageName(), className));
            // COMPONENT_ENABLED_STATE_DEFAULT counts as enabled, whatever the manifest declares.
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER;
        } catch (IllegalArgumentException e) {
            // Thrown when the package has no component of that name.
            return false;
        }
    }

    /** Whether some screen answers the intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only screens that take CATEGORY_DEFAULT, the ones an implicit
        // startActivity can reach.
        return !context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty();
    }

    /** Tells the app's services that the event with this code happened. */
    public static void notifyAction(Context context, int action) {
        Intent intent = new Intent(ACTION_NOTIFY);
        // Limited to this package, so only the app's own receivers get the event.
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_ACTION, action);
        context.sendBroadcast(intent);
    }

    /** Starts the screen; false when there is none to start. */
    public static boolean startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting a screen from a context that is not an activity needs a new task; the flag
            // is added to the caller's intent itself.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // Only a missing screen is caught; other exceptions from startActivity reach the
            // caller.
            return false;
        }
    }

    /**
     * Asks the update service for a newer version; tells the user when this is already the
     * latest, and the callback whether one is offered.
     */
    public static void checkUpdate(Activity activity, UpdateCallback callback) {
        // Read once, so the toast and the callback agree.
        boolean hasUpdate = UpdateManager.getInstance().hasUpdate();
        if (!hasUpdate) {
            Toast.makeText(activity, activity.getString(R.string.update_latest,
                    UpdateManager.getInstance().getCurrentVersion()), Toast.LENGTH_SHORT).show();
        }
        // The callback is optional and runs whether or not an update is offered.
        if (callback != null) {
            callback.onCheckFinished(hasUpdate);
        }
    }

    /** The removable SD card, when one is mounted; else null. */
    public static com.alterel.hpsharelib.base.util.io.StorageInfo getRemovableSdcardInfo() {
        java.io.File[] dirs = com.ixvatra.security.AppContextHolder.getContext().getExternalFilesDirs(null);
        // Entry 0 is the primary storage, so the search starts at 1; an entry is null while its
        // volume is unavailable.
        for (int i = 1; i < dirs.length; i++) {
            if (dirs[i] != null && android.os.Environment.isExternalStorageRemovable(dirs[i])) {
                return new com.alterel.hpsharelib.base.util.io.StorageInfo(dirs[i]);
            }
        }
        return null;
    }

    /** The built-in shared storage (the "internal SD card"); null when it is removable. */
    public static com.alterel.hpsharelib.base.util.io.StorageInfo getInternalSdcardInfo() {
        return android.os.Environment.isExternalStorageRemovable() ? null : getExternalSdcardInfo();
    }

    /** The primary shared storage. */
    public static com.alterel.hpsharelib.base.util.io.StorageInfo getExternalSdcardInfo() {
        return new com.alterel.hpsharelib.base.util.io.StorageInfo(android.os.Environment.getExternalStorageDirectory());
    }
}
