/*
 * Handles the cache-time option picked in a setting dialog by saving it to the activity's config
 * manager and then updating the activity's cache-time label.
 */
package com.alterel.settings.ui;

import com.alterel.base.widget.SettingOptionDlg;
import com.yh.android.speed.R;

class CacheTimeListener implements SettingOptionDlg.OnFinishListener {

    final MessageSettingsActivity activity;

    CacheTimeListener(final MessageSettingsActivity act) {
        activity = act;
    }

    @Override
    public void onFinish(int selectedItem) {
        activity.configManager.setAutoCheckCacheTime(selectedItem);
        // A value of 1 gets its own fixed string with no number in it; any other value, such as 3,
        // is formatted into the d6p string.
        if (1 == selectedItem) {
            activity.cacheTimeText
                    .setText(activity.getString(R.string.d70));
        } else {
            activity.cacheTimeText.setText(String.format(activity
                    .getString(R.string.d6p), selectedItem));
        }
    }

}
