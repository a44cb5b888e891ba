package com.alterel.ui.floatwindow.ui;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.WindowManager;

import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShortcutWindowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void boostAndPhotoTilesOpenTheirScreensAndIgnoreWindowShows() {
        // Each tile id gives a controller whose click starts its own screen with its own source
        // extra.
        ShortcutController boost = ShortcutController.create(app, 21, 0);
        boost.onClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginScreenActivity.ProcessManager.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("from_where", 0));
        ShortcutController.create(app, 18, 0).onClick();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(PluginScreenActivity.SimilarPic.class.getName(), started.getComponent().getClassName());
        // fromtype is sent as a byte extra, so it must be read with getByteExtra. getIntExtra
        // would return only the default.
        assertEquals(9, started.getByteExtra("fromtype", (byte) 0));

        SimilarIgnoreBuilder builder = new SimilarIgnoreBuilder();
        // show must add exactly one view as an application panel with animation style gh. close
        // must remove it.
        builder.show(0, 0);
        // The shadow window manager lists the views attached through it, which is what these
        // checks rely on.
        ShadowWindowManagerImpl wm = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        assertEquals(1, wm.getViews().size());
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) wm.getViews().get(0).getLayoutParams();
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, params.type);
        assertEquals(R.style.gh, params.windowAnimations);
        builder.close();
        assertTrue(wm.getViews().isEmpty());
    }
}
