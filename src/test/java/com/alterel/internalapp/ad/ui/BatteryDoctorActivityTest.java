package com.alterel.internalapp.ad.ui;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;

import com.alterel.base.widget.ProgressBtnView;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BatteryDoctorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void headerTakesTheBatteryColourButtonFollowsTheDownloadAndExitAsksFirst() {
        // The sticky battery broadcast has to be sent before the activity is built, so the page
        // reads level 15 of 100 when it is created. The assertions expect that level to use the
        // low colour.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 15).putExtra(BatteryManager.EXTRA_SCALE, 100));
        BatteryDoctorActivity page = Robolectric.buildActivity(BatteryDoctorActivity.class).setup().get();
        assertEquals(BatteryView.COLOR_LOW, ((ColorDrawable) page.findViewById(R.id.bd_header).getBackground()).getColor());
        assertEquals(BatteryView.COLOR_LOW, page.getWindow().getStatusBarColor());

        ProgressBtnView button = page.findViewById(R.id.bd_download);
        assertEquals(app.getString(R.string.rl), button.getText().toString());
        button.performClick();
        // The text is read only after the main looper has run whatever the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0%", button.getText().toString());

        page.findViewById(R.id.bd_menu).performClick();
        // Clicking the popup opens the exit dialog. The page is expected to finish only after that
        // dialog's positive button is pressed.
        shadowOf(app).getLatestPopupWindow().getContentView().performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
    }
}
