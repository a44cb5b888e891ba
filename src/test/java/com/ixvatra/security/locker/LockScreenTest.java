package com.ixvatra.security.locker;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.Switch;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.locker.settings.LockerConfigHelper;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @Test
    public void screenOffPostsNotificationThatOpensLockerUnlessTurnedOff() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The broadcast is handled on the main looper, which must be idled before the notification
        // is looked up.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();

        // Looked up by both tag and id, so the same id under another tag would not match.
        Notification n = shadowOf(nm).getNotification("XX_TAG1", 10101);
        assertNotNull(n);
        // The locker opens through the full-screen intent, not the content intent.
        Intent opened = shadowOf(n.fullScreenIntent).getSavedIntent();
        assertEquals(CtwzActivity.class.getName(), opened.getComponent().getClassName());
        // The notification is cancelled within a second of being posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(nm).getNotification("XX_TAG1", 10101));

        // This setting stays off for the rest of this test. With it off, screen-off posts nothing.
        LockerConfigHelper.setHostLockerSettingOn(false);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(nm).getNotification("XX_TAG1", 10101));
    }

    @Test
    public void lockerShowsOverKeyguardWithoutAdAndStartsShortcuts() {
        // Turns on the clean button's red dot, which the locker shows. The boost dot stays hidden.
        ServiceConfigManager.getInstance().setHostLockeButtonCleanRed(true);
        CtwzActivity locker = Robolectric.buildActivity(CtwzActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // FLAG_SHOW_WHEN_LOCKED lets the locker appear over the keyguard.
        assertNotEquals(0, locker.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        assertEquals(View.VISIBLE, locker.findViewById(R.id.locker_clean_dot).getVisibility());
        assertEquals(View.GONE, locker.findViewById(R.id.locker_boost_dot).getVisibility());
        // the ad stand-in never fills: both fetches failed and the card stays empty
        assertEquals(0, locker.mAdContainer.getChildCount());
        assertTrue(LockerConfigHelper.isAdShowTimeExpired());

        locker.findViewById(R.id.locker_clean).performClick();
        Intent junk = shadowOf(locker).getNextStartedActivity();
        assertEquals(PluginScreenActivity.JunkManager.class.getName(), junk.getComponent().getClassName());
        // fromtype is a byte extra, so it must be read with the byte getter. An int getter would
        // return its default.
        assertEquals(124, junk.getByteExtra("fromtype", (byte) 0));
        // Starting a shortcut closes the locker, so a second locker is built to reach the settings
        // button.
        assertTrue(locker.isFinishing());

        CtwzActivity again = Robolectric.buildActivity(CtwzActivity.class).setup().get();
        again.findViewById(R.id.locker_setting).performClick();
        Intent setting = shadowOf(again).getNextStartedActivity();
        assertEquals(HostLockerSettingActivity.class.getName(), setting.getComponent().getClassName());

        // The settings screen is started with the very intent the locker sent.
        HostLockerSettingActivity settings = Robolectric.buildActivity(HostLockerSettingActivity.class, setting).setup().get();
        Switch toggle = settings.findViewById(R.id.locker_setting_switch);
        // The switch mirrors the setting. One click turns it off in LockerConfigHelper.
        assertTrue(toggle.isChecked());
        toggle.performClick();
        assertFalse(LockerConfigHelper.isHostLockerSettingOn());
    }
}
