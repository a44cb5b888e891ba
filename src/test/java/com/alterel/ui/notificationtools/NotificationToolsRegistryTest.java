package com.alterel.ui.notificationtools;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.ui.notificationtools.ui.RouteActivity;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationToolsRegistryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * The toolbar is looked up by its fixed id, so each repost replaces the same notification.
     */
    private Notification toolbar() {
        return shadowOf(nm).getNotification(NotificationToolsRegistry.NOTIFY_ID);
    }

    /**
     * Inflates the RemoteViews so that the row's texts and slots can be read.
     */
    private View show(Notification n) {
        return n.contentView.apply(app, new FrameLayout(app));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void appStartPostsToolbarWhoseTileOpensItsScreen() {
        // The toolbar is posted after app start. Three seconds of looper time is enough for it to
        // appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Notification n = toolbar();
        assertEquals(Notification.FLAG_ONGOING_EVENT, n.flags & Notification.FLAG_ONGOING_EVENT);
        View row = show(n);
        assertEquals(app.getString(R.string.c64), text(row, R.id.nt_text1));
        assertEquals(app.getString(R.string.c68), text(row, R.id.nt_text2));
        assertEquals(app.getString(R.string.c65), text(row, R.id.nt_text3));
        assertEquals(app.getString(R.string.c6b), text(row, R.id.nt_text4));
        assertEquals(app.getString(R.string.b3r), text(row, R.id.nt_text5));
        // Five tiles are filled in, and slot 6 stays hidden.
        assertEquals(View.GONE, row.findViewById(R.id.nt_slot6).getVisibility());

        // Tiles go through RouteActivity, which then starts the real screen. Slot 3 leads to the
        // junk manager.
        row.findViewById(R.id.nt_slot3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(RouteActivity.class.getName(), route.getComponent().getClassName());
        RouteActivity activity = Robolectric.buildActivity(RouteActivity.class, route).setup().get();
        Intent junk = shadowOf(activity).getNextStartedActivity();
        assertEquals(PluginScreenActivity.JunkManager.class.getName(), junk.getComponent().getClassName());
    }

    @Test
    public void toolbarIsPostedAgainOnlyWhenItsDataChanges() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Notification first = toolbar();
        // A minute with no change in data must not repost, so the same Notification object is
        // still there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertSame(first, toolbar());

        // 600L << 20 is 600 × 1,048,576 = 629,145,600 bytes, which is shown as "600MB".
        ServiceConfigManager.getInstance().setJunkSizeForNewMainHeader(600L << 20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Notification changed = toolbar();
        assertNotSame(first, changed);
        View row = show(changed);
        assertEquals(app.getString(R.string.c6c, "600MB"), text(row, R.id.nt_problem_text));
        // With this junk size, tile 3 switches to text c66 in red 0xFFF44336.
        assertEquals(app.getString(R.string.c66), text(row, R.id.nt_text3));
        assertEquals(0xFFF44336, ((TextView) row.findViewById(R.id.nt_text3)).getCurrentTextColor());
    }
}
