package com.alterel.splash;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.cm.plugincluster.splash.interfaces.ISplashHostModule;
import com.plug.PluginScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashHostProviderTest {

    @Test
    public void hostServicesHandOnToTheAppsHelpers() {
        Application app = RuntimeEnvironment.getApplication();
        ISplashHostModule host = SplashHostProvider.getSplashHostModule();

        Intent junk = host.getJunkManagerLauncherIntent(app);
        assertEquals(PluginScreenActivity.JunkManager.class.getName(), junk.getComponent().getClassName());
        // fromtype is put as a byte, so it is read with getByteExtra. The host sets it to 50.
        assertEquals(50, junk.getByteExtra("fromtype", (byte) 0));
        // The int passed in is returned under the ":FROM" extra.
        assertEquals(91, host.getMainDefaultFromSplashActIntent(app, 91).getIntExtra(":FROM", 0));

        // Each flag starts false in a fresh test and reads back whatever was set.
        assertFalse(host.getServiceCfgSplashingIsCopyHftolc(app));
        host.setServiceCfgSplashingIsCopyHftolc(app, true);
        assertTrue(host.getServiceCfgSplashingIsCopyHftolc(app));
        host.setServiceCfgSwipeGuideShowed(app, true);
        assertTrue(host.getServiceCfgSwipeGuideShowed(app));

        assertFalse(host.checkRoot());
        assertFalse(host.isLockerEntryEnabled());
        assertTrue(host.isVersionReplacePreVerionNull());
        assertNull(host.getLocaleManagerDrawable());

        // One hour ahead keeps the alarm in the future.
        long at = System.currentTimeMillis() + 3600000L;
        host.setNextPreloadSplashAdAlarm(at);
        // A second call replaces the first alarm rather than adding another: one alarm remains, at
        // the later time.
        host.setNextPreloadSplashAdAlarm(at + 1000);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(at + 1000, alarms.getNextScheduledAlarm().getTriggerAtMs());

        // Even when started from the application context, the URL is passed under the "url" extra.
        host.startMarketAppWebActivityForResult(app, "https://example.com/app");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals("https://example.com/app", web.getStringExtra("url"));
    }
}
