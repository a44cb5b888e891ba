package com.ixvatra.security.newmain;

import android.content.DialogInterface;

/**
 * Closes the dialog.
 */
class DialogCancelClickListener implements DialogInterface.OnClickListener {
    private final NewMainFragment fragment;

    DialogCancelClickListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses whichever button was pressed; which is not looked at.
        dialog.dismiss();
    }
}
