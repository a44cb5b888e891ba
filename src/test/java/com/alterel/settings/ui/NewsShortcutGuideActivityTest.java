package com.alterel.settings.ui;

import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.animation.Transformation;

import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class NewsShortcutGuideActivityTest {
    @Test
    public void buttonCreatesShortcutThenShowsTip() {
        NewsShortcutGuideActivity activity = Robolectric.buildActivity(NewsShortcutGuideActivity.class).setup().get();
        // The click pins a shortcut whose intent targets NEWS_ACTIVITY, and it starts the button's
        // fade-out.
        activity.shortcutButton.performClick();

        ShortcutManager manager = activity.getSystemService(ShortcutManager.class);
        assertEquals(NewsShortcutGuideActivity.NEWS_ACTIVITY,
                manager.getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());

        // run the button's fade-out to its end
        Transformation t = new Transformation();
        // The first call fixes the start at 0 ms. 10000 ms is past the end, which hides and
        // disables the button and shows the tip.
        activity.shortcutButton.getAnimation().getTransformation(0L, t);
        activity.shortcutButton.getAnimation().getTransformation(10000L, t);

        assertEquals(View.GONE, activity.shortcutButton.getVisibility());
        assertFalse(activity.shortcutButton.isEnabled());
        assertEquals(View.VISIBLE, activity.tipText.getVisibility());
        assertEquals(activity.getString(R.string.doy), activity.tipText.getText().toString());
    }
}
