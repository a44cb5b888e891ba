package com.ixvatra.security.newmain;

import android.app.Activity;
import android.widget.TextView;

import com.alterel.onews.business.activity.NewsActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewMainResultPageDefaultCardViewTest {

    @Test
    public void cardShowsTheNewsAndOpensTheNewsScreen() {
        // A bare Activity is enough as host: the card needs only a context to inflate and to start
        // the news screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NewMainResultPageDefaultCardView card = new NewMainResultPageDefaultCardView(activity);
        assertEquals(activity.getString(R.string.byi),
                ((TextView) card.findViewById(com.umeng.umcrash.R.id.title)).getText().toString());

        // The card starts the news screen for a result, so the check reads the for-result queue.
        card.performClick();
        ShadowActivity.IntentForResult news = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewsActivity.class.getName(), news.intent.getComponent().getClassName());
        assertEquals(2, news.intent.getIntExtra("source", 0));

        // Building NewsActivity from the captured intent shows that the intent alone is enough to
        // open the screen.
        Activity screen = Robolectric.buildActivity(NewsActivity.class, news.intent).setup().get();
        assertEquals(activity.getString(R.string.news_title), screen.getTitle().toString());
    }
}
