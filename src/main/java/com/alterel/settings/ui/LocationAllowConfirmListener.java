package com.alterel.settings.ui;

import android.app.Activity;
import android.content.DialogInterface;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;

/**
 * The prompt's confirm button: records whether the user lets the app use the location (always,
 * when the prompt had no checkbox; else as the checkbox says), gives that as the screen's result
 * and closes the prompt.
 */
class LocationAllowConfirmListener implements DialogInterface.OnClickListener {
    static final String KEY_LOCATION_ALLOWED = "location_allowed";

    final LocationAllowActivity activity;

    LocationAllowConfirmListener(LocationAllowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean allowed = activity.agreeCheckBox == null || activity.agreeCheckBox.isChecked();
        // Stored before finish, so a caller reading the key when the result arrives already sees
        // it.
        ServiceConfigManager.getInstanse(activity).setBooleanValue(KEY_LOCATION_ALLOWED, allowed);
        // Dismissed before finish, so the dialog does not outlive the activity's window.
        dialog.dismiss();
        activity.setResult(allowed ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        activity.finish();
    }
}
