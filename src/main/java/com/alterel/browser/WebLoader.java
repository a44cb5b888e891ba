package com.alterel.browser;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alterel.browser.callback.BrowserCallback;
import com.alterel.hpcommonlib.webview.BaseWebView;

/**
 * Loads a page into a web view and hands what the page does (start, progress, title, finish,
 * error, download) to the callback.
 */
class WebLoader {
    private final Context context;
    /**
     * Must be set before load: every client calls it without a null check. It is read when each
     * event fires, so a later setCallback takes effect.
     */
    private BrowserCallback callback;

    WebLoader(Context context) {
        this.context = context;
    }

    void setCallback(BrowserCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("SetJavaScriptEnabled")
    void load(BaseWebView webView, String url) {
        // Pages that need scripts and DOM storage would not run without these.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                callback.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                callback.onPageFinished();
            }

            // Called for the page itself only, not for a missing image.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                callback.onReceivedError();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                callback.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                callback.onReceivedTitle(title);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                    String mimetype, long contentLength) {
                // Only the URL is passed on; the other download details are dropped.
                callback.onDownloadStart(url);
            }
        });
        // Loaded after the clients are set so this load's start and progress reach them.
        webView.loadUrl(url);
    }
}
