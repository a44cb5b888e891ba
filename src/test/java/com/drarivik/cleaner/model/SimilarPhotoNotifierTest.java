package com.drarivik.cleaner.model;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SimilarPhotoNotifierTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    private final ServiceConfigManager config = ServiceConfigManager.getInstanse(app);

    /** The photo notification, taken off the bar so the next one can be seen. */
    private Notification takeNotification() {
        // Cancelling after reading means the next lookup of 1793 gives null unless a new notice
        // was posted.
        Notification n = shadowOf(nm).getNotification(1793);
        nm.cancel(1793);
        return n;
    }

    @Test
    public void photoNotificationsArePostedWithinTheirLimitsAndOpenTheCleaner() {
        SimilarPhotoNotifier notifier = SimilarPhotoNotifier.getInstance();
        // The screen-off size is read from the "service_config" preferences, so it is written
        // there before notifying.
        app.getSharedPreferences("service_config", Context.MODE_PRIVATE).edit()
                .putString("screen_off_similar_photo", "120MB").apply();
        notifier.notifyScreenOffSimilarPhoto(app);
        Notification screenOff = takeNotification();
        assertEquals(app.getString(R.string.bhx, "120MB", app.getString(R.string.b32)),
                screenOff.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent tap = shadowOf(screenOff.contentIntent).getSavedIntent();
        assertEquals(PluginScreenActivity.SimilarPic.class.getName(), tap.getComponent().getClassName());
        // The tap intent carries type 1. The default 0 is what a missing extra would give.
        assertEquals(1, tap.getIntExtra("notification_type_key", 0));
        // A second screen-off call in a row posts nothing, so that notice is limited to once here.
        notifier.notifyScreenOffSimilarPhoto(app);
        assertNull(takeNotification());

        // The screen-on notice is posted twice, with the size set again before each call. The
        // third try below posts nothing.
        for (int shown = 0; shown < 2; shown++) {
            config.setShowScanSimilarSizeOnScreenOn("80MB");
            notifier.notifySimilarPhoto();
            assertNotNull(takeNotification());
        }
        config.setShowScanSimilarSizeOnScreenOn("80MB");
        notifier.notifySimilarPhoto();
        assertNull(takeNotification());
    }
}
