package com.ixvatra.security.newmain.shortcut.guide;

import android.Manifest;
import android.app.Dialog;
import android.widget.TextView;

import com.alterel.configmanager.CleanConfigManager;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainScreens;
import com.yh.android.speed.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's permission guide. */
@RunWith(RobolectricTestRunner.class)
public class PhoneStorageDialogTest {
    @Rule
    public final MainScreens screens = new MainScreens();

    @Test
    public void guideAsksForTheMissingPermissionsTwiceAtMost() {
        MainActivity activity = screens.start().get();
        // The guide shows on start with no user action.
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        assertEquals(activity.getString(R.string.avd),
                ((TextView) guide.findViewById(com.umeng.umcrash.R.id.title)).getText().toString());

        // Clicking qs closes the guide and requests the permissions with code 19, READ_PHONE_STATE
        // among them.
        guide.findViewById(R.id.qs).performClick();
        assertFalse(guide.isShowing());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(19, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.READ_PHONE_STATE));

        // The answer reaches the guide, which clears its pending direct request.
        CleanConfigManager.getInstance().setHomePopFirstStart(true);
        // A new int array is all zeros, which equals PERMISSION_GRANTED, so this answers every
        // permission as granted.
        activity.onRequestPermissionsResult(19, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        assertFalse(CleanConfigManager.getInstance().getHomePopFirstStart());

        // A second start shows a new guide. The third start adds no dialog, so the guide is shown
        // at most twice.
        screens.start();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second != guide && second.isShowing());
        int shown = ShadowDialog.getShownDialogs().size();
        screens.start();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
