package com.ixvatra.security.locker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ixvatra.security.locker.settings.LockerConfigHelper;
import com.yh.android.speed.R;

/**
 * The locker settings: turns the lock-screen page on or off.
 */
public class HostLockerSettingActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locker_setting);
        Switch toggle = (Switch) findViewById(R.id.locker_setting_switch);
        toggle.setChecked(LockerConfigHelper.isHostLockerSettingOn());
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LockerConfigHelper.setHostLockerSettingOn(isChecked);
            }
        });
    }
}
