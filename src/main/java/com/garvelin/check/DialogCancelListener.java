package com.garvelin.check;

import android.content.DialogInterface;

/**
 * The dialog cancelled (as "Cancel"): this app exits.
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ConfCheckerActivity activity;

    DialogCancelListener(ConfCheckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Same steps as Cancel, so dismissing the dialog with back also ends the app.
        activity.finish();
        activity.killConflictingApp();
    }
}
