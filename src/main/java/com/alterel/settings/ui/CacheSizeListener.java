/*
 * Saves the cache-size option picked in a setting dialog to the activity's config manager, then
 * shows it in the activity's cache-size label by formatting the number into a string resource.
 */
package com.alterel.settings.ui;

import com.alterel.base.widget.SettingOptionDlg;
import com.yh.android.speed.R;

class CacheSizeListener implements SettingOptionDlg.OnFinishListener {

    final MessageSettingsActivity activity;

    CacheSizeListener(final MessageSettingsActivity act) {
        activity = act;
    }

    @Override
    public void onFinish(int selectedItem) {
        activity.configManager.setAutoCheckCacheSize(selectedItem);
        activity.cacheSizeText.setText(String.format(activity
                .getString(R.string.d6n), selectedItem));
    }

}
