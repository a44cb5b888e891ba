package com.ixvatra.security.newmain.doubleleven;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.yh.android.speed.R;
import com.yh.android.speed.ScreenShots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics makes ScreenShots.save draw real pixels instead of a blank bitmap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReturnOldVersionDialogTest {

    @Test
    public void showsTextAndRecordsTheButtonThatClosedIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReturnOldVersionDialog dialog = new ReturnOldVersionDialog(activity);
        dialog.text = "活动已结束，要返回旧版界面吗？";
        dialog.show();
        // Idling after show lets the dialog build its views, so the message view exists and holds
        // the text.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialog.text, ((TextView) dialog.findViewById(R.id.return_old_version_message)).getText().toString());
        // The screenshot is taken while the dialog is still open, before any button closes it.
        ScreenShots.save(dialog.getWindow().getDecorView(), "ReturnOldVersionDialog");

        // This button must both record 3 in selectStatue and dismiss the dialog.
        dialog.findViewById(R.id.vq).performClick();
        assertEquals(3, dialog.selectStatue);
        assertFalse(dialog.isShowing());
    }
}
