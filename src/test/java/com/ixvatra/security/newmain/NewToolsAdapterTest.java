package com.ixvatra.security.newmain;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.internalapp.ad.ui.BatteryDoctorActivity;
import com.cm.plugincluster.newmain.MAIN_TAB;
import com.ixvatra.security.main.MainActivity;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tools tab, as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class NewToolsAdapterTest {
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    /** Starts the main screen; it is closed after the test. */
    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<MainActivity> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void toolsTabListsTheToolsAndOpensThem() {
        MainActivity activity = start();
        ((MainTabView) activity.findViewById(R.id.main_tabs)).getTabItem(MAIN_TAB.TOOLS).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof NewToolsFragment) {
                list = (ListView) ((ViewGroup) page.getView()).getChildAt(1);
            }
        }
        assertEquals(10, list.getAdapter().getCount());
        View cooler = list.getAdapter().getView(2, null, list);
        assertEquals("手机降温", ((TextView) cooler.findViewById(R.id.zc)).getText().toString());
        cooler.performClick();
        assertEquals(PluginScreenActivity.CpuNormal.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A new tool keeps its badge until it is opened.
        View battery = list.getAdapter().getView(8, null, list);
        assertEquals(View.VISIBLE, battery.findViewById(R.id.zb).getVisibility());
        battery.performClick();
        assertEquals(BatteryDoctorActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        battery = new NewToolsAdapter(activity).getView(8, null, list);
        assertEquals(View.GONE, battery.findViewById(R.id.zb).getVisibility());
    }
}
