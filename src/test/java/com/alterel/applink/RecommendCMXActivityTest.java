package com.alterel.applink;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RecommendCMXActivityTest {
    @Test
    public void confirmOpensDownloadPageAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // launchActivity returns true and starts the activity, and the test builds the activity
        // from that launch intent.
        assertTrue(RecommendCMXActivity.launchActivity(app));
        Intent launch = shadowOf(app).getNextStartedActivity();
        ActivityController<RecommendCMXActivity> controller =
                Robolectric.buildActivity(RecommendCMXActivity.class, launch).setup();

        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work the confirm button posted before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(RecommendCMXConfirmListener.DOWNLOAD_PAGE, browser.getDataString());
        assertFalse(dialog.isShowing());
        assertTrue(controller.get().isFinishing());

        // Destroying the activity kills its own process. The shadow only records the kill.
        controller.destroy();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
