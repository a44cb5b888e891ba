package com.garvelin.check;

import android.content.DialogInterface;

/**
 * The dialog cancelled (as "Cancel"): this app exits.
 */
class mCancelListener implements DialogInterface.OnCancelListener {
    final ConfCheckerActivity activity;

    mCancelListener(ConfCheckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
        activity.killConflictingApp();
    }
}
