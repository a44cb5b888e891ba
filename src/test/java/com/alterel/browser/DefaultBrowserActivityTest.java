package com.alterel.browser;

import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DefaultBrowserActivityTest {

    @Test
    public void loadsTheLinkShowsErrorRetriesDownloadsAndClosesAtHistoryStart() {
        String url = "https://www.site.example/page";
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), DefaultBrowserActivity.class);
        DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class, intent).setup().get();
        // The WebView is the first child of the hv container.
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.hv)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        // The page title goes to the title bar.
        shadow.getWebChromeClient().onReceivedTitle(web, "示例页面");
        assertEquals("示例页面", ((TextView) activity.findViewById(R.id.hp)).getText().toString());

        // -2 is WebViewClient.ERROR_HOST_LOOKUP. The error view replaces the page.
        shadow.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", url);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hr).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hv).getVisibility());
        // The retry button reloads exactly once and shows hq again.
        activity.findViewById(R.id.hu).performClick();
        assertEquals(1, shadow.getReloadInvocations());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hq).getVisibility());

        // A link to a file is downloaded by the system's download manager, named by the page title.
        shadow.getDownloadListener().onDownloadStart(url + "/app.apk", "", "", "application/vnd.android.package-archive", 0);
        DownloadManager dm = (DownloadManager) activity.getSystemService(DownloadManager.class);
        assertEquals(1, shadowOf(dm).getRequestCount());
        // The toast is the dxi text followed by the page title.
        assertEquals(activity.getString(R.string.dxi) + "示例页面", ShadowToast.getTextOfLatestToast());

        // At the start of its history the browser returns to where it came from.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // It only finishes and starts nothing else.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyLinkClosesAtOnce() {
        // With no link in the intent, the activity finishes during setup.
        DefaultBrowserActivity activity = Robolectric.buildActivity(DefaultBrowserActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
