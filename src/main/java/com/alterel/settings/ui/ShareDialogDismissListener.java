package com.alterel.settings.ui;

import android.content.DialogInterface;

/**
 * When the about screen's share grid closes: reports the popup and forgets the dialog, so the
 * next tap on "share" builds a new one.
 */
class ShareDialogDismissListener implements DialogInterface.OnDismissListener {
    final CnAboutActivity activity;

    ShareDialogDismissListener(CnAboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The reference is nulled after reporting, so a second dismiss does not report again.
        if (activity.sharePopup != null) {
            activity.sharePopup.report();
            activity.sharePopup = null;
        }
        activity.shareDialog = null;
    }
}
