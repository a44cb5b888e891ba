package com.cm.floatwindow;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yh.android.speed.R;
import com.yh.android.speed.ScreenShots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RootOverlayTest {

    /**
     * Windows added through the application's window manager, as Robolectric's shadow records
     * them. The tests below count them to see an overlay appear and go.
     */
    private static List<View> windows() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        return wm.getViews();
    }

    @Test
    public void bottomTipShowsDefaultTextAndSkipClosesIt() throws Exception {
        RootTipOverlay.sourceType = "MainActivity";
        RootTipOverlay tip = new RootTipOverlay();
        tip.show();
        assertTrue(tip.addViewWithTimeout(-1));
        assertEquals(1, windows().size());
        View view = windows().get(0);
        String content = RuntimeEnvironment.getApplication().getString(R.string.cs8);
        assertEquals(content, ((TextView) view.findViewById(R.id.ah3)).getText().toString());
        // Runs queued main-thread work so the view is laid out before the screenshot.
        shadowOf(Looper.getMainLooper()).idle();
        ScreenShots.save(view, "RootTipOverlay");

        view.findViewById(R.id.ah5).performClick();
        assertTrue(windows().isEmpty());
    }

    @Test
    public void pointerShowsOverKnownRootManagerAndGoesOnTime() throws Exception {
        RootAppOverlay overlay = new RootAppOverlay();
        overlay.show("com.unknown.app", "t", "c");
        // An unknown package gets no pointer, so nothing is added.
        assertFalse(overlay.addViewWithTimeout(1000));

        overlay.show("com.kingroot.kinguser", "<b>点这里</b>", "授予权限");
        assertTrue(overlay.addViewWithTimeout(1000));
        View view = windows().get(0);
        assertEquals("点这里", ((TextView) view.findViewById(R.id.ah2)).getText().toString());
        // At half of the 1000 ms timeout the pointer must still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ScreenShots.save(view, "RootAppOverlay");
        assertEquals(1, windows().size());

        // Another 500 ms reaches the 1000 ms timeout, after which the window is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(windows().isEmpty());
    }
}
