/*
 * Takes each color BatteryView reports and applies it to the drain fragment's header background
 * and, through WindowTinter, to the host activity's window around the container view.
 */
package com.alterel.internalapp.ad.ui;

import android.view.ViewGroup;

import com.ixvatra.security.util.WindowTinter;
import com.yh.android.speed.R;

class ColorRefreshCallback implements BatteryView.RefreshColorCallBack{

    final BatteryDoctorDrainFragment fragment;

    ColorRefreshCallback(BatteryDoctorDrainFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void refreshColor(int color) {
        fragment.headerLayout.setBackgroundColor(color);
        ViewGroup container = (ViewGroup)fragment.hostActivity.findViewById(R.id.jr);
        WindowTinter.applyColor(fragment.hostActivity, container, color);
    }
}
