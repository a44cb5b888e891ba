package com.alterel.settings.ui;

import android.os.Looper;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HonorHallActivityTest {
    @Test
    public void showsTextFadingIn() {
        HonorHallActivity activity = Robolectric.buildActivity(HonorHallActivity.class).setup().get();
        TextView text = activity.findViewById(R.id.j9);
        assertTrue(text.getText().length() > 0);

        // After 50 ms the text is visible and its fade-in animation is attached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(View.VISIBLE, text.getVisibility());
        Transformation t = new Transformation();
        // getTransformation takes an absolute time in ms. Alpha is expected to be 0.1 at 1000 and
        // 1 by 3000, within 0.01.
        text.getAnimation().getTransformation(1000L, t);
        assertEquals(0.1f, t.getAlpha(), 0.01f);
        text.getAnimation().getTransformation(3000L, t);
        assertEquals(1f, t.getAlpha(), 0.01f);

        activity.findViewById(R.id.f9).performClick();
        assertTrue(activity.isFinishing());
    }
}
