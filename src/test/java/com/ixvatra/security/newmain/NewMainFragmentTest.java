package com.ixvatra.security.newmain;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alterel.base.util.concurrent.BackgroundThread;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.configmanager.UIConfigManager;
import com.alterel.util.CpuUiUtilsProxy;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainScreens;
import com.ixvatra.security.main.tips.MainTipsView;
import com.ixvatra.security.newmain.guide.HighLineView;
import com.ixvatra.security.newmain.headerview.CleanNewMainHeaderView;
import com.ixvatra.security.newmain.headerview.CoolNewMainHeaderView;
import com.ixvatra.security.newmain.headerview.SecurityNewMainHeaderView;
import com.ixvatra.security.newmain.headerview.SpeedNewMainHeaderView;
import com.ixvatra.security.update.UpdateFileUtil;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main page, as MainActivity hosts it in its first tab. */
@RunWith(RobolectricTestRunner.class)
public class NewMainFragmentTest {
    /**
     * 1,048,576 bytes. It is a long so that 4096 * MB (4,294,967,296) does not overflow int.
     */
    private static final long MB = 1024 * 1024;
    @Rule
    public final MainScreens screens = new MainScreens();

    private static ServiceConfigManager config() {
        return ServiceConfigManager.getInstance();
    }

    /** Lets the main thread and the background thread finish what they were given. */
    private static void idle() throws InterruptedException {
        // Three rounds, because work on one thread can post more work to the other. Each round
        // idles the main looper for a second, then waits for a marker task on the background
        // thread. The wait gives up after 5 s and the round goes on.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            final CountDownLatch done = new CountDownLatch(1);
            BackgroundThread.post(new Runnable() {
                @Override
                public void run() {
                    done.countDown();
                }
            });
            done.await(5, TimeUnit.SECONDS);
        }
        // A final idle runs whatever the last background round posted back.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<MainActivity> start() throws InterruptedException {
        ActivityController<MainActivity> controller = screens.start();
        idle();
        return controller;
    }

    private static View header(Activity activity) {
        // The chosen header is the first child of the header holder. The tests check its class.
        return ((ViewGroup) activity.findViewById(R.id.a4m)).getChildAt(0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) header(activity).findViewById(id)).getText().toString();
    }

    /**
     * Strings holding markup are compared as the plain text shown.
     */
    private static String html(Activity activity, int id, Object... args) {
        return Html.fromHtml(activity.getString(id, args)).toString();
    }

    /**
     * Counts guide overlays added straight to the decor view.
     */
    private static int guides(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            count += decor.getChildAt(i) instanceof HighLineView ? 1 : 0;
        }
        return count;
    }

    /** The CPU at the temperature a test sets: {battery, CPU}, or null when it cannot be read. */
    @Implements(CpuUiUtilsProxy.CpuUiUtils.class)
    public static class ShadowCpu {
        /**
         * Set by each test before the activity starts. null means the temperature cannot be read.
         */
        static float[] temperature;

        @Implementation
        public float[] getCpuTemperature(boolean now) {
            return temperature;
        }
    }

    @Test
    @Config(shadows = ShadowCpu.class)
    public void headerShowsWhatThePhoneStateAsksFor() throws Exception {
        // With no CPU reading, the junk size picks the header. 500 MB shows as "500" and "MB".
        ShadowCpu.temperature = null;
        config().setJunkSizeForNewMainHeader(500 * MB);
        // Each start() builds a new MainActivity. Earlier ones stay open until the rule closes
        // them.
        MainActivity activity = start().get();
        assertTrue(header(activity) instanceof CleanNewMainHeaderView);
        assertEquals("500", text(activity, R.id.a7q));
        assertEquals("MB", text(activity, R.id.a7v));
        assertEquals(html(activity, R.string.c29), text(activity, R.id.a7r));
        assertTrue(config().getHostLockeButtonCleanRed());
        assertEquals(1, ((NewMainListView) activity.findViewById(R.id.a78)).getHeaderViewsCount());

        // Junk is set to 0 and free memory to 400 of 4096 MB (about 9.8%), which gives the speed
        // header.
        config().setJunkSizeForNewMainHeader(0);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 4096 * MB;
        memory.availMem = 400 * MB;
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        activity = start().get();
        assertTrue(header(activity) instanceof SpeedNewMainHeaderView);
        assertTrue(config().getHostLockeButtonSpeedRed());

        memory.availMem = 3000 * MB;
        // CPU reading {30, 50}: the header shows 50, the second element.
        ShadowCpu.temperature = new float[] {30f, 50f};
        activity = start().get();
        assertTrue(header(activity) instanceof CoolNewMainHeaderView);
        assertEquals("50", text(activity, R.id.a7q));
        assertEquals(html(activity, R.string.c2b), text(activity, R.id.a7r));

        ShadowCpu.temperature = new float[] {30f, 35f};
        // commit() writes synchronously, so the count of 2 is stored before the next start.
        RuntimeEnvironment.getApplication().getSharedPreferences("service_config", Context.MODE_PRIVATE)
                .edit().putInt("security_unresolved_count", 2).commit();
        activity = start().get();
        assertTrue(header(activity) instanceof SecurityNewMainHeaderView);
        assertEquals(html(activity, R.string.bzc, 2), text(activity, R.id.a7r));
    }

    @Test
    public void headerShowsTheCleanAfterTheJunkCleanerReturns() throws Exception {
        config().setJunkSizeForNewMainHeader(500 * MB);
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        header(activity).findViewById(R.id.a7s).performClick();
        ShadowActivity.IntentForResult junk = shadowOf(activity).getNextStartedActivityForResult();
        // The button starts the junk cleaner for a result with request code 10 and records the
        // time.
        assertEquals(10, junk.requestCode);
        assertTrue(config().getJunkSizeForNewMainHeaderTime() > 0);

        // The junk cleaner cleaned, and its result screen says so.
        config().setJunkSizeForNewMainHeader(0);
        config().setJunkCleanFlagForNewMainHeader(true);
        // The result is delivered between pause and resume, as when coming back from another
        // screen.
        controller.pause();
        shadowOf(activity).receiveResult(junk.intent, Activity.RESULT_OK, new Intent());
        controller.resume();
        idle();
        assertEquals(30, ((NewMainFragment) activity.getSupportFragmentManager().getFragments().get(0)).getFromType());
        assertEquals(activity.getString(R.string.c27), text(activity, R.id.a7r));
        // The first return from the junk cleaner is counted.
        assertEquals(1, UIConfigManager.getInstanse(activity).getToMainActFromLevelTwoJunkCount());
    }

    @Test
    public void headerButtonAndBroomOpenTheirTools() throws Exception {
        config().setJunkSizeForNewMainHeader(500 * MB);
        MainActivity activity = start().get();
        header(activity).findViewById(R.id.a7s).performClick();
        Intent junk = shadowOf(activity).getNextStartedActivity();
        assertEquals(PluginScreenActivity.JunkManager.class.getName(), junk.getComponent().getClassName());
        // The default -1 tells a missing extra apart from the 0 expected when the cleaner is
        // opened from the header.
        assertEquals((byte) 0, junk.getByteExtra("fromtype", (byte) -1));

        header(activity).findViewById(R.id.a7p).performClick();
        Intent boost = shadowOf(activity).getNextStartedActivity();
        assertEquals(PluginScreenActivity.ProcessManager.class.getName(), boost.getComponent().getClassName());
        assertEquals(1, boost.getIntExtra("from_where", 0));
    }

    /**
     * Builds a drag at x = 100 with points 100 ms apart. The first point is DOWN, the last UP and
     * the rest MOVE.
     */
    private static void drag(View view, float... ys) {
        long start = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN
                    : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share the down time. Each is recycled after dispatch, since obtain()
            // takes it from a pool.
            MotionEvent event = MotionEvent.obtain(start, start + i * 100, action, 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void draggingTheListFoldsAndUnfoldsTheHeader() throws Exception {
        MainActivity activity = start().get();
        NewMainListView list = activity.findViewById(R.id.a78);
        String[] rows = new String[20];
        java.util.Arrays.fill(rows, "row");
        // Twenty rows give the list room to scroll under the header.
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        idle();
        float full = list.getHeaderHeight();
        // Spacer inside the list's first child. Its height follows how far the header is folded.
        View room = ((ViewGroup) list.getChildAt(0)).getChildAt(0);

        // Dragging up 150 px (400 to 250) folds the header to its minimum. The repeated last point
        // releases at rest.
        drag(list, 400, 380, 300, 250, 250);
        idle();
        assertEquals((int) list.getMinHeaderHeight(), room.getLayoutParams().height);

        // Dragging down 200 px (200 to 400) unfolds it to full height.
        drag(list, 200, 220, 300, 400, 400);
        idle();
        assertEquals((int) full, room.getLayoutParams().height);

        View titleBg = activity.findViewById(R.id.rs);
        // The title background is transparent at the top and opaque after a 100 px scroll.
        assertEquals(0f, titleBg.getAlpha(), 0f);
        list.scrollListBy(100);
        assertEquals(1f, titleBg.getAlpha(), 0f);
    }

    @Test
    public void tipCardShowsAndFoldsAwayWhenClosed() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity activity = start().get();
        FrameLayout tips = activity.findViewById(R.id.a4p);
        assertEquals(View.VISIBLE, tips.getVisibility());
        MainTipsView tip = (MainTipsView) tips.getChildAt(0);
        assertEquals(html(activity, R.string.bz_), ((TextView) tip.getChildAt(0)).getText().toString());

        // Closing removes the tip view and hides its holder.
        tip.findViewById(R.id.tips_close).performClick();
        idle();
        assertEquals(View.GONE, tips.getVisibility());
        assertEquals(0, tips.getChildCount());
    }

    @Test
    public void firstRunGuideShowsOnce() throws Exception {
        MainActivity activity = start().get();
        assertEquals(1, guides(activity));
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The guide is the topmost decor child, so the click goes to it.
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        idle();
        // The header's guide makes way for the guide of the list's cards.
        assertEquals(1, guides(activity));
        decor.getChildAt(decor.getChildCount() - 1).performClick();
        idle();
        assertEquals(0, guides(activity));

        // A new main screen shows no guide once both have been dismissed, so that state outlives
        // the activity.
        assertEquals(0, guides(start().get()));
    }

    @Test
    public void newIntentChecksForUpdateInstallsAndOpensTheBoost() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity activity = controller.get();
        // isCheckUpdate is passed as the string "1", not as a number.
        controller.newIntent(new Intent(activity, MainActivity.class).putExtra("isCheckUpdate", "1")
                .putExtra("isneedinstallapk", true).putExtra("change_tag", 0));
        idle();
        // No newer version is found, so a toast says so, and the apk path is logged under
        // "UpdateManager".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("当前已是最新版本"));
        assertTrue(ShadowLog.getLogsForTag("UpdateManager").get(0).msg.contains(UpdateFileUtil.getApkPath()));
        Intent boost = shadowOf(activity).getNextStartedActivity();
        assertEquals(PluginScreenActivity.ProcessManager.class.getName(), boost.getComponent().getClassName());
        // Exactly one activity is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
