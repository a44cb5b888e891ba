package com.alterel.hpsharelib.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Opens the app's settings screens from the shared library, which cannot name their classes.
 */
public class SettingsLauncher {
    /**
     * Named by a string, so the library compiles without the app module; the app that runs it must
     * contain this class.
     */
    private static final String LOCAL_WEB_ACTIVITY = "com.alterel.settings.ui.LocalWebActivity";

    /** Opens the app's web page of this launch type (5 privacy policy, 6 user terms...). */
    public static void launchLocalWebActivity(Context context, int launchType, boolean top) {
        Intent intent = new Intent();
        intent.setClassName(context, LOCAL_WEB_ACTIVITY);
        intent.putExtra("launch", launchType);
        intent.putExtra("top", top);
        if (!(context instanceof Activity)) {
            // A context that is not an activity has no task to start in, so the new activity needs
            // its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
