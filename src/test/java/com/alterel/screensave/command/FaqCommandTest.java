package com.alterel.screensave.command;

import android.app.Application;
import android.content.Intent;

import com.alterel.ui.app.market.activity.MarketAppWebActivity;
import com.cm.plugincluster.spec.CommanderManager;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FaqCommandTest {
    @Test
    public void registeredCommandOpensFaqPage() {
        Application app = RuntimeEnvironment.getApplication();

        // The command must already be registered under this id. Running it starts an activity, and
        // the test reads that intent.
        CommanderManager.invokeCommandExpNull(CommandOwner.CMD_SCREENSAVER_FAQ);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MarketAppWebActivity.class.getName(), started.getComponent().getClassName());
        // matches() needs the whole URL to fit. The escaped ? is literal, and expand=charge may
        // appear anywhere in the query.
        assertTrue(started.getStringExtra(MarketAppWebActivity.EXTRA_URL)
                .matches("https://faq.example/app_cn/faq.php\\?.*expand=charge.*"));
        assertEquals(app.getString(R.string.faq_title), started.getStringExtra(MarketAppWebActivity.EXTRA_TITLE));
    }
}
