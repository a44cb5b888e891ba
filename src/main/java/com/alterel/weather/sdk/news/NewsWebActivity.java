/*
 * Shows a web page named by intent extras inside a WebView, with a loading and error flipper, a
 * top progress bar, an overflow menu popup with share and open-in-browser items, and a promo
 * banner for another app. onCreate reads the extras through readIntentExtras, then initViews sets
 * up the WebView and ends by calling loadUrl. onNewIntent repeats the read, load and title steps
 * for an instance that is reused. WebView clients and listeners reach private methods through the
 * static on* bridges, so raw load progress arrives at updateProgress, which maps it through
 * computeProgress using the shared LoadProgress state. The "is_raiders" extra, held in
 * raidersType, changes back-key handling, the loading view, the URL parameters and sharing.
 */
package com.alterel.weather.sdk.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alterel.base.util.concurrent.BackgroundThread;
import com.alterel.base.widget.CmNetworkStateViewFlipper;
import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.bitmapcache.MyVolley;
import com.alterel.hpsharelib.base.activity.EventBasedActivity;
import com.alterel.hpsharelib.base.util.hash.Md5Util;
import com.alterel.hpsharelib.base.util.net.NetworkUtil;
import com.alterel.hpsharelib.base.util.system.ConflictCommons;
import com.alterel.hpsharelib.base.util.system.DeviceUtils;
import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.configmanager.UIConfigManager;
import com.alterel.hpsharelib.share.PublicShareDialog;
import com.alterel.hpsharelib.share.ShareHelper;
import com.alterel.hpsharelib.utils.KDBUtils;
import com.alterel.mainplugin.PluginProxyProvider;
import com.alterel.net.db.DbPath;
import com.alterel.resultpage.item.WizardActionPresenter;
import com.alterel.resultpage.model.CMWizardModel;
import com.alterel.settings.ui.WebViewEx;
import com.alterel.ui.app.utils.MarketUtils;
import com.cm.plugincluster.alterel.base.util.system.LanguageCountry;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.io.File;
import java.net.URISyntaxException;

public class NewsWebActivity extends EventBasedActivity implements View.OnClickListener {
    /**
     * Extra keys read back in readIntentExtras; startFromScreensaver and buildLaunchIntent write
     * some of them.
     */
    private static String comeFromExtra = "app_come_from";
    private static String webTitleExtra = "app_web_title";
    private static String shareTextExtra = "share_text";
    private static String pkgNameExtra = "pkg_name";
    private static String fromSourceExtra = "from_source";
    private static String sharePicUrlExtra = "share_pic_url";
    private static String shareTitleExtra = "share_title";
    FrameLayout webContainer;
    View loadingView;
    View extraView;
    Context activityContext;
    WebViewEx webView = null;
    ProgressBar progressBar = null;
    /**
     * Reset to false at the start of each loadUrl call.
     */
    boolean pageLoaded = false;
    boolean comeFromScreensaver = false;
    String sharePicUrl = "";
    boolean delayImageLoad = false;
    boolean jsBackKeyEnabled = false;
    boolean finishOnBack = false;
    LoadProgress loadProgress = new LoadProgress();
    private long lastActiveTime;
    private View downloadPromoView;
    private String url = "";
    private String postData = "";
    private TextView titleView = null;
    private String packageName = null;
    private String title = null;
    private String shareText = "";
    private String shareTitle = "";
    private String wizardDeeplink = "";
    private boolean hideShareItems = false;
    private boolean shareAvailable = false;
    /**
     * Stays true unless reading the first intent's extras throws in onCreate; onNewIntent ignores
     * every later intent when it is false.
     */
    private boolean securityCheckPassed = true;
    /**
     * Held from openFileChooser until onActivityResult hands it the picked Uri for request 101.
     */
    private ValueCallback<Uri> fileChooserCallback;
    private View shareItemOne;
    private View shareItemTwo;
    private int raidersType;
    PopupWindow menuPopup = null;
    PublicShareDialog shareDialog = null;
    String shareAppId = "";
    private String shareImageUrl = "";
    private String shareHeadline = "";
    String shareSubline = "";
    private int wizardCid = 0;
    private int wizardPosId = 0;
    private String wizardStamp = "";
    private String wizardNewsId = "";
    private LinearLayout contentLayout;
    private CmNetworkStateViewFlipper networkStateFlipper;
    private ImageButton menuButton;
    private int fromSource;
    /**
     * Message code posted to messageHandler 100 ms after the mapped progress reaches 100.
     */
    static final int HIDE_PROGRESSBAR = 4;
    /**
     * message handler for all ui message
     */
    private Handler messageHandler = new NewsWebHandler(this);
    WebChromeClient.CustomViewCallback fullscreenCallback = null;
    /**
     * Set once mapped progress passes 50 and cleared again in onPause.
     */
    private boolean adShown = false;

