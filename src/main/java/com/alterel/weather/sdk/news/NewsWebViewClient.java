package com.alterel.weather.sdk.news;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alterel.resultpage.model.CMWizardModel;

/**
 * Follows the page's load: the loading view while it starts, the page when it finishes, the
 * error view when it fails. Wizard links run their action; WeChat and other app links are handed
 * to the app that takes them.
 */
class NewsWebViewClient extends WebViewClient {
    final NewsWebActivity activity;
    /** A WebView still reports the end of a page that failed: that one keeps its error view. */
    private boolean failed;

    NewsWebViewClient(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Wizard links come first, even on web pages; returning true keeps the WebView from
        // loading them.
        if (CMWizardModel.parse(url) != null) {
            NewsWebActivity.onWizardDeeplink(activity, url);
            return true;
        }
        // WeChat links and every non-web scheme go to handleIntentUrl, whose result decides
        // whether the WebView still loads them.
        if (activity.isWeixinUrl(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return activity.handleIntentUrl(url);
        }
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Reset for each page, so an earlier failure does not hide a later successful load.
        failed = false;
        activity.showLoadingState();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (!failed) {
            activity.pageLoaded = true;
            activity.showWebContent();
            activity.loadShareImage();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        failed = true;
        activity.showErrorState();
    }
}
