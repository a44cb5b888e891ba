package com.alterel.settings.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's WebView, placed in layouts.
 */
public class WebViewEx extends WebView {

    /**
     * With only the layout constructor, it can be inflated but not created with new
     * WebViewEx(context).
     */
    public WebViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
