package com.alterel.ui.app.market.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;

import com.alterel.hpsharelib.base.util.net.NetworkUtil;
import com.alterel.hpsharelib.utils.CMDownloadManager;
import com.yh.android.speed.R;

/**
 * Runs the market's web page in a WebView: a loading overlay until the page is there, the page's
 * script bridge ({@link LocalJSNotify}, as "LocalJSNotify"), the ⋮ menu (CN build) and the state
 * of the download the page watches, pushed to its script.
 */
public class MarketWebViewWrapper implements View.OnClickListener {
    static final String JS_NAME = "LocalJSNotify";

    final Context context;
    final View overlayView;
    PopupWindow popupWindow;
    private final WebView webView;
    private final View menuButton;
    /**
     * Codes sent to it from here: 0 feedback, 1 ⋮ menu, 2 open a url (in obj), 3 watch a download,
     * 4 page finished, 6 close.
     */
    private final Handler handler = new WebViewMessageHandler(this);
    /**
     * Volatile because watchDownload writes it on the bridge's thread and handleJsAction reads it
     * later, when message 3 is handled.
     */
    private volatile String watchedPackage;
    private DownloadJsNotifier notifier;

    /** root holds the page (market_web), its overlay (market_overlay) and the ⋮ (market_menu). */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public MarketWebViewWrapper(Activity activity, View root) {
        context = activity;
        webView = (WebView) root.findViewById(R.id.market_web);
        overlayView = root.findViewById(R.id.market_overlay);
        menuButton = root.findViewById(R.id.market_menu);
        menuButton.setOnClickListener(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The page's script reaches this object by the name JS_NAME; only its @JavascriptInterface
        // methods can be called.
        webView.addJavascriptInterface(new LocalJSNotify(activity), JS_NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The page has finished loading; this is passed on as message 4.
                handler.sendEmptyMessage(4);
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /** Goes back in the page's history; false when there is none. */
    public boolean goBack() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public void destroy() {
        // The listener goes first so that no later download change pushes into the destroyed
        // WebView.
        if (notifier != null) {
            CMDownloadManager.removeListener(notifier);
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        webView.destroy();
    }

    Activity getActivity() {
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The ⋮ menu: open the page in the browser. */
    void handleCnAction() {
        // The menu is built on the first tap and reused; after that each tap shows or hides it.
        if (popupWindow == null) {
            View content = LayoutInflater.from(context).inflate(R.layout.bu, null);
            content.setBackgroundResource(R.drawable.a7h);
            content.findViewById(R.id.re).setVisibility(View.GONE);
            content.findViewById(R.id.rf).setVisibility(View.GONE);
            content.findViewById(R.id.rg).setVisibility(View.GONE);
            content.findViewById(R.id.rh).setOnClickListener(this);
            content.getViewTreeObserver().addOnPreDrawListener(new ContentWidthAdjuster(this));
            // Focusable and touchable outside, so a tap outside or back closes it.
            popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setOutsideTouchable(true);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(menuButton, 0, 0, Gravity.RIGHT);
        }
    }

    /** Opens an address the page hands over in the browser. */
    void openUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            NetworkUtil.openWebsite(context, url);
        }
    }

    /** Tells the page's script where the download of the package it watches stands, and follows it. */
    void handleJsAction() {
        String pkg = watchedPackage;
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        // Only one package is followed at a time: the former listener is dropped before the new
        // one is added.
        if (notifier != null) {
            CMDownloadManager.removeListener(notifier);
        }
        notifier = new DownloadJsNotifier(pkg, webView);
        CMDownloadManager.addListener(notifier);
        // Pushes the current state at once rather than waiting for the next change.
        notifier.updateWebState();
    }

    @Override
    public void onClick(View v) {
        if (v == menuButton) {
            handler.sendEmptyMessage(1);
        } else {
            popupWindow.dismiss();
            openUrl(webView.getUrl());
        }
    }

    /**
     * What the page's script can ask of the app. Its calls come on the WebView's own thread, so
     * each is handed to the UI thread.
     */
    public class LocalJSNotify {
        final Activity mActivity;

        LocalJSNotify(Activity activity) {
            mActivity = activity;
        }

        @JavascriptInterface
        public void feedback() {
            handler.sendEmptyMessage(0);
        }

        @JavascriptInterface
        public void showMenu() {
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void openUrl(String url) {
            handler.obtainMessage(2, url).sendToTarget();
        }

        /** The page shows the download button of pkg: its state is pushed from now on. */
        @JavascriptInterface
        public void watchDownload(String pkg) {
            // Stored before message 3 is sent, so its handling reads this package.
            watchedPackage = pkg;
            handler.sendEmptyMessage(3);
        }

        @JavascriptInterface
        public void download(String pkg, String url, String title) {
            // The download starts on the bridge's thread; only the toast goes to the UI thread.
            CMDownloadManager.downloadApp("", pkg, url, title, null, 0, true);
            mActivity.runOnUiThread(new ShowBottomToastTask(this));
        }

        @JavascriptInterface
        public void close() {
            handler.sendEmptyMessage(6);
        }
    }
}
