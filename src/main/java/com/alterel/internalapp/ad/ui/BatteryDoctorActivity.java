package com.alterel.internalapp.ad.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alterel.hpsharelib.base.activity.BaseFragmentActivity;
import com.yh.android.speed.R;

/**
 * The battery-doctor page: hosts the drain page and a menu whose item asks whether to leave.
 */
public class BatteryDoctorActivity extends BaseFragmentActivity {

    PopupWindow menuPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.battery_doctor_activity);
        // Only on first creation: after a restore the fragment manager brings back the existing
        // fragment, and replacing it again would make a new one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.bd_container, new BatteryDoctorDrainFragment()).commit();
        }
        findViewById(R.id.bd_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built on the first tap and reused for every later one.
                if (menuPopup == null) {
                    View item = getLayoutInflater().inflate(R.layout.battery_menu, null);
                    item.setOnClickListener(new ExitDialogClickListener(BatteryDoctorActivity.this));
                    menuPopup = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                }
                menuPopup.showAsDropDown(v);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the activity goes, so the popup window does not outlive it.
        if (menuPopup != null) {
            menuPopup.dismiss();
        }
        super.onDestroy();
    }
}
