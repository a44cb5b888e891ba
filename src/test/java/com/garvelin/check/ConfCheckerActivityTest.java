package com.garvelin.check;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ConfCheckerActivityTest {
    @Test
    public void asksWhileOtherBuildInstalledAndClosesOnceGone() {
        Application app = RuntimeEnvironment.getApplication();
        // The other package must be absent at first, or the check below proves nothing.
        assertFalse(ConfCheckerActivity.isConflictAppInstalled(app));
        PackageInfo other = new PackageInfo();
        other.packageName = ConfCheckerActivity.conflictPackage;
        shadowOf(app.getPackageManager()).installPackage(other);

        ActivityController<ConfCheckerActivity> controller = Robolectric.buildActivity(ConfCheckerActivity.class).setup();
        MyAlertDialog dialog = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button starts the system uninstall (ACTION_DELETE with a package: URI). It
        // leaves the dialog open and the activity running.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:" + ConfCheckerActivity.conflictPackage, uninstall.getDataString());
        assertTrue(dialog.isShowing());
        assertFalse(controller.get().isFinishing());

        shadowOf(app.getPackageManager()).removePackage(ConfCheckerActivity.conflictPackage);
        // Pausing and resuming makes the activity check again. With the package gone it finishes.
        controller.pause().resume();
        assertTrue(controller.get().isFinishing());
    }
}
