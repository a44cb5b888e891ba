/*
 * Shows a dialog of four number pickers for the start and end hour and minute of the
 * screen-kept-on night period, prefilled from the times stored in ServiceConfigManager. Pressing
 * OK joins the picked values into one string, stores it back and hands the same string to the
 * caller's SelectTimeListener. Any click, Cancel included, first dismisses the dialog. show must
 * run before any click, since onClick reads the pickers and listener that show sets.
 */
package com.alterel.screensave.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class BrightScreenTimeDialog implements View.OnClickListener {
    Activity activity = null;
    View contentView = null;
    SelectTimeListener listener;
    /**
     * Null until show creates it for an activity that is not finishing, which is why hideDialog
     * checks it.
     */
    MyAlertDialog dialog = null;
    /** 设置屏幕常亮开始时 */
    KNumberPicker startHourPicker ,
    /** 设置屏幕常亮开始时 分*/
    startMinutePicker ,
    /** 设置屏幕常亮结束时 时*/
    endHourPicker ,
    /** 设置屏幕常亮结束时 分*/
    endMinutePicker;

    public void show(Activity context, SelectTimeListener listener) {
        if (context != null) {
            activity = context;
            this.listener = listener;
            contentView = LayoutInflater.from(activity).inflate(
                    R.layout.bright_screen_time_dialog, null);
            // Settings are read through the application-wide context, not the activity.
            ServiceConfigManager mgr = ServiceConfigManager.getInstanse(AppContextHolder.getContext());
            startHourPicker = (KNumberPicker) contentView.findViewById(R.id.start_hour_picker);
            // Hours run 0 to 23 and minutes 0 to 59. Each picker's starting value comes from the
            // stored start or end time.
            startHourPicker.setMaxValue(23);
            startHourPicker.setMinValue(0);
            startHourPicker.setValue(mgr.getNightModeStartTime().getHours());
            startHourPicker.setFocusable(true);
            startHourPicker.setFocusableInTouchMode(true);

            startMinutePicker = (KNumberPicker) contentView.findViewById(R.id.start_minute_picker);
            startMinutePicker.setMaxValue(59);
            startMinutePicker.setMinValue(0);
            startMinutePicker.setValue(mgr.getNightModeStartTime().getMinutes());
            startMinutePicker.setFocusable(true);
            startMinutePicker.setFocusableInTouchMode(true);

            endHourPicker = (KNumberPicker) contentView.findViewById(R.id.end_hour_picker);
            endHourPicker.setMaxValue(23);
            endHourPicker.setMinValue(0);
            endHourPicker.setValue(mgr.getNightModeEndTime().getHours());
            endHourPicker.setFocusable(true);
            endHourPicker.setFocusableInTouchMode(true);

            endMinutePicker = (KNumberPicker) contentView.findViewById(R.id.end_minute_picker);
            endMinutePicker.setMaxValue(59);
            endMinutePicker.setMinValue(0);
            endMinutePicker.setValue(mgr.getNightModeEndTime().getMinutes());
            endMinutePicker.setFocusable(true);
            endMinutePicker.setFocusableInTouchMode(true);

            contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
            contentView.findViewById(R.id.btn_ok).setOnClickListener(this);

            // The pickers and listener are set up even for a finishing activity. Only creating and
            // showing the window is skipped then.
            if (!context.isFinishing()) {
                // show
                dialog = new MyAlertDialog.Builder(activity)
                        .setView(contentView, true)
                        .setCustomNoPadding(true).create();
                // Tapping outside closes the dialog without saving, the same as Cancel.
                dialog.setCanceledOnTouchOutside(true);
                if (!dialog.isShowing())
                    dialog.show();
            }
        }
    }

    private void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissal happens before the id check, so Cancel needs no case of its own and falls to
        // default.
        hideDialog();
        switch (v.getId()) {
            case R.id.btn_ok:
                // save
                String result = startHourPicker.getDisplayValue()+":"+startMinutePicker.getDisplayValue()+
                        "- -"+endHourPicker.getDisplayValue()+":"+endMinutePicker.getDisplayValue();
                ServiceConfigManager.getInstanse(AppContextHolder.getContext()).setNightModeTime(result);
                // The listener is not null-checked, so show needs a non-null listener whenever OK
                // can be pressed.
                listener.onResult(result);
                break;
            default:
                break;
        }
    }

    /**
     * Receives exactly the string that was just saved as the night-mode time.
     */
    public interface SelectTimeListener{
        public void onResult(String time);
    }
}
