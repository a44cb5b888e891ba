package com.alterel.browser;

import android.content.Context;

import com.alterel.hpcommonlib.webview.BaseWebView;

/**
 * The web view of the default browser screen.
 */
class DefaultBrowserWebView extends BaseWebView {

    /**
     * Having only the Context constructor, it can only be made in code, not inflated from a
     * layout.
     */
    DefaultBrowserWebView(Context context) {
        super(context);
    }
}
