package com.ixvatra.security.newmain.resultpage;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainScreens;
import com.plug.PluginScreenActivity;
import com.yh.android.speed.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main list's result cards, as the main page shows them. */
@RunWith(RobolectricTestRunner.class)
public class NewMainListAdapterTest {
    @Rule
    public final MainScreens screens = new MainScreens();

    /**
     * The list has header views. Positions therefore count only the wrapped adapter's cards,
     * without the headers.
     */
    private static View row(MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.a78);
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getView(position, null, list);
    }

    private static String summary(View row) {
        return ((TextView) row.findViewById(R.id.result_card_summary)).getText().toString();
    }

    @Test
    public void cardsShowTheStateAndOpenTheirFeature() {
        // Set before start so the first bind sees it. 400 × 1024 × 1024 = 419,430,400 bytes, shown
        // as "400.00MB".
        ServiceConfigManager.getInstance().setJunkSizeForNewMainHeader(400L * 1024 * 1024);
        ActivityController<MainActivity> controller = screens.start();
        // Two seconds let the main page load and bind its cards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity activity = controller.get();
        View junk = row(activity, 0);
        assertEquals("垃圾清理", ((TextView) junk.findViewById(R.id.result_card_title)).getText().toString());
        assertEquals("发现 400.00MB 垃圾，建议清理", summary(junk));
        assertEquals(View.VISIBLE, junk.findViewById(R.id.result_card_dot).getVisibility());

        // The junk card opens its screen for a result, so the for-result queue holds it.
        junk.performClick();
        assertEquals(PluginScreenActivity.JunkManager.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // On card 5 it is the button, not the row, that starts WeiXinClean, with type 104.
        row(activity, 5).findViewById(R.id.result_card_button).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(PluginScreenActivity.WeiXinClean.class.getName(), qq.getComponent().getClassName());
        assertEquals(104, qq.getIntExtra("type", 0));

        // Back on the screen, a card reads the state anew: scanned just now, little junk.
        ServiceConfigManager.getInstance().setJunkSizeForNewMainHeader(0);
        // A scan time of now, together with zero junk, gives the clean summary and no dot.
        ServiceConfigManager.setLongValue("junk_scan_time", System.currentTimeMillis());
        // Only the pause and resume make the cards read the state again. Without them the old
        // summary stays.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The row is fetched again because the earlier view keeps its old binding.
        junk = row(activity, 0);
        assertEquals("手机很干净", summary(junk));
        assertEquals(View.GONE, junk.findViewById(R.id.result_card_dot).getVisibility());
    }
}
