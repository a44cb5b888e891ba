package com.alterel.softmgr.activity;

import android.os.Looper;
import android.view.View;

import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SoftwareMgrActivityTest {

    @Test
    public void pluginInstallFailsToRetryViewAndRetryLoadsAgain() {
        SoftwareMgrActivity activity = Robolectric.buildActivity(SoftwareMgrActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View failed = activity.findViewById(R.id.of);
        View loading = activity.findViewById(R.id.og);
        assertEquals(View.VISIBLE, failed.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.a_k).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, failed.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, failed.getVisibility());

        activity.findViewById(com.umeng.umcrash.R.id.title).performClick();
        assertTrue(activity.isFinishing());
    }
}
