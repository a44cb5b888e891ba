package com.alterel.weather.sdk.news;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Hands the page's load progress and its file-picker request to the activity.
 */
class NewsWebChromeClient extends WebChromeClient {
    final NewsWebActivity activity;

    NewsWebChromeClient(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        NewsWebActivity.onProgressChanged(activity, newProgress);
    }

    /** The file picker of a page's upload field (called by WebViews before Android 5). */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        // Has no @Override: the method is hidden in the SDK. A rename or a change to its
        // parameters stops old WebViews calling it.
        NewsWebActivity.onOpenFileChooser(activity, uploadMsg);
    }
}
