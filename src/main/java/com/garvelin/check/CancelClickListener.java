package com.garvelin.check;

import android.content.DialogInterface;

/**
 * "Cancel": this app cannot run beside the other build, so it exits.
 */
class CancelClickListener implements DialogInterface.OnClickListener {
    final ConfCheckerActivity activity;

    CancelClickListener(ConfCheckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The screen is asked to finish before killConflictingApp, so it is not left showing.
        activity.finish();
        activity.killConflictingApp();
    }
}
