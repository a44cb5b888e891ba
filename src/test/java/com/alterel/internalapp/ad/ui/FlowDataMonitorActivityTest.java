package com.alterel.internalapp.ad.ui;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTrafficStats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FlowDataMonitorActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheMobileDataUsedOrTipsWhenNoneIsCounted() throws Exception {
        // 3 MB received plus 1 MB sent gives 4 MB, shown as "4.00MB".
        ShadowTrafficStats.setMobileRxBytes(3 * 1024 * 1024);
        ShadowTrafficStats.setMobileTxBytes(1024 * 1024);
        ActivityController<FlowDataMonitorActivity> controller = Robolectric.buildActivity(FlowDataMonitorActivity.class).setup();
        FlowDataMonitorActivity page = controller.get();
        // The result appears only after work off the main thread, so the test polls until the view
        // is visible.
        waitUntilShown(page.resultContainer);
        assertEquals("4.00MB", ((TextView) page.findViewById(R.id.fd_used)).getText().toString());
        assertEquals(View.VISIBLE, page.progressLayout.getVisibility());
        controller.destroy();

        // With the counters back at their defaults, the page shows the status and tip text and
        // hides the progress layout.
        ShadowTrafficStats.restoreDefaults();
        page = Robolectric.buildActivity(FlowDataMonitorActivity.class).setup().get();
        waitUntilShown(page.findViewById(R.id.yj));
        assertEquals(app.getString(R.string.b5b), page.statusText.getText().toString());
        assertEquals(app.getString(R.string.b58), page.tipContentText.getText().toString());
        assertEquals(View.GONE, page.progressLayout.getVisibility());
    }

    /**
     * Polls up to 1000 times at 20 ms, about 20 seconds, running main-looper tasks each round. A
     * timeout does not fail here; the assertions that follow catch it.
     */
    private static void waitUntilShown(View view) throws InterruptedException {
        for (int i = 0; i < 1000 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