    /**
     * These package-level static bridges let the helper classes (clients, listeners, tasks) call
     * private methods of the activity they were given.
     */
    static void onProgressChanged(NewsWebActivity activity, int progress) {
        activity.updateProgress(progress);
    }

    static void onShareBitmapLoaded(NewsWebActivity activity, Bitmap bitmap, String path) {
        activity.saveShareBitmap(bitmap, path);
    }

    static void onOpenFileChooser(NewsWebActivity activity, ValueCallback callback) {
        activity.openFileChooser(callback);
    }

    static void onWizardDeeplink(NewsWebActivity activity, String deeplink) {
        activity.handleWizardDeeplink(deeplink);
    }

    /**
     * Uses launch type 13, which makes onCreate add FLAG_SHOW_WHEN_LOCKED; on API 11 and up
     * CLEAR_TASK clears the task first, and comeFromExtra makes a final back press launch plugin
     * entry 6 before finishing.
     */
    public static void startFromScreensaver(Context context, String url, String title) {
        int raiderType = 13;

        Intent intent = buildLaunchIntent(context, url, title, raiderType);
        if (intent != null) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            intent.putExtra(comeFromExtra, true);
            context.startActivity(intent);
        }
    }

    private static Intent buildLaunchIntent(Context context, String url, String title, int raiderType) {
        Intent intent = new Intent(context, NewsWebActivity.class);
        intent.putExtra("app_web_url", url);
        intent.putExtra(webTitleExtra, title);
        intent.putExtra("is_raiders", raiderType);

        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, so it is added only in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * WebView history is used first. For type 16 the page's Android_BackKey script handles back
     * when jsBackKeyEnabled is set; otherwise finishOnBack closes the activity, and failing both
     * the WebView goes back a page. With no history or no WebView the activity finishes, first
     * launching plugin entry 6 if it was started from the screensaver.
     */
    @Override
    public void onBackPressed() {
        if (webView != null) {
            if (webView.canGoBack()) {
                if (raidersType == 16) {
                    if (true == jsBackKeyEnabled) {
                        webView.loadUrl("javascript: Android_BackKey()");
                    } else if (true == finishOnBack) {
                        super.onBackPressed();
                    } else {
                        webView.goBack();
                    }
                } else {
                    webView.goBack();
                }
            } else {
                if (comeFromScreensaver) {
                    PluginProxyProvider.launch(this, 6);
                }
                super.onBackPressed();
            }
        } else {
            if (comeFromScreensaver) {
                PluginProxyProvider.launch(this, 6);
            }
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b0);
        //Ensure the intent is safe
        try {
            // Reading any extra forces the extras bundle to be unpacked, so an intent that cannot
            // be read throws here and the activity closes before any view or state is set up.
            getIntent().getStringExtra("SecurityCheck");
        } catch (Exception e) {
            securityCheckPassed = false;
            finish();
            return;
        }
        // Finishing here leaves webView null, so onDestroy skips all WebView cleanup.
        if (KDBUtils.isWebViewProbablyCorrupt(this)) {
            finish();
            return;
        }
        activityContext = this;
        // The extras must be read before initViews, because the URL, the title and raidersType
        // decide how the views are configured.
        readIntentExtras();
        if (raidersType == 13) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        initViews();
        // setupShare inside initViews has already run with the default false value.
        hideShareItems = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        lastActiveTime = System.currentTimeMillis();
        try {
            // WebView.onResume is called by reflection, and any failure, including a null webView,
            // is ignored.
            java.lang.reflect.Method method = Class.forName("android.webkit.WebView").getMethod("onResume", (Class[]) null);
            method.invoke(webView, (Object[]) null);
        } catch (Exception e) {
        }
        // Checked again on every resume, so the banner hides once the promoted package has been
        // installed.
        if (downloadPromoView != null) {
            if (!shouldShowPromo()) {
                downloadPromoView.setVisibility(View.GONE);
            } else {
                downloadPromoView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        try {
            // Same reflective pattern as onResume, pausing the WebView's timers and media.
            java.lang.reflect.Method method = Class.forName("android.webkit.WebView").getMethod("onPause", (Class[]) null);
            method.invoke(webView, (Object[]) null);
        } catch (Exception e) {

        }

        NewsLog.log("isShow :" + adShown);
        if(adShown) {
            NewsLog.log("report ad show");
            adShown = false;

        }
    }

    @Override
    protected void onDestroy() {
        AppIconImageView.handleWhenActivityDestroy(this);
        super.onDestroy();
        // Removes the disk copy of the share picture that readIntentExtras preloaded.
        deleteCachedPicture(sharePicUrl);
        if (webView != null) {
            // The WebView is detached from its parent before it is destroyed.
            ViewGroup parentView = (ViewGroup) (webView.getParent());
            if (parentView != null) {
                parentView.removeView(webView);
            }
            long curTime = System.currentTimeMillis();
            // Cache, form data, history and cookies are cleared only when isCacheExpired says so,
            // and the time of the clear is then stored, so the next clear waits for another
            // expiry.
            if (isCacheExpired(curTime, UIConfigManager.getInstanse(AppContextHolder.getContext()).getLastClearWebViewTime())) {
                // clear the cache including disk
                webView.clearCache(true);
                webView.clearFormData();
                webView.clearHistory();
                CookieManager.getInstance().removeAllCookie();
                UIConfigManager.getInstanse(AppContextHolder.getContext()).setLastClearWebViewTime(curTime);
            }
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    /**
     * Returns true if no clear was ever recorded (0), if more than two days have passed on
     * pre-Honeycomb devices, or if more than three days have passed on any device; for example, a
     * clear four days ago gives 4 × INTERVAL_DAY, which is more than 3 × INTERVAL_DAY, so the
     * result is true.
     */
    private boolean isCacheExpired(long currentsystemtime, long lastClearTime) {
        if (lastClearTime == 0
                || (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB && currentsystemtime - lastClearTime > AlarmManager.INTERVAL_DAY * 2)
                || currentsystemtime - lastClearTime > AlarmManager.INTERVAL_DAY * 3) {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 101 is the request code used by openFileChooser.
        if (requestCode == 101) {
            if (fileChooserCallback != null) {
                Uri chooserResult = null;
                // A cancelled or empty pick still delivers null, so the page's upload callback
                // always gets an answer.
                if (intent != null && resultCode == RESULT_OK) {
                    chooserResult = intent.getData();
                }
                fileChooserCallback.onReceiveValue(chooserResult);
                // Cleared so each callback receives exactly one value.
                fileChooserCallback = null;
            }
        }

    }

    /**
     * Reloads every field from the current intent; onNewIntent also calls it after setIntent, so
     * values from an earlier intent are replaced, and extras that are absent become null, 0 or
     * false.
     */
    private void readIntentExtras() {
        comeFromScreensaver = getIntent().getBooleanExtra(comeFromExtra, false);
        title = getIntent().getStringExtra(webTitleExtra);
        packageName = getIntent().getStringExtra(pkgNameExtra);
        String tempUrl = getIntent().getStringExtra("app_web_url");
        String tempPostData = getIntent().getStringExtra("app_post_data");
        fromSource = getIntent().getIntExtra(fromSourceExtra, 0);
        raidersType = getIntent().getIntExtra("is_raiders", 0);
        delayImageLoad = getIntent().getBooleanExtra("extra_delay_image", false);
        // Share text starts out as the page title.
        shareText = title;
        sharePicUrl = getIntent().getStringExtra(sharePicUrlExtra);
        shareTitle = getIntent().getStringExtra(shareTitleExtra);
        wizardDeeplink = getIntent().getStringExtra("wizard_deeplink");
        wizardCid = getIntent().getIntExtra("wizard_cid", 0);
        wizardPosId = getIntent().getIntExtra("wizard_posid", 0);
        wizardStamp = getIntent().getStringExtra("wizard_stamp");
        wizardNewsId = getIntent().getStringExtra("wizard_newsid");
        // The share picture is fetched to disk ahead of time; the listener passes the bitmap on
        // through onShareBitmapLoaded.
        if (!TextUtils.isEmpty(sharePicUrl)) {
            MyVolley.getInstance().preLoadImageIntoDiskOnly(sharePicUrl, new SharePicPreloadListener(this));
        }
        onExtrasRead();
        // url and postData are assigned only after onExtrasRead has run.
        url = tempUrl;
        postData = tempPostData;
        String pushMsgId = getIntent().getStringExtra("_push_msg_id");
        if (!TextUtils.isEmpty(pushMsgId)) {
            PushMessageReporter.report(pushMsgId);
        }
        lastActiveTime = System.currentTimeMillis();
    }

    /**
     * Binds the views, prepares the share state and WebView settings, and ends by loading the
     * page, so both clients are attached before the first request.
     */
    @SuppressLint({"SetJavaScriptEnabled", "InlinedApi", "NewApi"})
    private void initViews() {
        webContainer = (FrameLayout) findViewById(R.id.go);

        loadingView = findViewById(R.id.gc);
        networkStateFlipper = (CmNetworkStateViewFlipper) findViewById(R.id.gv);
        initNetworkFlipper();
        menuButton = (ImageButton) findViewById(R.id.gu);
        menuButton.setImageDrawable(getResources().getDrawable(R.drawable.ri));
        progressBar = (ProgressBar) findViewById(R.id.gx);

        titleView = (TextView) findViewById(R.id.gk);
        webView = (WebViewEx) findViewById(R.id.ao);
        contentLayout = (LinearLayout) findViewById(R.id.gy);
        initPromoView();
        contentLayout.setVisibility(View.INVISIBLE);
        menuButton.setVisibility(View.VISIBLE);

        if (ShareHelper.getShareCount() > 0) {
            shareAvailable = true;
        } else if (url != null) {
            if (-1 == url.indexOf('?')) {
                url = url + "?share=0";
            } else {
                url = url + "&share=0";
            }
        }
        setupShare();
        if (DeviceUtils.hasSmartBar()) {
            setNeedMenu(true);
            addToggleMenuListner(new SmartBarMenuListener(this));
        }
        menuButton.setOnClickListener(new MenuButtonClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Network images stay blocked when the delay-image extra is set.
        if (delayImageLoad) {
            webView.getSettings().setBlockNetworkImage(true);
        }
        webView.setWebChromeClient(new NewsWebChromeClient(this));
        webView.setWebViewClient(new NewsWebViewClient(this));
        // On API 12 through 16 the platform adds a searchBoxJavaBridge_ JavaScript object to
        // WebViews, and it is removed here because JavaScript is enabled.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        findViewById(R.id.gq).setOnClickListener(new CloseClickListener(this));

        updateTitle();
        loadUrl();
    }

    /**
     * Type 19 never shows the flipper; every other type shows it in the loading state with a retry
     * callback that reloads the page.
     */
    private void initNetworkFlipper() {
        if (raidersType == 19) {
            networkStateFlipper.setVisibility(View.GONE);
        } else {
            networkStateFlipper.setRequestLoadCB(new RetryLoadCallback(this));
            networkStateFlipper.showLoading();
            networkStateFlipper.setVisibility(View.VISIBLE);
            networkStateFlipper.setLoadingText(getString(R.string.c0m));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents are skipped entirely after a failed first check; otherwise the new intent
        // replaces the stored one, and the page and title are refreshed in the same WebView.
        if (true == securityCheckPassed) {
            //Ensure the intent is safe
            try {
                getIntent().getStringExtra("SecurityCheck");
            } catch (Exception e) {
                return;
            }
            setIntent(intent);
            readIntentExtras();
            loadUrl();
            updateTitle();
        }
    }

    /**
     * Opens a chooser for any openable file type; the answer comes back through onActivityResult
     * with request code 101.
     */
    private void openFileChooser(ValueCallback<Uri> uploadCallBack) {
        fileChooserCallback = uploadCallBack;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "File Browser"), 101);
    }

    /**
     * Does nothing for an empty or null URL. In raiders mode (raidersType above 0) language and
     * install parameters are added to url itself, and a non-empty postData switches the load to a
     * POST whose body is the string's bytes in the platform default charset.
     */
    final void loadUrl() {
        if (!TextUtils.isEmpty(url)) {
            pageLoaded = false;
            if(isRaidersMode()) {
                appendLanguageParams();
            }
            if (!TextUtils.isEmpty(postData)) {
                webView.postUrl(url, postData.getBytes());
            } else {
                webView.loadUrl(url);
            }
        }

    }

    /**
     * A null title leaves whatever text the view already shows.
     */
    private void updateTitle() {
        if (titleView != null) {
            if (title != null) {
                titleView.setText(title);
            }
        }
    }

    protected void showLoadingState() {
        if (networkStateFlipper != null) {
            if (raidersType == 19) {
                networkStateFlipper.setVisibility(View.GONE);
            } else {
                networkStateFlipper.setVisibility(View.VISIBLE);
                networkStateFlipper.showLoading();
            }
        }
    }

    /**
     * Every state change is skipped once the activity is finishing.
     */
    protected void showWebContent() {
        if (!isFinishing()) {
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
            if (networkStateFlipper != null) {
                networkStateFlipper.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides the WebView and shows the flipper's error view, except for type 19, where the flipper
     * stays hidden.
     */
    protected void showErrorState() {
        if (!isFinishing()) {

            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
            if (networkStateFlipper != null) {
                if (raidersType == 19) {
                    networkStateFlipper.setVisibility(View.GONE);
                } else {
                    networkStateFlipper.setVisibility(View.VISIBLE);
                    networkStateFlipper.showError();
                }
            }
        }
    }

    /**
     * Joins language and country with an underscore when a country is set: "en" and "US" give
     * "en_US", and "en" with no country gives "en".
     */
    private String getLanguageTag() {
        ServiceConfigManager config = ServiceConfigManager.getInstanse(this);
        LanguageCountry languageCountry = config.getLanguageSelected(this);
        String languange = languageCountry.getLanguage();
        String countryCode = languageCountry.getCountry();
        if (!TextUtils.isEmpty(countryCode)) {
            languange += "_" + countryCode;
        }
        return languange;
    }

    private boolean isRaidersMode() {
        return (raidersType > 0);
    }

    private void appendLanguageParams() {

        if(url.contains("?")) {
            url = url + "&language=" + getLanguageTag();
        } else {
            url = url + "?language=" + getLanguageTag();
        }

        boolean isInstalled = PackageUtils.isHasPackage(this, packageName);
        url = url + "&isinstall=" + isInstalled;
    }

    /**
     * Empty or unparseable deeplinks are ignored. Action 6 takes the share path with the current
     * share fields; any other action is shown by WizardActionPresenter with source tag
     * "wizd.news".
     */
    private void handleWizardDeeplink(String wizardUrl) {
        if (!TextUtils.isEmpty(wizardUrl)) {
            CMWizardModel model = CMWizardModel.parse(wizardUrl);
            if (model != null) {
                if(6 == model.getAction()) {
                    prepareShareImage(shareText, sharePicUrl, shareTitle);
                } else {
                    WizardActionPresenter showPresenter = new WizardActionPresenter(model);
                    showPresenter.show(NewsWebActivity.this, 0, "wizd.news");
                }
            }
        }
    }

    /**
     * CN builds always get a share dialog; type 4 also does when share targets exist, by way of
     * resetShareDialog.
     */
    private void setupShare() {
        if (ConflictCommons.isCNVersion()) {
            shareDialog = new PublicShareDialog();
        }
        if (4 == raidersType && true == shareAvailable) {
            resetShareDialog();
        }
    }

    /**
     * Resets the share text to the title and creates a dialog only if none exists yet.
     */
    private void resetShareDialog() {
        shareText = title;
        if (shareDialog == null && (ConflictCommons.isCNVersion() || !hideShareItems)) {
            shareDialog = new PublicShareDialog();
        }
    }

    /**
     * Runs only when the share text is non-empty. A cached picture is looked up under the picture
     * directory by the MD5 of its URL, and both share menu items are hidden unless hideShareItems
     * is set on a build that is not CN, the same rule createMenuPopup applies.
     */
    private void prepareShareImage(final String p_shareText, final String p_shareImageUrl, final String p_shareTitle) {
        if (!TextUtils.isEmpty(p_shareText)) {
            if (!TextUtils.isEmpty(p_shareImageUrl)) {
                final File cachedFile = new File(DbPath.getPictureParentDir() + Md5Util.getStringMd5(p_shareImageUrl));
                if (cachedFile != null && cachedFile.exists() && cachedFile.isFile()) {
                    cachedFile.getAbsolutePath();
                }
            }
            if (!hideShareItems || ConflictCommons.isCNVersion()) {
                if (shareItemTwo != null) {
                    shareItemTwo.setVisibility(View.GONE);
                }
                if (shareItemOne != null) {
                    shareItemOne.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Needs all four share fields non-empty and an existing dialog; if either is missing it
     * returns without fetching the image.
     */
    final void loadShareImage() {
        if (TextUtils.isEmpty(shareAppId) || TextUtils.isEmpty(shareImageUrl)
                || TextUtils.isEmpty(shareHeadline)
                || TextUtils.isEmpty(shareSubline)) {

            return;
        }
        if (null != shareDialog) {
            MyVolley.getInstance().getImageLoader().get(shareImageUrl,
                    new ShareImageListener(this));
        }
    }

    /**
     * Headline and subline joined by one space.
     */
    final String getShareText() {
        return shareHeadline + " " + shareSubline;
    }

    /**
     * Raw progress that does not increase is dropped. The rest is mapped through computeProgress;
     * past 50 the content is revealed and the loading flipper stops, and at 100 the bar is hidden
     * after a delay and LoadProgress is marked complete.
     */
    private void updateProgress(int progress) {
        // Once markComplete sets currentProgress to 100, every later raw value returns here.
        if (loadProgress.currentProgress >= progress) {
            return;
        }
        loadProgress.currentProgress = progress;

        int value = computeProgress(progress, 100);
        com.cm.plugin.common.log.DebugLog.log(String.format("WebView 进度 : %1d", value));
        // computeProgress returns -1 for negative input.
        if (value < 0) {
            return;
        }
        if (value > 50) {
            if (raidersType == 16) {
                // Type 16 also hides an extra view once the page is half shown.
                findViewById(R.id.gd).setVisibility(View.GONE);
            }
            contentLayout.setVisibility(View.VISIBLE);
            networkStateFlipper.stopLoading();
            adShown = true;
        }

        progressBar.setProgress(value);
        if (value >= 100) {
            Message message = new Message();
            message.what = HIDE_PROGRESSBAR;
            messageHandler.sendMessageDelayed(message, 1 * 100);
            // mark the progress as complete
            loadProgress.markComplete();
        } else {
            // After completion the bar stays hidden even when a lower value arrives.
            if (!loadProgress.completed) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Maps raw progress to the bar value, or -1 for negative input or a total of 0 or less. With a
     * total of 100: phase1End is 40, phase2Start is (int)(40/1.2f) = 33 and phase3Start is 50. So
     * 30 gives 36, 33 gives 39, 40 gives 40, 60 gives 66, and 95 gives 104, capped to 100. The
     * high-water mark keeps the result from going down: raw 34 maps to 34, but 39 is returned
     * until the mapping passes it.
     */
    private int computeProgress(int loadProgress, int totalProgress) {
        int outProgress = -1;
        if (totalProgress > 0) {
            if (loadProgress >= 0) {
                if (loadProgress < totalProgress) {
                    // LoadProgress Algorithm
                    // phase1: 1.2 times of loadProgress, capped at 40%
                    // phase2: up to 50% follow loadProgress
                    // phase3: 1.1 times of loadProgress
                    // cap at 100%
                    int phase1End = (int) (totalProgress * 0.4);
                    int phase2Start = (int) (phase1End / 1.2f);
                    int phase3Start = (int) (totalProgress * 0.5);

                    if (loadProgress <= phase2Start) {
                        outProgress = (int) (loadProgress * 1.2f);
                        if (outProgress > phase1End) {
                            outProgress = phase1End;
                        }
                    } else if (phase2Start < loadProgress && loadProgress <= phase3Start) {
                        outProgress = loadProgress;
                    } else {
                        outProgress = (int) (loadProgress * 1.1f);
                    }
                } else {
                    // Values at or above the total are passed through and then capped below.
                    outProgress = loadProgress;
                }
                // set the limit
                if (outProgress > totalProgress) {
                    outProgress = totalProgress;
                }
                // never move backwards
                if (this.loadProgress.highWaterMark > outProgress) {
                    outProgress = this.loadProgress.highWaterMark;
                } else {
                    this.loadProgress.highWaterMark = outProgress;
                }
            }
        }

        return outProgress;
    }

    /**
     * The popup is created on first use and then toggled. Offsets use integer math: a button 100
     * px wide gives x = 100/50*8 = 16, and one 60 px tall gives y = 60*13/10 = 78.
     */
    final void toggleMenuPopup() {
        if (null == menuPopup) {
            createMenuPopup();
        }
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        } else {
            menuPopup.showAtLocation(menuButton, Gravity.RIGHT | Gravity.TOP, menuButton.getWidth()/50*8, menuButton.getHeight()*13/10);
        }
    }

    /**
     * Builds a focusable popup that wraps its content. A pre-draw listener stretches its items to
     * one width, and a touch delegate spanning the whole screen forwards touches to the web
     * container. The share and browser items send their clicks to onClick.
     */
    final void createMenuPopup() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.bu, null);
        if (DeviceUtils.hasSmartBar()) {
            view.setBackgroundResource(R.drawable.io);
        } else {
            view.setBackgroundResource(R.drawable.a7h);
        }
        updateMenuItems(view);
        menuPopup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setBackgroundDrawable(null);
        menuPopup.setAnimationStyle(com.cmcm.ad.R.style.menushow);
        menuPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        menuPopup.setTouchable(true);
        menuPopup.setOutsideTouchable(true);
        view.getViewTreeObserver().addOnPreDrawListener(
                new PopupWidthSyncListener(this));
        view.setFocusableInTouchMode(true);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        view.setTouchDelegate(new TouchDelegate(new Rect(0, 0,dm.widthPixels,dm.heightPixels), findViewById(R.id.go)));
        view.setOnTouchListener(new PopupTouchListener(this));
        view.setOnKeyListener(new PopupKeyListener(
                this));
        shareItemOne = view.findViewById(R.id.re);
        shareItemTwo = view.findViewById(R.id.rf);
        shareItemTwo.setOnClickListener(this);
        shareItemOne.setOnClickListener(this);
        view.findViewById(R.id.rh).setOnClickListener(this);
        // Applies the settings changed after construction.
        menuPopup.update();

        // Same hiding rule as prepareShareImage, applied to the new item views.
        if (!hideShareItems || ConflictCommons.isCNVersion()) {
            if (shareItemTwo != null) {
                shareItemTwo.setVisibility(View.GONE);
            }
            if (shareItemOne != null) {
                shareItemOne.setVisibility(View.GONE);
            }
        }
    }

    /**
     * With no share targets the items re, rf and rg are all hidden. Otherwise re and rg are shown,
     * and on builds that are not CN with hideShareItems set, rf takes the place of re.
     */
    public void updateMenuItems(View contentView) {
        if (!shareAvailable) {
            contentView.findViewById(R.id.re).setVisibility(View.GONE);
            contentView.findViewById(R.id.rf).setVisibility(View.GONE);
            contentView.findViewById(R.id.rg).setVisibility(View.GONE);
        } else {
            contentView.findViewById(R.id.re).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.rg).setVisibility(View.VISIBLE);
            if (hideShareItems && !ConflictCommons.isCNVersion()) {
                contentView.findViewById(R.id.re).setVisibility(View.GONE);
                contentView.findViewById(R.id.rf).setVisibility(View.VISIBLE);
            }
        }
    }

    private void jumpToBrowser() {
        // Passes url as it stands now, including any parameters added by initViews or loadUrl.
        NetworkUtil.jumpBrowserByCMCM(url, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both share items take the same share path; the numbers passed to reportMenuClick
            // tell the share action (3) from the browser action (4).
            case R.id.re:
            case R.id.rf:
                if (menuPopup != null) {
                    menuPopup.dismiss();
                }
                prepareShareImage(shareText, sharePicUrl, shareTitle);
                reportMenuClick(3);
                break;
            case R.id.rh:
                if (menuPopup != null) {
                    menuPopup.dismiss();
                }
                jumpToBrowser();
                reportMenuClick(4);
                break;
        }
    }

    /**
     * True when the fixed scheme string appears anywhere in the URL, not only at its start; null
     * or empty gives false.
     */
    final boolean isWeixinUrl(String url) {
        boolean ret = false;
        if (!TextUtils.isEmpty(url)) {
            int index = url.indexOf("weixin://");
            if (index != -1) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Returns true only when the URL was dealt with outside the WebView. An unparseable URL
     * returns false.
     */
    public boolean handleIntentUrl(String url) {
        boolean bOverideUrlLoading = false;
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return bOverideUrlLoading;
        }
        // Adding the browsable category and clearing the component and selector means the intent
        // can only resolve by implicit matching, never to a component the page names.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setSelector(null);
        }
        // A link without a data part goes to the app that takes its action.
        String dataString = intent.getDataString();
        // mms links return false; rtsp links return true without starting anything; VIEW links to
        // file, ftp, http and https return false so the caller can leave them to the WebView.
        if (dataString != null && dataString.startsWith("mms://")) {
            return bOverideUrlLoading;
        } else if (dataString != null && dataString.startsWith("rtsp://")) {
            return true;
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())
                && (url.startsWith("file://") || url.startsWith("ftp://"))) {
            return bOverideUrlLoading;
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())
                && (url.startsWith("http://") || url.startsWith("https://"))) {
            return bOverideUrlLoading;
        } else {
            try {
                // Any other intent is started only if no activity already handles it here; a
                // missing handler or a refused launch falls through to false.
                if (startActivityIfNeeded(intent, -1)) {
                    return true;
                }
            } catch (ActivityNotFoundException ex) {
            } catch (SecurityException e) {
            }
        }
        return bOverideUrlLoading;
    }


    private void onExtrasRead() {

    }

    private void reportMenuClick(int itemId) {
    }

    private void saveShareBitmap(final Bitmap bitmap, final String path) {
        // Writes the bitmap on the shared background thread, off the UI thread.
        BackgroundThread.post(new SaveBitmapTask(this, bitmap, path));

    }

    private void deleteCachedPicture(final String imageUrl) {
        if (!TextUtils.isEmpty(imageUrl)) {
            // Deletion runs on the background thread as well; empty URLs are skipped.
            BackgroundThread.post(new DeletePictureTask(this, imageUrl));
        }
    }

    /**
     * Visibility follows shouldShowPromo; texts come from NewsPromoConfig, with the literals as
     * defaults, and the icon shows a local drawable until the remote image loads.
     */
    private void initPromoView() {
        downloadPromoView = findViewById(R.id.gz);
        if (!shouldShowPromo()) {
            downloadPromoView.setVisibility(View.GONE);
        } else {
            downloadPromoView.setVisibility(View.VISIBLE);
        }

        AppIconImageView promoIcon = (AppIconImageView) findViewById(R.id.h0);
        TextView promoTitle = (TextView) findViewById(R.id.h1);
        TextView promoSubtitle = (TextView) findViewById(R.id.h2);
        Button promoButton = (Button) findViewById(R.id.h3);
        String iconUrl = NewsPromoConfig.getIconUrl();

        promoTitle.setText(NewsPromoConfig.getTitle("Insta News"));
        promoSubtitle.setText(NewsPromoConfig.getSubtitle("Deliver the latest stories"));
        promoButton.setText(NewsPromoConfig.getButtonText("Download"));
        promoIcon.setDefaultImageResId(R.drawable.a_y);
        promoIcon.build(iconUrl, true, null);
        promoButton.setOnClickListener(new DownloadClickListener(this));
        downloadPromoView.setOnClickListener(new PromoClickListener(this));
    }

    final void openNewsIndiaStore() {
        // Uses the configured download URL, with the fixed store listing URL as the default.
        String url = NewsPromoConfig.getDownloadUrl("https://play.google.com/store/apps/details?id=com.cmcm.newsindia&referrer=utm_source%3D20150000");

        // open the Google Play url
        MarketUtils.openMarketUrl(this, url);

    }

    /**
     * The banner shows only while the promoted package is missing and the config enables it.
     */
    private boolean shouldShowPromo() {
        boolean isInstalled = PackageUtils
                .isPkgInstalled(getApplicationContext(),
                        "com.cmcm.newsindia");
        return !isInstalled && NewsPromoConfig.isEnabled();
    }

    /**
     * Progress state shared by updateProgress and computeProgress: currentProgress is the last raw
     * value accepted, highWaterMark is the highest mapped value returned, and completed keeps the
     * bar hidden after 100.
     */
    class LoadProgress {
        private final int maxProgress;
        private boolean completed;
        private int currentProgress;
        private int highWaterMark;

        private LoadProgress() {
            maxProgress = 100;
            completed = false;
            currentProgress = 0;
            highWaterMark = 0;
        }

        public void reset() {
            completed = false;
            currentProgress = 0;
            highWaterMark = 0;
        }

        public void markComplete() {
            completed = true;
            currentProgress = maxProgress;
            highWaterMark = maxProgress;
        }
    }
}
