/*
 * Handles the menu's exit item by closing the popup menu and then asking for confirmation in an
 * alert whose positive button runs ExitConfirmListener with this listener.
 */
package com.alterel.internalapp.ad.ui;

import android.view.View;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.cmcm.ad.R;

class ExitDialogClickListener implements View.OnClickListener{

    final BatteryDoctorActivity activity;

    ExitDialogClickListener(BatteryDoctorActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup is dismissed before the dialog opens, so the two never show at the same time.
        activity.menuPopup.dismiss();
        showExitDialog();
    }

    private void showExitDialog(){
        new MyAlertDialog.Builder(activity)
                .setTitle(com.yh.android.speed.R.string.l6)
                .setMessage(com.yh.android.speed.R.string.dsl)
                .setPositiveButton(com.yh.android.speed.R.string.dsj, new ExitConfirmListener(this))
                .setNegativeButton(R.string.btn_cancel, null).show();
    }
}
