/*
 * Shows a two-button confirmation dialog in a transparent, dialog-themed window, and ends the
 * whole app process when the activity is destroyed. Other code opens it through launchActivity,
 * which only reports whether the start request threw.
 */
package com.alterel.applink;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

public class RecommendCMXActivity extends GATrackedBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class's two-argument onCreate receives Theme_Dialog as the window theme.
        super.onCreate(savedInstanceState, android.R.style.Theme_Dialog);
        // SCREEN_ORIENTATION_BEHIND: the dialog keeps the orientation of whatever is
        // underneath.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_BEHIND);
        // A transparent window background leaves only the dialog visible over whatever is
        // underneath.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        showExitDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Killing this process's own pid stops every component running in it, not just this
        // activity.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void showExitDialog() {
        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(this);
        builder.setTitle(R.string.ar7);
        builder.setMessage(R.string.ar6);
        builder.setNegativeButton(R.string.ar4, new RecommendCMXCancelListener(this));
        builder.setPositiveButton(R.string.ar5, new RecommendCMXConfirmListener(this));
        builder.showIsOutsideCancelable(true);
    }

    public static boolean launchActivity(Context context) {
        try {
            Intent intent = new Intent();
            // A new task is required when the caller's context is not an Activity (for
            // example a service or receiver).
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, RecommendCMXActivity.class);
            context.startActivity(intent);
            // True only means startActivity returned without throwing; any exception is printed
            // and yields false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
