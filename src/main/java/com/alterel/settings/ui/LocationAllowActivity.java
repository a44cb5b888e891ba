/*
 * Hosts a dialog asking to allow location use; it can't be dismissed by back or by an outside tap.
 * The negative button closes the activity. The positive button is handled by
 * LocationAllowConfirmListener and does not dismiss the dialog by itself. Unless the from extra is
 * 1, a pre-checked checkbox with a label is added below the message.
 */
package com.alterel.settings.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.base.util.system.DeviceUtils;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

public class LocationAllowActivity extends GATrackedBaseActivity {
    private MyAlertDialog permissionDialog = null;
    CheckBox agreeCheckBox = null;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.style.jy);

        MyAlertDialog.Builder builder = new MyAlertDialog.Builder(this);
        builder.setTitle(R.string.l6);
        if (getIntent().getIntExtra("from", 0) != 1) {
            View v = LayoutInflater.from(LocationAllowActivity.this).inflate(R.layout.d7, null);
            ((TextView) v.findViewById(R.id.um)).setText(R.string.ca);
            // The checkbox id comes from another library's R class; agreeCheckBox stays null when
            // from is 1, so any reader of it has to allow for null.
            agreeCheckBox = (CheckBox) v.findViewById(com.umeng.umcrash.R.id.checkbox);
            agreeCheckBox.setChecked(true);
            builder.setView(v, 0, 0, 0, DeviceUtils.dip2px(getBaseContext(), 10f));
        }
        builder.setMessage(R.string.c8);
        builder.setPositiveButtonAutoDismiss(false);
        builder.setNegativeButton(R.string.cb, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.c_, new LocationAllowConfirmListener(this));
        builder.setCancelable(false);
        permissionDialog = builder.showIsOutsideCancelable(false);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing is dismissed so it is not left attached to the destroyed
        // activity's window, and the reference is dropped.
        if (permissionDialog != null) {
            if (permissionDialog.isShowing()) {
                permissionDialog.dismiss();
            } 
            permissionDialog = null;
        }
    }
}
