package com.alterel.appwidget;

import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.ixvatra.security.splash.SplashAdActivity;
import com.yh.android.speed.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MemoryWidgetTest.ShadowWidgetManagerByProvider.class)
public class MemoryWidgetTest {
    /**
     * 1L << 30 is 1073741824 bytes.
     */
    private static final long GB = 1L << 30;
    private final Application app = RuntimeEnvironment.getApplication();
    private final ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
    private ShadowAppWidgetManager widgets;

    /** The providers update by component; the default shadow only takes widget ids. */
    @Implements(AppWidgetManager.class)
    public static class ShadowWidgetManagerByProvider extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // Forwards to every widget id of that provider, so views sent by component reach the
            // widgets made by createWidget.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @Before
    public void setUp() {
        // The shadow registered in @Config, which is used for createWidget and getViewFor.
        widgets = Shadow.extract(AppWidgetManager.getInstance(app));
    }

    private void setMemory(long total, long free) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = free;
        shadowOf(am).setMemoryInfo(info);
    }

    private void runService(Intent intent) {
        // Start id 1. onStartCommand runs synchronously here.
        Robolectric.buildService(WidgetService.class, intent).create().startCommand(0, 1);
    }

    /** Puts a widget on the home screen and runs the service start it asks for. */
    private View addWidget(Class<? extends android.appwidget.AppWidgetProvider> provider, int layout) {
        // Adding a widget can start several services. Starts are skipped until the add-widget
        // action. If none was queued, the null start ends the test with a NullPointerException.
        int id = widgets.createWidget(provider, layout);
        Intent started;
        while (!WidgetService.ACTION_ADD_NEW_WIDGET.equals((started = shadowOf(app).getNextStartedService()).getAction())) {
        }
        runService(started);
        return widgets.getViewFor(id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String indicator(View root) {
        return ((TextView) ((ViewGroup) root.findViewById(R.id.zu)).getChildAt(0)).getText().toString();
    }

    @Test
    public void addedWidgetShowsRealMemoryAndWarnsAbove90Percent() {
        // 4 GB total with 1 GB free: 3.0GB used, 1.0GB free, 75% full.
        setMemory(4 * GB, GB);
        View black = addWidget(MainAppWidgetBlackProvider.class, R.layout.eg);
        assertEquals(app.getString(R.string.dz1, "3.0GB"), text(black, R.id.zw));
        assertEquals(app.getString(R.string.dz0, "1.0GB"), text(black, R.id.zx));
        assertEquals(75, ((ProgressBar) black.findViewById(R.id.a03)).getProgress());
        // Below 90% the indicator reads OK.
        assertEquals(app.getString(R.string.wg_ok), indicator(black));

        // 10 GB total with 0.5 GB free: 95% full, above 90%, so the indicator warns.
        setMemory(10 * GB, GB / 2);
        // start only queues the service. Running that start refreshes the existing widget.
        WidgetService.start(app);
        runService(shadowOf(app).getNextStartedService());
        assertEquals(95, ((ProgressBar) black.findViewById(R.id.a03)).getProgress());
        assertEquals(app.getString(R.string.wg_high), indicator(black));
    }

    @Test
    public void boostEndsBackgroundAppsAndSweepsGaugeToNewUse() throws Exception {
        setMemory(4 * GB, GB);
        View white = addWidget(MainAppWidgetWhiteProvider.class, R.layout.ef);
        // One cached background app, for the boost to end.
        ActivityManager.RunningAppProcessInfo other = new ActivityManager.RunningAppProcessInfo();
        other.processName = "other.app";
        other.pkgList = new String[] {"other.app"};
        other.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(other));
        // After the boost, 2 GB of 4 GB is free, so the gauge should settle at 50%.
        setMemory(4 * GB, 2 * GB);

        runService(new Intent(WidgetService.ACTION_FASTCLEAN).putExtra(":widclickat", "widfrom=1&clickat=2"));
        // Reads the package the shadow recorded as ended in the background.
        assertEquals("other.app", ReflectionHelpers.getStaticField(ShadowActivityManager.class, "backgroundPackage"));
        ProgressBar gauge = (ProgressBar) white.findViewById(R.id.a03);
        // The gauge sweeps on another thread. It is polled every 100 ms, up to 200 times (about 20
        // s), until it reaches 50.
        for (int i = 0; i < 200 && gauge.getProgress() != 50; i++) {
            Thread.sleep(100);
        }
        assertEquals(50, gauge.getProgress());
        assertEquals(app.getString(R.string.dz1, "2.0GB"), text(white, R.id.zw));
    }

    @Test
    public void tapOnIdleLayoutOpensTheApp() {
        // With no widget added, the plain service intent opens the splash screen.
        runService(WidgetService.getServiceIntent(app));
        assertEquals(SplashAdActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
