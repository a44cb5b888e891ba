/*
 * Saves the memory-notify percentage picked in a setting dialog and shows it in the activity's
 * label.
 */
package com.alterel.settings.ui;

import com.alterel.base.widget.SettingOptionDlg;
import com.yh.android.speed.R;

class MemNotifyListener implements SettingOptionDlg.OnFinishListener {

    final MessageSettingsActivity activity;

    MemNotifyListener(final MessageSettingsActivity act) {
        activity = act;
    }

    @Override
    public void onFinish(int selected) {
        activity.configManager.setMemNotifyPercentage(selected);
        // A percent sign is added before formatting, so a pick of 80 is passed as the argument
        // "80%".
        activity.memNotifyText.setText(activity.getString(
                R.string.d9p, selected + "%"));
    }

}
