/*
 * Shows the URL passed as the intent's data in an in-app web view, reporting through
 * BrowserReportBuilder whether a URL was present. A WebLoader drives page loading and reports back
 * through BrowserCallbackImpl, which updates the progress bar, error panel and title. The offline
 * flag and pageTitle are the state those callbacks share: offline decides whether the error panel
 * or the web container is shown, and pageTitle names downloads started from the page. Back presses
 * walk the web history before leaving the screen, and onDestroy releases the web view.
 */
package com.alterel.browser;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.browser.report.BrowserReportBuilder;
import com.alterel.browser.callback.BrowserCallback;
import com.alterel.hpcommonlib.webview.BaseWebView;
import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.base.util.net.NetworkUtil;
import com.alterel.hpsharelib.utils.CMDownloadManager;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.util.WindowTinter;
import com.yh.android.speed.R;

public class DefaultBrowserActivity extends Activity {
    private static final String TAG = DefaultBrowserActivity.class.getSimpleName();
    private static int defaultCode = 1;

    private final View.OnClickListener clickListener = new BrowserClickListener(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.ac);
        String url = getTargetUrl();
        // With no URL it reports action 0 and closes at once, before any view is bound, which is
        // why later code checks webView and the views for null.
        if (url.equals("")) {
            new BrowserReportBuilder().setAction((byte) 0).build().report();
            finish();
        } else {
            new BrowserReportBuilder().setAction((byte) 1).build().report();
            initViews(url);
        }
    }

    /**
     * Returns the intent data URI as text, or an empty string when there is no intent or no data,
     * so callers never receive null.
     */
    private String getTargetUrl() {
        String url = "";
        Intent intent = getIntent();
        if (intent != null) {
            Uri uri = intent.getData();
            if (uri != null) {
                url = uri.toString();
            }
        }
        return url;
    }

    /**
     * Binds the views from layout ac, wires both the ho view and the retry button to the shared
     * click listener, and creates the web view in code inside the hv container; loadUrl relies on
     * webView being set here first.
     */
    private void initViews(String url) {
        WindowTinter.tint(this, (ViewGroup) findViewById(R.id.hm), R.color.jh);
        titleView = (TextView) findViewById(R.id.hp);
        findViewById(R.id.ho).setOnClickListener(clickListener);
        errorView = (LinearLayout) findViewById(R.id.hr);
        progressBar = (ProgressBar) findViewById(R.id.hq);
        retryButton = (Button) findViewById(R.id.hu);
        retryButton.setOnClickListener(clickListener);
        webContainer = (LinearLayout) findViewById(R.id.hv);
        webView = new DefaultBrowserWebView(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webContainer.addView(webView);
        loadUrl(url);
    }

    /**
     * Each call creates a fresh WebLoader whose callback feeds page events back into this
     * activity.
     */
    private void loadUrl(String url) {
        WebLoader webLoader = new WebLoader(this);
        webLoader.setCallback(new BrowserCallbackImpl());
        webLoader.load(webView, url);
    }

    /**
     * Treats the last path segment of a download URL as a package name and acts on its
     * CMDownloadManager state: state 3 opens the stored file under the page title, and state 0
     * starts a download named by the page title or, with no title yet, the package name, then
     * shows a toast. Other states, a null state or an empty segment do nothing.
     */
    private void handleDownload(String url) {
        if (!TextUtils.isEmpty(url)) {
            String packageName = getLastPathSegment(url);
            if (!TextUtils.isEmpty(packageName)) {
                DownloadState downloadState = CMDownloadManager.queryStateByPackageName(packageName);
                if (null != downloadState && downloadState instanceof DownloadState) {
                    if (downloadState.getState() == 3) {
                        if (pageTitle != null && downloadState.getPath() != null) {
                            CMDownloadManager.openDownload(downloadState.getPath(), pageTitle);
                        }
                    } else if (downloadState.getState() == 0) {
                        String displayString;
                        if (pageTitle != null) {
                            displayString = pageTitle;
                        } else {
                            displayString = packageName;
                        }
                        CMDownloadManager.downloadApp("", packageName, url, displayString, null, 0, true);
                        Toast.makeText(this, getString(R.string.dxi) + displayString, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    private String getLastPathSegment(String urlString) {
        String path = null;
        if (!TextUtils.isEmpty(urlString)) {
            int index = urlString.lastIndexOf('/');
            if (index >= 0 && index < urlString.length()) {
                path = urlString.substring(index + 1);
            }
        }
        return path;
    }

    private TextView titleView;
    private BaseWebView webView;
    private ProgressBar progressBar;
    private LinearLayout errorView;
    private LinearLayout webContainer;
    private Button retryButton;
    /**
     * Last non-empty title reported by the page; null until the first one arrives.
     */
    private String pageTitle;

    private void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Set by onPageFinished from the network state and forced true by onReceivedError; read only
     * by updateViewVisibility.
     */
    private boolean offline = false;

    /**
     * Shows exactly one of the error panel and the web container, according to offline.
     */
    private void updateViewVisibility() {
        if (offline) {
            errorView.setVisibility(View.VISIBLE);
            webContainer.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            webContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the retry button through BrowserClickListener; the progress bar shown here is
     * hidden again by the page callbacks.
     */
    final void reloadPage() {
        setProgressVisible(true);
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back through the web history first; only with no history left does it leave,
        // finishing when isMainActivityInstalled is true and otherwise calling openMainActivity.
        if (webView != null) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                if (isMainActivityInstalled()) {
                    finish();
                } else {
                    openMainActivity();
                }
            }
        } else {
            finish();
        }
    }

    private void openMainActivity() {
        MainActivity.startFrom(this, 254);
    }

    /**
     * Checks whether the MainActivity class name resolves to an activity within this app's
     * package.
     */
    private boolean isMainActivityInstalled() {
        Intent intent = new Intent();
        intent.setClassName(this, "com.ixvatra.security.main.MainActivity");
        return (this.getPackageManager().resolveActivity(intent, 0) != null );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate may finish before the web view is created
        if (webView != null) {
            webView.destroy();
        }
    }

    class BrowserCallbackImpl implements BrowserCallback {

        @Override
        public void onDownloadStart(String url) {
            DefaultBrowserActivity.this.handleDownload(url);
        }

        @Override
        public void onPageStarted() {
            // Shows the progress bar and makes the web container visible when a new page starts
            // loading.
            if (webContainer != null) {
                setProgressVisible(true);
                webContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageFinished() {
            if (null == webContainer || null == errorView) {
                return;
            }
            // Recomputed on every finished page, so a page that finishes while the network is
            // active clears an earlier error state.
            offline = !NetworkUtil.isNetworkActive(HostHelper.getAppContext());
            setProgressVisible(false);
            updateViewVisibility();
        }

        @Override
        public void onReceivedError() {
            if (null == webContainer || null == errorView) {
                return;
            }
            // Any load error counts as offline, which shows the error panel and hides the web
            // container.
            offline = true;
            setProgressVisible(false);
            updateViewVisibility();
        }

        @Override
        public void onReceivedTitle(String title) {
            // Empty titles are ignored so the last real title stays on screen and in pageTitle.
            if (!TextUtils.isEmpty(title)) {
                titleView.setText(title);
                pageTitle = title;
            }
        }

        @Override
        public void onProgressChanged(int newProgress) {

            // Values of 100 or more hide the bar; lower values hide the error panel and show the
            // current progress.
            if (newProgress >= 100) {
                setProgressVisible(false);
            } else {
                if (errorView != null) {
                    errorView.setVisibility(View.GONE);
                }
                setProgressVisible(true);
                progressBar.setProgress(newProgress);
            }
        }
    }
}
