package com.alterel.settings.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.alterel.hpsharelib.share.ShareHelper;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CnAboutActivityTest {
    @Test
    public void aboutScreenJobs() {
        CnAboutActivity activity = Robolectric.buildActivity(CnAboutActivity.class).setup().get();
        // The test app's version name is 1.0; it appears both here and in the update toast below.
        assertEquals("版本 (1.0)", ((TextView) activity.findViewById(R.id.fc)).getText().toString());

        activity.findViewById(R.id.fj).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalWebActivity.class.getName(), web.getComponent().getClassName());
        // LocalWebActivity chooses its page from the launch extra.
        assertEquals(1, web.getIntExtra("launch", 0));

        // share grid with one app that takes text; it opens again after it was closed
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.example.chat";
        app.activityInfo.name = "com.example.chat.Share";
        // The package manager resolves ACTION_SEND with text/plain to just this app, so the share
        // grid has one cell, at position 0.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), app);
        // cleanShareInfo is called so the grid is built from the app registered above.
        ShareHelper.cleanShareInfo();
        activity.findViewById(R.id.fd).performClick();
        MyAlertDialog first = activity.shareDialog;
        GridView grid = first.findViewById(R.id.a5p);
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.example.chat.Share", share.getComponent().getClassName());
        assertEquals(activity.getString(R.string.dap), share.getStringExtra(Intent.EXTRA_TEXT));
        // Picking a target clears shareDialog, so the next click builds a new dialog rather than
        // reusing the closed one.
        assertNull(activity.shareDialog);
        activity.findViewById(R.id.fd).performClick();
        assertNotSame(first, activity.shareDialog);

        activity.findViewById(R.id.fe).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(activity.getString(R.string.dym), clipboard.getText().toString());
        assertEquals(activity.getString(R.string.dpj), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.fi).performClick();
        // The update check reports that the current version, 1.0, is the latest.
        assertEquals(activity.getString(R.string.update_latest, "1.0"), ShadowToast.getTextOfLatestToast());

        // Five taps on this view open the dialog checked below, whose message lists CorePlugin: 0.
        for (int i = 0; i < 5; i++) {
            activity.findViewById(R.id.fb).performClick();
        }
        MyAlertDialog eggs = (MyAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(eggs.getMessageView().getText().toString().contains("CorePlugin: 0"));
    }
}
