package com.alterel.ui.floatwindow.switchcontrol;

import android.content.Context;
import android.content.Intent;

import com.alterel.hpcommonlib.utils.CMBaseReceiver;

/**
 * Hands the system's airplane-mode changes to the airplane switch.
 */
class AirplaneModeReceiver extends CMBaseReceiver {
    private final AirplaneModeController controller;

    AirplaneModeReceiver(AirplaneModeController controller) {
        this.controller = controller;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's extras are not read; the controller is only told that something changed.
        controller.notifyStateChanged();
    }
}
