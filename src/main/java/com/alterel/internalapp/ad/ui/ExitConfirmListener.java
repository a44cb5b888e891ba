package com.alterel.internalapp.ad.ui;

import android.content.DialogInterface;

/**
 * The exit dialog's confirm button: closes the battery-doctor page.
 */
class ExitConfirmListener implements DialogInterface.OnClickListener {

    final ExitDialogClickListener listener;

    ExitConfirmListener(ExitDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Finishes the activity ExitDialogClickListener was given, the battery-doctor page.
        listener.activity.finish();
    }
}
