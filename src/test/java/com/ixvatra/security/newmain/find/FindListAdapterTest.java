package com.ixvatra.security.newmain.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.onews.business.activity.NewsActivity;
import com.alterel.ui.app.market.activity.MarketAppWebActivity;
import com.cm.plugincluster.newmain.MAIN_TAB;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainScreens;
import com.ixvatra.security.newmain.MainTabView;
import com.ixvatra.security.newmain.find.lunar.LunarCalendar;
import com.ixvatra.security.newmain.find.view.FindCalendarView;
import com.ixvatra.security.newmain.find.view.FindNovelView;
import com.yh.android.speed.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The find tab, as the main screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class FindListAdapterTest {
    @Rule
    public final MainScreens screens = new MainScreens();

    @Test
    public void findTabShowsTodayAndOpensTheEntries() {
        MainActivity activity = screens.start().get();
        ((MainTabView) activity.findViewById(R.id.main_tabs)).getTabItem(MAIN_TAB.FIND).performClick();
        // One second on the main looper lets the find page's fragment and list get built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView list = null;
        for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
            if (page instanceof FindPageFragment) {
                // The list is child 1 of the page root. Row 1 of its adapter is the calendar.
                list = (ListView) ((ViewGroup) page.getView()).getChildAt(1);
            }
        }
        ListAdapter rows = list.getAdapter();
        // Eight rows in all, written as 1 + 7. The positions 1, 2 and 6 used below depend on this
        // order.
        assertEquals(1 + 7, rows.getCount());
        View calendar = rows.getView(1, null, list);
        String lunar = ((TextView) calendar.findViewById(R.id.xg)).getText().toString();
        // Both sides use Calendar.getInstance(), so the expected lunar text follows the day the
        // test runs, not a fixed date.
        assertEquals(new LunarCalendar(Calendar.getInstance()).getLunarText(), lunar);
        assertTrue(lunar.contains("月"));

        calendar.performClick();
        // The calendar row asks for any app in the calendar category, not a fixed component.
        assertTrue(shadowOf(activity).getNextStartedActivity().hasCategory(Intent.CATEGORY_APP_CALENDAR));
        rows.getView(2, null, list).performClick();
        assertEquals(NewsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Row 6 passes its own label on as the web page's title.
        View game = rows.getView(6, null, list);
        assertEquals("游戏中心", ((TextView) game.findViewById(R.id.uh)).getText().toString());
        game.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(MarketAppWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("游戏中心", web.getStringExtra(MarketAppWebActivity.EXTRA_TITLE));
    }

    @Test
    public void reusedRowsShowWhatTheirLastBindGives() {
        // Rows are built straight on the application context, with no activity, to test rebinding
        // in isolation.
        Context context = RuntimeEnvironment.getApplication();
        FindNovelView novel = new FindNovelView(context);
        // A first bind with an empty second text must not leave a0g hidden once the next bind
        // supplies one.
        novel.setMustData("小说", "", R.drawable.find_ic_novel, Color.BLACK, null, null);
        novel.setMustData("小说", "热门连载", R.drawable.find_ic_novel, Color.BLACK, null, null);
        assertEquals(View.VISIBLE, novel.findViewById(R.id.a0g).getVisibility());

        // The 9th, then the 10th: the tens digit shows again at the layout's width.
        FindCalendarView calendar = new FindCalendarView(context);
        // The width is read before any setDay, so it is the inflated layout's value.
        int width = calendar.findViewById(R.id.xd).getLayoutParams().width;
        calendar.setDay(9);
        calendar.setDay(10);
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.xe).getVisibility());
        assertEquals(width, calendar.findViewById(R.id.xd).getLayoutParams().width);
    }
}
