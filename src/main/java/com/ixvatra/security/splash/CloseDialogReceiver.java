package com.ixvatra.security.splash;

import android.content.Context;
import android.content.Intent;

import com.alterel.hpcommonlib.utils.CMBaseReceiver;

/**
 * The home key (system dialogs closed) stops the splash view's timeout.
 */
class CloseDialogReceiver extends CMBaseReceiver {
    private final SplashDefLayout layout;

    CloseDialogReceiver(SplashDefLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Ignores a null intent and any other action.
        if (intent != null && Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            layout.cancelTimeout();
        }
    }
}
