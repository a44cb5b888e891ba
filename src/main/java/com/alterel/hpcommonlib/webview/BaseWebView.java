package com.alterel.hpcommonlib.webview;

import android.content.Context;
import android.webkit.WebView;

/**
 * Base of the WebViews the app creates in code.
 */
public class BaseWebView extends WebView {

    /**
     * Only this constructor exists, so layouts cannot inflate this view.
     */
    public BaseWebView(Context context) {
        super(context);
    }
}
