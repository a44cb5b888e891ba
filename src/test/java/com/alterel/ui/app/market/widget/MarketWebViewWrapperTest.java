package com.alterel.ui.app.market.widget;

import android.app.Application;
import android.app.DownloadManager;
import android.database.Cursor;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.alterel.feedback.FeedBackActivity;
import com.alterel.ui.app.provider.download.DownloadUtils;
import com.alterel.ui.app.market.activity.MarketAppWebActivity;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MarketWebViewWrapperTest {

    @Test
    public void pageScriptOpensFeedbackAndLinksFollowsItsDownloadAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        String url = "https://market.site.example/app/1";
        // start() launches through the application context. The captured intent is then used to
        // build the activity.
        MarketAppWebActivity.start(app, url, "应用详情");
        MarketAppWebActivity activity = Robolectric.buildActivity(MarketAppWebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.market_web);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(url, shadow.getLastLoadedUrl());

        // The overlay hides only after the page-finished callback has run and the work it posts to
        // the main looper has drained.
        shadow.getWebViewClient().onPageFinished(web, url);
        idle();
        assertEquals(View.GONE, activity.findViewById(R.id.market_overlay).getVisibility());

        // The page script reaches the app through the interface registered under the name
        // "LocalJSNotify". Renaming it breaks the page.
        MarketWebViewWrapper.LocalJSNotify page =
                (MarketWebViewWrapper.LocalJSNotify) shadow.getJavascriptInterface("LocalJSNotify");
        // Each script call is followed by idle(), so that work posted to the main looper runs
        // before the check.
        page.feedback();
        idle();
        assertEquals(FeedBackActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        page.openUrl("https://www.site.example/more");
        idle();
        assertEquals("https://www.site.example/more", shadowOf(activity).getNextStartedActivity().getDataString());

        // The ⋮ menu (CN build) opens the page in the browser.
        activity.findViewById(R.id.market_menu).performClick();
        idle();
        // The wrapper is a field of the activity read by reflection, so renaming that field breaks
        // this test.
        MarketWebViewWrapper wrapper = ReflectionHelpers.getField(activity, "wrapper");
        assertTrue(wrapper.popupWindow.isShowing());
        wrapper.popupWindow.getContentView().findViewById(R.id.rh).performClick();
        assertEquals(url, shadowOf(activity).getNextStartedActivity().getDataString());

        // The page's download button follows the download of its app.
        String pkg = "com.example.game";
        // A package with no download yet reports state awa back to the page by loading a
        // javascript: URL.
        page.watchDownload(pkg);
        idle();
        assertEquals("javascript:onDownloadStateChanged('" + activity.getString(R.string.awa) + "')",
                shadow.getLastLoadedUrl());
        // The download shows toast b7u and adds a row keyed by package_name. That row's dm_id is
        // the DownloadManager id.
        page.download(pkg, "https://dl.site.example/game.apk", "游戏");
        idle();
        assertEquals(activity.getString(R.string.b7u), ShadowToast.getTextOfLatestToast());
        Cursor row = app.getContentResolver().query(DownloadUtils.CONTENT_URI, new String[] {"dm_id"},
                "package_name = ?", new String[] {pkg}, null);
        row.moveToFirst();
        long id = row.getLong(0);
        row.close();
        DownloadManager dm = (DownloadManager) app.getSystemService(DownloadManager.class);
        // The completion broadcast must carry that same id. Only then does the page get state awf.
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                .putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        idle();
        assertEquals("javascript:onDownloadStateChanged('" + activity.getString(R.string.awf) + "')",
                shadow.getLastLoadedUrl());

        page.close();
        idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Drains the main looper, so posted tasks and delivered broadcasts are handled before the next
     * check.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
