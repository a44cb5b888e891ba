package com.alterel.settings.ui;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FloatSettingIntroBuilderTest {
    @Test
    public void showsOnlyWhenFloatWindowIsLauncherOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FloatSettingIntroBuilder builder = new FloatSettingIntroBuilder(activity);
        View pointer = builder.findId(R.id.vg);

        // With the launcher-only setting off, showIntro attaches nothing to the window.
        builder.showIntro();
        assertFalse(pointer.isAttachedToWindow());

        ServiceConfigManager.getInstanse(activity).setFloatWindowOnlyInLauncher(true);
        builder.showIntro();
        // The looper is advanced 100 ms so that anything showIntro posts with a delay up to that
        // has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(pointer.isAttachedToWindow());
        assertEquals(View.VISIBLE, pointer.getVisibility());
        assertTrue(((AnimationDrawable) pointer.getBackground()).isRunning());
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) pointer.getRootView().getLayoutParams();
        // The window sits at 72% of the screen height, truncated; for example, 1920 px gives y =
        // 1382.
        assertEquals((int) (height * 0.72f), params.y);

        // Tapping the pointer removes its window and clears floatShown.
        pointer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pointer.isAttachedToWindow());
        assertFalse(builder.floatShown);
    }
}
