package com.alterel.weather.sdk.news;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;
import android.widget.ViewFlipper;

import com.alterel.settings.ui.WebViewEx;
import com.ixvatra.security.main.MainActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewsWebActivityTest {

    @Test
    public void pageFromScreensaverLoadsRetriesOffersMenuAndGoesBackToMain() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://news.site.example/story";
        NewsWebActivity.startFromScreensaver(app, url, "今日新闻");
        Intent intent = shadowOf(app).getNextStartedActivity();
        NewsWebActivity activity = Robolectric.buildActivity(NewsWebActivity.class, intent).setup().get();

        assertEquals("今日新闻", ((TextView) activity.findViewById(R.id.gk)).getText().toString());
        WebViewEx web = (WebViewEx) activity.findViewById(R.id.ao);
        ShadowWebView shadow = shadowOf(web);
        // The loaded URL only needs to begin with the given one, so text added after it is
        // allowed.
        assertTrue(shadow.getLastLoadedUrl().startsWith(url));

        // A failed load shows the error view; a tap on it loads the page again.
        ViewFlipper flipper = (ViewFlipper) activity.findViewById(R.id.gv);
        // -2 is WebViewClient.ERROR_HOST_LOOKUP.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(1, flipper.getDisplayedChild());
        assertEquals(View.GONE, web.getVisibility());
        // A page-finished callback that comes after an error must leave the error view showing.
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.VISIBLE, flipper.getVisibility());
        // A tap on the error view flips back to child 0. The page finishing after that hides the
        // flipper and shows the WebView.
        flipper.getCurrentView().performClick();
        assertEquals(0, flipper.getDisplayedChild());
        shadow.getWebViewClient().onPageStarted(web, url, null);
        shadow.getWebViewClient().onPageFinished(web, url);
        assertEquals(View.GONE, flipper.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());

        // The ⋮ menu opens the page in the browser.
        activity.findViewById(R.id.gu).performClick();
        // menuPopup is read directly, so it must stay visible to this package.
        assertTrue(activity.menuPopup.isShowing());
        activity.menuPopup.getContentView().findViewById(R.id.rh).performClick();
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith(url));

        // An app link without a data part is handed to the app that takes its action.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, "intent:#Intent;action=android.intent.action.SEND;end"));

        // Opened from the screensaver, back at the start of the page's history returns to the app.
        activity.onBackPressed();
        // The main activity must be started before this one finishes.
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
