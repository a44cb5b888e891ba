package com.alterel.screensave.ui;

import android.app.Activity;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.yh.android.speed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class BrightScreenTimeDialogTest {
    private Activity activity;
    /**
     * A one-element array lets the anonymous listener store the value the test reads.
     */
    private final String[] result = new String[1];
    private final BrightScreenTimeDialog.SelectTimeListener listener = new BrightScreenTimeDialog.SelectTimeListener() {
        @Override
        public void onResult(String time) {
            result[0] = time;
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void okSavesPickedRangeAndCallsListener() {
        // The stored form is start, then "- -", then end. Parts may be unpadded, as 7:05 shows.
        ServiceConfigManager.getInstanse(activity).setNightModeTime("22:30- -7:05");
        BrightScreenTimeDialog dialog = new BrightScreenTimeDialog();
        dialog.show(activity, listener);
        assertEquals(22, dialog.startHourPicker.getValue());
        assertEquals(30, dialog.startMinutePicker.getValue());
        assertEquals(7, dialog.endHourPicker.getValue());
        assertEquals(5, dialog.endMinutePicker.getValue());

        dialog.startHourPicker.setValue(23);
        dialog.endMinutePicker.setValue(45);
        // OK both reports the range to the listener and dismisses the dialog.
        dialog.contentView.findViewById(R.id.btn_ok).performClick();

        // The output is zero-padded, so hour 7 and minute 45 become "07:45". The start minutes,
        // left untouched, stay at 30.
        assertEquals("23:30- -07:45", result[0]);
        assertFalse(dialog.dialog.isShowing());
    }

    @Test
    public void savedTimesReadBackTheSame() {
        BrightScreenTimeDialog dialog = new BrightScreenTimeDialog();
        dialog.show(activity, listener);
        dialog.startHourPicker.setValue(21);
        dialog.startMinutePicker.setValue(9);
        dialog.endHourPicker.setValue(6);
        dialog.endMinutePicker.setValue(0);
        dialog.contentView.findViewById(R.id.btn_ok).performClick();

        // The saved range is checked two ways: through the config getters and by the pickers of a
        // fresh dialog.
        ServiceConfigManager config = ServiceConfigManager.getInstanse(activity);
        Date start = config.getNightModeStartTime();
        Date end = config.getNightModeEndTime();
        assertEquals(21, start.getHours());
        assertEquals(9, start.getMinutes());
        assertEquals(6, end.getHours());
        assertEquals(0, end.getMinutes());

        BrightScreenTimeDialog again = new BrightScreenTimeDialog();
        again.show(activity, listener);
        // The pickers show two digits, so 9 reads "09" and 0 reads "00".
        assertEquals("21", again.startHourPicker.getDisplayValue());
        assertEquals("09", again.startMinutePicker.getDisplayValue());
        assertEquals("06", again.endHourPicker.getDisplayValue());
        assertEquals("00", again.endMinutePicker.getDisplayValue());
    }
}
