package com.alterel.ui.notificationtools.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Invisible step between a toolbar tile and its screen: closes the notification shade, starts
 * the screen in a task of its own and goes away.
 */
public class RouteActivity extends Activity {
    private static final String EXTRA_TARGET = "route_target";

    public static void start(Context context, Intent target) {
        if (target == null) {
            return;
        }
        Intent intent = new Intent(context, RouteActivity.class);
        intent.putExtra(EXTRA_TARGET, target);
        // Needed because callers may pass a context that is not an activity, such as the one a
        // receiver gets.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Closes the notification shade so the screen that follows can be seen.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        Intent target = getIntent().getParcelableExtra(EXTRA_TARGET);
        if (target != null) {
            // The target runs in its own task rather than on top of this activity, which finishes
            // at once.
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(target);
        }
        // Finishes whether or not a target came, so nothing of this activity stays on screen.
        finish();
    }
}
