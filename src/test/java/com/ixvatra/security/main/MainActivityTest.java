package com.ixvatra.security.main;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cm.plugincluster.newmain.MAIN_TAB;
import com.ixvatra.security.newmain.MainTabView;
import com.plug.PluginScreenFragment;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Label text colour of a tab. The selected tab takes the theme colour and the others do not.
     */
    private static int labelColor(MainTabView tabs, MAIN_TAB tab) {
        return ((TextView) tabs.getTabItem(tab).findViewById(R.id.a05)).getCurrentTextColor();
    }

    /** The text of the Me tab's page, the plugin stand-in's. */
    private static String mePageText(MainActivity activity) {
        // Only attached fragments are searched, so this gives null until the Me page has been
        // created.
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof PluginScreenFragment.MePage) {
                return ((TextView) ((ViewGroup) page.getView()).getChildAt(0)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void tabClickSwitchesPageAndTakesThemeColour() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabView tabs = activity.findViewById(R.id.main_tabs);
        ViewPager pager = activity.findViewById(R.id.main_pager);
        int theme = activity.getResources().getColor(R.color.cm_skin_main_page_bottom_tab);
        // Four pages: MAIN is at index 0, FIND at 2 and USER at 3.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(theme, labelColor(tabs, MAIN_TAB.MAIN));
        // Row count taken at start and compared after the main page is rebuilt.
        int mainRows = ((ListView) activity.findViewById(R.id.a78)).getAdapter().getCount();

        tabs.getTabItem(MAIN_TAB.FIND).performClick();
        // A second of idling lets the pager finish moving before the current item is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(MAIN_TAB.FIND, MainTabView.getCurSel());
        assertEquals(theme, labelColor(tabs, MAIN_TAB.FIND));
        // Unselected labels drop to the fixed grey 0xFFC0C0C0.
        assertEquals(0xFFC0C0C0, labelColor(tabs, MAIN_TAB.MAIN));

        tabs.getTabItem(MAIN_TAB.USER).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, pager.getCurrentItem());
        assertTrue(mePageText(activity).startsWith("插件未安装：MePage"));

        tabs.getTabItem(MAIN_TAB.MAIN).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, pager.getCurrentItem());
        // Once the pager has let the main page go, the page is built again with its list.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListAdapter main = ((ListView) activity.findViewById(R.id.a78)).getAdapter();
        // A rebuilt page with no adapter counts as zero rows.
        assertEquals(mainRows, main == null ? 0 : main.getCount());
    }
}
