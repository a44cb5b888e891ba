package com.alterel.ui.settings;

import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WidgetGuideActivityTest {

    @Test
    public void createPinsTheOneTapShortcutPagesSwapDotsAndBottomBarCloses() {
        WidgetGuideActivity activity = Robolectric.buildActivity(WidgetGuideActivity.class).setup().get();
        // Drains work posted during setup before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pa);
        assertEquals(2, pager.getAdapter().getCount());

        View create = activity.findViewById(R.id.m8);
        assertEquals(activity.getString(R.string.dox), ((TextView) create).getText().toString());
        // A tap pins one shortcut labelled one_tap_label. It disables the button while the pin is
        // pending.
        create.performClick();
        List<ShortcutInfo> pinned = activity.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals(activity.getString(R.string.one_tap_label), pinned.get(0).getShortLabel().toString());
        assertTrue(activity.isOneTapPending());
        assertFalse(create.isEnabled());
        // The status text appears only after a delay, and two seconds of looper time reach it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView status = (TextView) activity.findViewById(R.id.m7);
        assertEquals(View.VISIBLE, status.getVisibility());
        assertEquals(activity.getString(R.string.doy), status.getText().toString());

        // On page 1 the dots swap: pc shows yy and pb shows a1a.
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.yy, shadowOf(((ImageView) activity.findViewById(R.id.pc)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.a1a, shadowOf(((ImageView) activity.findViewById(R.id.pb)).getDrawable()).getCreatedFromResId());

        // gk closes the screen from the bottom bar.
        activity.findViewById(R.id.gk).performClick();
        assertTrue(activity.isFinishing());
    }
}
