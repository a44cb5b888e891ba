package com.alterel.internalapp.ad.ui;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.PopupWindow;

import com.alterel.base.widget.ProgressBtnView;
import com.alterel.ui.app.provider.download.DownloadUtils;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BatteryDoctorCardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this service records enqueued requests, so the test can count them and later
     * mark one successful.
     */
    private final DownloadManager dm = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);

    @Test
    public void buttonFollowsTheDownloadAndMenuAndBackReturnTheirResult() {
        BatteryDoctorCardActivity card = Robolectric.buildActivity(BatteryDoctorCardActivity.class).setup().get();
        ProgressBtnView button = card.findViewById(R.id.h8);
        assertEquals(app.getString(R.string.awa), button.getText().toString());

        // Each click moves the button on: the first starts the download at 0%, the second pauses
        // it, and the third resumes it.
        click(button);
        assertEquals("0%", button.getText().toString());
        click(button);
        assertEquals(app.getString(R.string.aw9), button.getText().toString());
        // Paused with bytes loaded before the download's size was known.
        ContentValues loaded = new ContentValues();
        loaded.put("current_bytes", 30);
        // A null selection updates every row of the provider, which here is the one download the
        // first click created.
        app.getContentResolver().update(DownloadUtils.CONTENT_URI, loaded, null, null);
        click(button);
        // With bytes loaded but no total size, the resumed button still reads 0%. A count of 1
        // shows that resuming did not enqueue a second request.
        assertEquals("0%", button.getText().toString());
        assertEquals(1, shadowOf(dm).getRequestCount());

        // The status is set before the broadcast is sent, so the receiver sees a successful
        // download. Idling then delivers the broadcast on the main looper.
        shadowOf(shadowOf(dm).getRequest(dmId())).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, dmId()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.aue), button.getText().toString());
        assertEquals(app.getString(R.string.djc) + app.getString(R.string.bd_app_name), ShadowToast.getTextOfLatestToast());

        card.findViewById(R.id.h5).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        menu.getContentView().performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
        assertTrue(shadowOf(card).getResultIntent().getBooleanExtra("ignore", false));

        // A fresh activity is used because the first one already holds a result. The extra is read
        // with a default of true, so a missing extra fails the check.
        BatteryDoctorCardActivity again = Robolectric.buildActivity(BatteryDoctorCardActivity.class).setup().get();
        again.findViewById(R.id.gk).performClick();
        assertTrue(again.isFinishing());
        assertEquals(false, shadowOf(again).getResultIntent().getBooleanExtra("ignore", true));
    }

    private void click(ProgressBtnView button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the DownloadManager id from the first provider row. The test only ever creates one
     * download.
     */
    private long dmId() {
        Cursor c = app.getContentResolver().query(DownloadUtils.CONTENT_URI, new String[] {"dm_id"}, null, null, null);
        c.moveToFirst();
        long id = c.getLong(0);
        c.close();
        return id;
    }
}
