package com.garvelin.check;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Uninstall": asks the system to remove the other build. The dialog stays; the screen closes
 * when it comes back and the other build is gone.
 */
class UninstallClickListener implements DialogInterface.OnClickListener {
    final ConfCheckerActivity activity;

    UninstallClickListener(ConfCheckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The package: URI names the app for ACTION_DELETE. With no uninstaller on the phone,
            // the tap does nothing and the dialog stays.
            activity.startActivity(new Intent(Intent.ACTION_DELETE,
                    Uri.parse("package:" + ConfCheckerActivity.conflictPackage)));
        } catch (ActivityNotFoundException e) {
            // no uninstaller on the phone
        }
    }
}
