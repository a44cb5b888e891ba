package com.alterel.ad.clickhandler;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alterel.browser.DefaultBrowserActivity;
import com.alterel.findtopad.FindTopAdActivity;
import com.alterel.ui.app.provider.DownloadManagerHelper;
import com.cm.plugincluster.ad.IAd;
import com.cm.plugincluster.ad.adhandle.IBusinessRptData;
import com.cm.plugincluster.ad.adhandle.IClickHandlerData;
import com.cm.plugincluster.ad.adhandle.IClickHandlerOutter;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.cmcm.ad.adhandlelogic.AdHandleLogic;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A tap on an ad view, through the ad SDK stand-in, for each behaviour type. */
@RunWith(RobolectricTestRunner.class)
public class AdClickHandlerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts reporter calls. JUnit makes a new instance per test, so each test starts at 0.
     */
    private int reports;

    @Test
    public void appTypeOpensTheInstalledApp() {
        FakeAd ad = new FakeAd(1, "a.game", 8);
        // Gives a.game a launcher activity, so the package resolves as installed and launchable.
        handles("a.game", new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("a.game"));
        tap(ad);
        assertEquals("a.game", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(1, reports);
    }

    @Test
    public void appTypeDownloadsANewAppAndReportsIt() {
        // Nothing resolves for a.game, so the tap queues a download of the ad's URL.
        tap(new FakeAd(1, "a.game", 0));
        assertEquals(1, reports);
        DownloadManager.Request request = shadowOf(downloadManager()).getRequest(0);
        assertEquals(Uri.parse("http://ad.example/a.game"), shadowOf(request).getUri());
    }

    @Test
    public void appTypeShowsTheAppsOwnDownloadingStateAndReportsNothing() {
        tap(new FakeAd(1, "a.game", 0));
        // Marks the queued request as running, and sync pulls that state into the helper before
        // the next taps.
        shadowOf(shadowOf(downloadManager()).getRequest(0)).setStatus(DownloadManager.STATUS_RUNNING);
        DownloadManagerHelper.getInstance().sync(app, 0);
        // An ad without a package finds the download by its URL, one with a package by the package.
        FakeAd byUrl = new FakeAd(1, "", 0);
        byUrl.url = "http://ad.example/a.game";
        tap(byUrl);
        tap(new FakeAd(1, "a.game", 0));
        // Both later taps show the downloading toast, and neither adds a report to the first tap's
        // one.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.ad_toast_downloading), ShadowToast.getTextOfLatestToast());
        assertEquals(1, reports);
    }

    @Test
    public void appTypeGoesOnWithARunningDownloadAndResumesAPausedOneInItsRow() {
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance();
        tap(new FakeAd(1, "a.game", 0));
        DownloadManager.Request running = shadowOf(downloadManager()).getRequest(0);
        shadowOf(running).setStatus(DownloadManager.STATUS_RUNNING);
        helper.sync(app, 0);
        // Keeps the download's row, to check that later taps reuse it rather than adding one.
        Uri row = helper.getDownloadState(app, "a.game").getUri();
        tap(new FakeAd(1, "a.game", 0));
        assertEquals(row, helper.getDownloadState(app, "a.game").getUri());
        assertEquals(running, shadowOf(downloadManager()).getRequest(0));
        // A running download is not queued again.
        assertEquals(1, shadowOf(downloadManager()).getRequestCount());

        // Once paused, a tap resumes the same row through a second request for the same URL.
        helper.pauseDownload(app, "a.game");
        tap(new FakeAd(1, "a.game", 0));
        DownloadState resumed = helper.getDownloadState(app, "a.game");
        assertEquals(row, resumed.getUri());
        assertEquals(1, resumed.getState());
        assertEquals(Uri.parse("http://ad.example/a.game"), shadowOf(shadowOf(downloadManager()).getRequest(1)).getUri());
    }

    @Test
    public void actionTypeHandsTheAppStoreActionOnAndReports() {
        FakeAd ad = new FakeAd(2, "", 0);
        // With this store action in the extension, no activity is started here, yet the click is
        // still reported.
        ad.extension = "{\"action\":2,\"appid\":7}";
        tap(ad);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, reports);
    }

    @Test
    public void actionTypeOpensItsPageAndReports() {
        tap(new FakeAd(2, "a.game", 0));
        assertOpensInTheBrowser("http://ad.example/a.game");
        assertEquals(1, reports);
    }

    @Test
    public void redirectTypeOpensItsPageAndReports() {
        tap(new FakeAd(3, "a.game", 0));
        assertOpensInTheBrowser("http://ad.example/a.game");
        assertEquals(1, reports);
    }

    @Test
    public void deepLinkTypeWithoutALinkOpensTheH5Page() {
        FakeAd ad = new FakeAd(4, "", 0);
        // There is no deep link, so the H5 page is the fallback.
        ad.h5Url = "https://ad.example/h5";
        tap(ad);
        assertOpensInTheBrowser("https://ad.example/h5");
    }

    @Test
    public void findTopAdShowsItsPage() {
        FakeAd ad = new FakeAd(1, "a.game", 0);
        // This show type sends the tap to FindTopAdActivity instead of the behaviour's usual
        // target.
        ad.showType = 50021;
        tap(ad);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(FindTopAdActivity.class.getName(), started.getComponent().getClassName());
        FindTopAdActivity page = Robolectric.buildActivity(FindTopAdActivity.class, started).setup().get();
        // The page's WebView is the first child of the content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://ad.example/a.game", shadowOf(web).getLastLoadedUrl());
        assertEquals(1, reports);
    }

    @Test
    public void originalTypeOnlyReports() {
        // Type 5 starts nothing and only reports.
        tap(new FakeAd(5, "", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(1, reports);
    }

    @Test
    public void deepLinkTypeOpensTheLink() {
        FakeAd ad = new FakeAd(4, "", 0);
        ad.deepLink = "speed://open/page";
        // Registers a handler for the link, so the deep link resolves.
        handles("b.app", new Intent(Intent.ACTION_VIEW, Uri.parse(ad.deepLink)));
        tap(ad);
        assertEquals(ad.deepLink, shadowOf(app).getNextStartedActivity().getDataString());
        assertEquals(1, reports);
    }

    @Test
    public void deepLinkTypeHandsOffToTheBrandMarket() {
        // The brand list is lower case while the manufacturer is capitalised, so the hand-off
        // expects a match that ignores case.
        ShadowBuild.setManufacturer("Xiaomi");
        FakeAd ad = new FakeAd(4, "a.game", 0);
        ad.common.put("market_package_name", "com.xiaomi.market");
        ad.common.put("market_brands", Arrays.asList("xiaomi"));
        // The market must resolve this details link for a.game, or there is nothing to hand off
        // to.
        handles("com.xiaomi.market", new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details/detailmini?id=a.game&ref=sample&startDownload=true")).setPackage("com.xiaomi.market"));
        tap(ad);
        assertEquals("com.xiaomi.market", shadowOf(app).getNextStartedActivity().getPackage());
    }

    /**
     * Results are checked right after this call, so the click's effects must happen within
     * performClick, with no looper idling.
     */
    private void tap(FakeAd ad) {
        View view = new View(app);
        // The fake serves as the ad, its click data and its report data.
        AdHandleLogic.getInstance().bindClick(view, ad, ad, new IClickHandlerOutter.IClickReporter() {
            @Override
            public void reportClick() {
                reports++;
            }
        });
        view.performClick();
    }

    /** A VIEW of {@code url} was started, which the app's own browser answers. */
    private void assertOpensInTheBrowser(String url) {
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
        // Checks that the app's own browser is what answers the intent.
        assertEquals(DefaultBrowserActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
    }

    private DownloadManager downloadManager() {
        return (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /**
     * Stubs the package manager so the intent resolves to an activity named pkg + ".Main" in pkg.
     */
    private void handles(String pkg, Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** One ad with its click and report data. */
    private class FakeAd implements IAd, IClickHandlerData, IBusinessRptData {
        final int behavior;
        final String pkg;
        final DownloadAppInfo download;
        final Map<String, Object> common = new HashMap<String, Object>();
        String url;
        String extension;
        String deepLink;
        String h5Url;
        int showType;

        FakeAd(int behavior, String pkg, int downloadState) {
            this.behavior = behavior;
            this.pkg = pkg;
            this.url = "http://ad.example/" + pkg;
            this.download = new DownloadAppInfo(new DownloadState(downloadState));
        }

        public String getPkg() { return pkg; }
        public String getPkgUrl() { return url; }
        public String getPosId() { return "1"; }
        public String getAdTitle() { return "Ad"; }
        public String getAdIconUrl() { return null; }
        public boolean isPicksAd() { return false; }
        public int getOriginalAdShowType() { return showType; }
        /**
         * Ignored, so the show type is only what a test sets.
         */
        public void setShowType(int showType) { }
        public Object getCommon(String key) { return common.get(key); }
        public DownloadAppInfo getDownloadInfo() { return download; }
        public IAd getAd() { return this; }
        public int getAdBehaviorType() { return behavior; }
        public int getOriginalAdBehaviorType() { return behavior; }
        public Context getViewContext() { return app; }
        public String getPicksAdJson() { return null; }
        public String getAdExtension() { return extension; }
        public String getDeepLink() { return deepLink; }
        public String getDeeplinkH5Url() { return h5Url; }
        public int getRptSugType() { return 0; }
        public int getRptResType() { return 0; }
        public String getAdDes() { return null; }
        public String getThirdClickUrl() { return null; }
    }
}
