package com.alterel.settings.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.CheckBox;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationAllowActivityTest {
    @Test
    public void confirmRecordsChoiceAndCloses() {
        LocationAllowActivity activity = Robolectric.buildActivity(LocationAllowActivity.class).setup().get();
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        // The id is taken from com.umeng.umcrash.R. It must hold the same value as the dialog's
        // check box for this lookup to work.
        CheckBox agree = dialog.findViewById(com.umeng.umcrash.R.id.checkbox);
        // The box starts checked, so confirming without touching it records consent.
        assertTrue(agree.isChecked());

        // Confirming stores KEY_LOCATION_ALLOWED as true, sets RESULT_OK, finishes the activity
        // and dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(ServiceConfigManager.getInstanse(activity)
                .getBooleanValue(LocationAllowConfirmListener.KEY_LOCATION_ALLOWED, false));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
