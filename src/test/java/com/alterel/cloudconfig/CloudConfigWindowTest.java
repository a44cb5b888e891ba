package com.alterel.cloudconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alterel.util.CameraUtils;
import com.yh.android.speed.R;
import com.yh.android.speed.ScreenShots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudConfigWindowTest {

    @Test
    public void prizeWindowShowsCenteredAndTapSharesItsPicture() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The share view maps to action 7, whose text is what gets shared.
        SparseIntArray actions = new SparseIntArray();
        actions.put(R.id.prize_share, 7);
        SparseArray<String> texts = new SparseArray<String>();
        texts.put(7, "我抽中了大奖");
        PrizeItem item = new PrizeItem(activity, actions, texts, 1, 3);

        ToastBuilder builder = new ToastBuilder(activity.getWindow().getDecorView());
        ((ViewGroup) builder.findId(R.id.a1t)).addView(item.createView(), item.getLayoutParam());
        builder.show(0, 0);
        // Runs the posted window add.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        List<View> windows = wm.getViews();
        // The newest window is the one just shown.
        View window = windows.get(windows.size() - 1);
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) window.getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, lp.type);
        assertEquals(0.6f, lp.dimAmount, 0.001f);
        ScreenShots.save(window, "PrizeWindow");

        window.findViewById(R.id.prize_share).performClick();
        File snap = new File(CameraUtils.getShareSnapPath());
        // Tapping share writes the window's picture to the share path first, so the file must be
        // non-empty.
        assertTrue(snap.length() > 0);
        // The started intent is a chooser that wraps the send intent in EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity();
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("我抽中了大奖", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.fromFile(snap), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
