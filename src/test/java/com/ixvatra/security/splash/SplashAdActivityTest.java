package com.ixvatra.security.splash;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;

import com.alterel.configmanager.CleanConfigManager;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.newmain.headerview.HeaderViewHelper;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {
    /**
     * Starts are read from the application's shadow. It also records the start made by
     * startMainWithFrom on the application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private SplashAdActivity launch(Intent intent) {
        SplashAdActivity activity = Robolectric.buildActivity(SplashAdActivity.class, intent).setup().get();
        // One second on the main looper lets delayed starts from the splash run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private void assertMain(Intent intent, int from) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 tells a missing extra apart from 0, which the permission variant
        // expects.
        assertEquals(from, intent.getIntExtra(":FROM", -1));
    }

    @Test
    public void newInstallShowsConsentAndAgreeOpensMain() {
        // On a fresh install nothing is started. The consent page shows with its image set.
        SplashAdActivity activity = launch(null);
        assertNull(nextStarted());
        assertNotNull(((ImageView) activity.findViewById(R.id.aiz)).getDrawable());

        // Agreeing opens main with from 281 and finishes the splash.
        activity.findViewById(R.id.aj5).performClick();
        assertMain(nextStarted(), 281);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentGivenOpensMainThroughAdFallback() {
        // All three records together make a launch skip the consent page.
        CleanConfigManager cfg = CleanConfigManager.getInstance(app);
        cfg.recordPrivacyAgreed();
        cfg.recordEulaAgreed();
        cfg.setSplashPassed(true);

        SplashAdActivity activity = launch(null);
        // No consent button exists, so the consent page was not inflated.
        assertNull(activity.findViewById(R.id.aj5));
        assertMain(nextStarted(), 281);
        // Main is started once only, not once more by the fallback.
        assertNull(nextStarted());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void consentPageShowsUntilAgreed() {
        SplashAdActivity first = launch(null);
        // Closing with aj6 records nothing, so the next launch shows consent again.
        first.findViewById(R.id.aj6).performClick();
        assertTrue(first.isFinishing());
        assertNull(nextStarted());

        launch(null).findViewById(R.id.aj5).performClick();
        // This drains main's start so the third launch is checked on its own starts.
        nextStarted();

        SplashAdActivity third = launch(null);
        assertNull(third.findViewById(R.id.aj5));
        assertMain(nextStarted(), 281);
    }

    @Test
    public void linksOpenLocalWebPagesAndDeclineStays() {
        SplashAdActivity activity = launch(null);
        // The privacy and agreement links open the local web page with launch 5 and launch 6.
        activity.findViewById(R.id.aj9).performClick();
        Intent privacy = nextStarted();
        assertEquals("com.alterel.settings.ui.LocalWebActivity", privacy.getComponent().getClassName());
        assertEquals(5, privacy.getIntExtra("launch", 0));
        activity.findViewById(R.id.aja).performClick();
        assertEquals(6, nextStarted().getIntExtra("launch", 0));

        // Declining starts nothing, keeps the page open and leaves the privacy policy still
        // needed.
        activity.findViewById(R.id.aj2).performClick();
        assertNull(nextStarted());
        assertFalse(activity.isFinishing());
        assertTrue(CleanConfigManager.getInstance(app).isPrivacyPolicyNeeded());
    }

    /**
     * This shadow forces the permission layout on. instrumentedPackages lets Robolectric shadow
     * the app's own HeaderViewHelper.
     */
    @Implements(HeaderViewHelper.class)
    public static class PermissionLayoutOn {
        @Implementation
        public static boolean isPermissionLayoutEnabled() {
            return true;
        }
    }

    @Test
    @Config(shadows = PermissionLayoutOn.class, instrumentedPackages = "com.ixvatra.security.newmain.headerview")
    public void permissionVariantAsksThenOpensMainWhateverTheAnswer() {
        SplashAdActivity activity = launch(null);
        // The click both records privacy as agreed and requests permissions with code 504.
        activity.findViewById(R.id.ajk).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(504, request.requestCode);
        assertFalse(CleanConfigManager.getInstance(app).isPrivacyPolicyNeeded());
        // The first queued start is the permission request itself. Nothing else follows until the
        // answer comes.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextStarted().getAction());
        assertNull(nextStarted());

        // Every permission denied still opens main, with from 0.
        int[] denied = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(504, request.requestedPermissions, denied);
        assertMain(nextStarted(), 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startMainWithFromOpensMainThroughSplash() {
        CleanConfigManager cfg = CleanConfigManager.getInstance(app);
        cfg.recordPrivacyAgreed();
        cfg.recordEulaAgreed();
        cfg.setSplashPassed(true);

        // Main is reached through the splash. The splash intent carries 105 on to main.
        SplashAdActivity.startMainWithFrom(app, 105);
        Intent splash = nextStarted();
        assertEquals(SplashAdActivity.class.getName(), splash.getComponent().getClassName());
        launch(splash);
        assertMain(nextStarted(), 105);
    }
}
