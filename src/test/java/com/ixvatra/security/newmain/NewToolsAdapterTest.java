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
import com.ixvatra.security.main.MainScreens;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tools tab, as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class NewToolsAdapterTest {
    @Rule
    public final MainScreens screens = new MainScreens();

    @Test
    public void toolsTabListsTheToolsAndOpensThem() {
        // The rule starts MainActivity. The tools tab only exists after its tab item is clicked.
        MainActivity activity = screens.start().get();
        ((MainTabView) activity.findViewById(R.id.main_tabs)).getTabItem(MAIN_TAB.TOOLS).performClick();
        // One second on the main looper lets the tab switch and the fragment's views get built
        // before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = null;
        // If several NewToolsFragment pages are attached, the last one wins. The list is always
        // child 1 of that page's root.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof NewToolsFragment) {
                list = (ListView) ((ViewGroup) page.getView()).getChildAt(1);
            }
        }
        // Ten tools. Adding or removing one shifts the positions 2 and 8 used below.
        assertEquals(10, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row, so the row shows the current
        // state rather than a recycled one.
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
        // A second adapter still hides the badge. The opened state therefore lives outside the
        // adapter instance.
        battery = new NewToolsAdapter(activity).getView(8, null, list);
        assertEquals(View.GONE, battery.findViewById(R.id.zb).getVisibility());
    }
}
