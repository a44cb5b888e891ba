package com.alterel.settings.ui;

import android.widget.ListView;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class MessageSettingsActivityTest {
    @Test
    public void chosenValueIsStoredAndShown() {
        MessageSettingsActivity activity = Robolectric.buildActivity(MessageSettingsActivity.class).setup().get();
        // The default check interval is every 3 days.
        assertEquals("每 3 天检查一次", activity.cacheTimeText.getText().toString());

        activity.findViewById(R.id.cache_size_row).performClick();
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) dialog.findViewById(R.id.setting_option_list);
        // Position 2 of the size options stores 500 MB. Picking an item alone closes the dialog,
        // with no confirm button.
        list.performItemClick(null, 2, 2);

        assertFalse(dialog.isShowing());
        assertEquals(500, ServiceConfigManager.getInstanse(activity).getAutoCheckCacheSize());
        assertEquals("缓存超过 500 MB 时提醒", activity.cacheSizeText.getText().toString());

        activity.findViewById(R.id.cache_time_row).performClick();
        // The latest dialog is looked up again, since the first one was dismissed.
        list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.setting_option_list);
        // Position 0 of the time options stores 1, shown as a daily check.
        list.performItemClick(null, 0, 0);
        assertEquals(1, ServiceConfigManager.getInstanse(activity).getAutoCheckCacheTime());
        assertEquals("每天检查一次", activity.cacheTimeText.getText().toString());
    }
}
