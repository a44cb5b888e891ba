package com.alterel.softmgr.activity;

import android.os.Looper;
import android.view.View;

import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoftwareMgrActivityTest {

    @Test
    public void pluginInstallFailsToRetryViewAndRetryLoadsAgain() {
        ActivityController<SoftwareMgrActivity> controller = Robolectric.buildActivity(SoftwareMgrActivity.class).setup();
        SoftwareMgrActivity activity = controller.get();
        // Under Robolectric the plugin install fails, so after idling the retry view shows and no
        // activity is started.
        shadowOf(Looper.getMainLooper()).idle();
        View failed = activity.findViewById(R.id.of);
        View loading = activity.findViewById(R.id.og);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Retry switches to loading at once; the next idle lets the load fail again.
        activity.findViewById(R.id.a_k).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, failed.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failed.getVisibility());

        // Back on the screen, the spinner runs its turns, then the retry view is back.
        controller.pause().resume();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Ten seconds covers the spinner's timed turns before the retry view returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, failed.getVisibility());

        // Clicking the view with this title id closes the activity.
        activity.findViewById(com.umeng.umcrash.R.id.title).performClick();
        assertTrue(activity.isFinishing());
    }
}
