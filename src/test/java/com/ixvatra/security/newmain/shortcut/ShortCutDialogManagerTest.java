package com.ixvatra.security.newmain.shortcut;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.alterel.base.util.system.ShortCutHelper;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.cm.plugincluster.newmain.MAIN_TAB;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainScreens;
import com.ixvatra.security.newmain.MainTabView;
import com.yh.android.speed.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home-screen shortcut prompt, as the main screen's tabs call it. */
@RunWith(RobolectricTestRunner.class)
public class ShortCutDialogManagerTest {
    @Rule
    public final MainScreens screens = new MainScreens();

    /**
     * The idle time after the tab click counts as time spent on that tab.
     */
    private static void open(MainActivity activity, MAIN_TAB tab, int seconds) {
        ((MainTabView) activity.findViewById(R.id.main_tabs)).getTabItem(tab).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aLongStayOnTheFindTabOffersItsShortcut() {
        MainActivity activity = screens.start().get();
        // Twelve seconds on the find tab. Switching to the main tab ends the stay, and only then
        // is the maximum at least 12.
        open(activity, MAIN_TAB.FIND, 12);
        open(activity, MAIN_TAB.MAIN, 1);
        assertTrue(ServiceConfigManager.getInstance().getHomeTabShortCutGameMaxTime() >= 12);

        // The next visit to the find tab shows the prompt, because the recorded stay is long
        // enough.
        open(activity, MAIN_TAB.FIND, 1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals(activity.getString(R.string.dbj), ((TextView) prompt.findViewById(R.id.j2)).getText().toString());
        // Clicking vi closes the prompt and adds the find tab's home-screen shortcut, checked as
        // tab 2.
        prompt.findViewById(R.id.vi).performClick();
        assertFalse(prompt.isShowing());
        assertTrue(ShortCutHelper.isShortCutExistTab(activity.getString(R.string.dbh), 2));
    }

    @Test
    public void promptClosesByItselfAndComesOnceADay() {
        // A maximum of 20 already recorded makes the first visit to the find tab show the prompt.
        ServiceConfigManager.getInstance().setHomeTabShortCutGameMaxTime(20);
        MainActivity activity = screens.start().get();
        open(activity, MAIN_TAB.FIND, 1);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Eight idle seconds with no click are enough for the prompt to close by itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(prompt.isShowing());

        // Counting shown dialogs before the second visit shows that the same day brings no new
        // prompt.
        int shown = ShadowDialog.getShownDialogs().size();
        open(activity, MAIN_TAB.MAIN, 1);
        open(activity, MAIN_TAB.FIND, 1);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }
}
