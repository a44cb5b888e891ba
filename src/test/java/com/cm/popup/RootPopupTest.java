package com.cm.popup;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.yh.android.speed.R;
import com.yh.android.speed.ScreenShots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RootPopupTest {

    @Test
    public void popupShowsWhileRootIsAskedThenReportsRefusal() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> events = new ArrayList<String>();
        RootPopup popup = new RootPopup(activity);
        popup.setListener(new RootPopup.RootPopupListener() {
            @Override
            public void onStep(int step) {
                events.add("step" + step);
            }

            @Override
            public void onMessage(String msg) {
                events.add(msg);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        });

        popup.show(activity.getWindow().getDecorView(), false);
        assertTrue(popup.isShowing());
        // The popup field is read directly, which works because the test is in the same package.
        TextView text = popup.popup.getContentView().findViewById(R.id.agv);
        assertEquals(activity.getString(R.string.csa), text.getText().toString());
        ScreenShots.save(popup.popup.getContentView().getRootView(), "RootPopup");

        // Running queued main-thread work lets the root request finish. Here it is refused, so the
        // listener gets step 3, then finish, and the popup closes.
        shadowOf(Looper.getMainLooper()).idle();
        // Order matters: the step comes before finish, and no message is sent.
        assertEquals(Arrays.asList("step3", "finish"), events);
        assertFalse(popup.isShowing());
    }
}
