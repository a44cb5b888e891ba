package com.alterel.settings.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alterel.feedback.FeedBackActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocalWebActivityTest {

    /**
     * Starts LocalWebActivity with the given launch value, which selects the page it shows.
     */
    private static LocalWebActivity open(int launch) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocalWebActivity.class)
                .putExtra("launch", launch);
        return Robolectric.buildActivity(LocalWebActivity.class, intent).setup().get();
    }

    @Test
    public void privacyAndTermsPagesShowTitlesAndReloadAfterAnError() {
        // Each row holds the launch value, the expected title string and the expected URL string.
        int[][] pages = {{5, R.string.dlk, R.string.dvi}, {6, R.string.dlg, R.string.ch5}};
        for (int[] page : pages) {
            LocalWebActivity activity = open(page[0]);
            assertEquals(activity.getString(page[1]), ((TextView) activity.findViewById(R.id.nq)).getText().toString());
            WebViewEx web = (WebViewEx) activity.findViewById(R.id.nr);
            ShadowWebView shadow = shadowOf(web);
            assertEquals(activity.getString(page[2]), shadow.getLastLoadedUrl());

            // The page fails to load, as the WebView reports it without a network: the error,
            // then the end of the page.
            shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", shadow.getLastLoadedUrl());
            shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
            View refresh = activity.findViewById(R.id.gw);
            assertEquals(View.VISIBLE, refresh.getVisibility());
            assertEquals(View.GONE, web.getVisibility());

            // Refresh hides itself, shows the ns view and reloads once. Each pass opens a new
            // activity and WebView, so the reload count starts at zero every time.
            refresh.performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ns).getVisibility());
            assertEquals(View.GONE, refresh.getVisibility());
            assertEquals(1, shadow.getReloadInvocations());
        }
    }

    @Test
    public void faqPageOpensFeedbackFromIconAndFromHandler() {
        LocalWebActivity activity = open(0);
        View icon = activity.findViewById(R.id.np);
        assertEquals(View.VISIBLE, icon.getVisibility());

        // The handler field is private, so it is read by reflection. Message 0 is expected to open
        // feedback just as the icon does.
        Handler handler = ReflectionHelpers.getField(activity, "handler");
        handler.sendEmptyMessage(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The icon opens feedback and also finishes the page.
        icon.performClick();
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
