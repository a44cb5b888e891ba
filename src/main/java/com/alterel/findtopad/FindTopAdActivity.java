package com.alterel.findtopad;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The page of the find tab's top-app ad: the ad's URL ({@code findTopAdUrl}) in a web view.
 */
public class FindTopAdActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient loads the links tapped on the ad page in this view instead of
        // handing them to a browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("findTopAdUrl"));
    }
}
