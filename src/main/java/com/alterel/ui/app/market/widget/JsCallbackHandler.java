package com.alterel.ui.app.market.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands a download's state text (message 1) to the page's script, which shows it on the app's
 * download button.
 */
class JsCallbackHandler extends Handler {
    static final String JS_FUNCTION = "onDownloadStateChanged";
    final DownloadJsNotifier notifier;

    /**
     * Messages are handled on the given looper, and the WebView is called there.
     */
    JsCallbackHandler(DownloadJsNotifier notifier, Looper looper) {
        super(looper);
        this.notifier = notifier;
    }

    @Override
    public void handleMessage(Message msg) {
        // Nothing is pushed once the notifier has no WebView.
        if (msg.what == 1 && notifier.webView != null) {
            notifier.webView.loadUrl(notifier.buildJsCall(JS_FUNCTION, (String) msg.obj));
        }
    }
}
