/*
 * Opens a web page chosen by the launch extra. 0 and 4 load a FAQ page with query parameters; 1
 * and 3 pick a privacy or user-policy URL by the selected language and country; 2 loads a license
 * page; 5 and 6 load the privacy and user-policy URLs from string resources. Any other value
 * leaves the URL empty and closes the screen. The WebView client switches between the loading
 * image, the page and a refresh view, and tapping refresh shows the loading image and reloads.
 */
package com.alterel.settings.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alterel.feedback.FeedBackActivity;
import com.alterel.hpsharelib.base.UrlParamBuilder;
import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.base.widget.AnimImageView;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.utils.KDBUtils;
import com.alterel.ui.app.widget.RefreshNotifyView;
import com.cm.plugincluster.alterel.base.util.system.LanguageCountry;
import com.ixvatra.security.util.WindowTinter;
import com.yh.android.speed.R;

public class LocalWebActivity extends GATrackedBaseActivity {
    /**
     * Static defaults that are overwritten from string resources in every onCreate that passes the
     * WebView check; being static, the new values stay for later instances.
     */
    private static String privacyUrl = "http://www.app-site.example/privacy.html";
    private static String userPolicyUrl = "http://www.app-site.example/userpolicy.html";
    private int launchType;
    private int reloadCount = 0;
    /**
     * Inputs to the FAQ query for launch 0, taken from the expand and top extras; they keep these
     * defaults when the extras are absent.
     */
    private String expandParam = "";
    private boolean topFlag = false;
    private Handler handler = new FeedbackHandler(this);
    private WebViewEx webView;

    /**
     * loading 动画
     */
    AnimImageView loadingImage;
    RefreshNotifyView refreshNotify;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b1);
        ViewGroup outView = (ViewGroup)findViewById(R.id.f7);

        WindowTinter.applyTint(this, outView, R.color.jh);

        if (KDBUtils.isWebViewProbablyCorrupt(this)) {
            finish();
            return;
        }

        privacyUrl = getString(R.string.dvi);
        userPolicyUrl = getString(R.string.ch5);

        // The value is discarded; the call only tests whether reading the intent's extras throws,
        // and if so the screen finishes before any other extra is read.
        try {
            getIntent().getStringExtra("SecurityCheck");
        } catch (Exception e) {
            finish();
            return;
        }
        launchType = this.getIntent().getIntExtra("launch", 0);

        initWebView();

        LanguageCountry lc = ServiceConfigManager.getInstanse(this).getLanguageSelected(this);
        String url = "";
        if (getIntent().hasExtra("expand")) {
            expandParam = getIntent().getStringExtra("expand");
        }

        if (getIntent().hasExtra("top")) {
            topFlag = getIntent().getBooleanExtra("top", false);
        }
        // Launch 0 passes the caller's expand and top values into the FAQ query, while 4 forces
        // expand manage with top true; both show the np icon.
        if (launchType == 0) {
            findViewById(R.id.np).setVisibility(View.VISIBLE);
            setTitleText(getString(R.string.bwv));
            url = "https://ups.service-host.example/alterel_cn/faq.php"
                    + UrlParamBuilder.getFAQParam(expandParam, topFlag);
        } else if (launchType == 4) {
            findViewById(R.id.np).setVisibility(View.VISIBLE);
            setTitleText(getString(R.string.bwv));
            url = "https://ups.service-host.example/alterel_cn/faq.php"
                    + UrlParamBuilder.getFAQParam("manage", true);
        } else if (launchType == 1) {
            setTitleText(getString(R.string.d_3));
            // The order matters. zh with CN gets the resource URL, any en locale gets the default
            // page, and zh with TW gets its own page; everything else falls back to the same
            // default as en.
            if (lc.getLanguage().equals(LanguageCountry.LANGUAGE_OPTION_ZH)
                    && lc.getCountry().equals(LanguageCountry.COUNTRY_OPTION_CN)) {
                url = privacyUrl;
            } else if (lc.getLanguage().equals(LanguageCountry.LANGUAGE_OPTION_EN)) {
                url = "https://www.company-site.example/protocol/alterel/privacy.html";
            } else if (lc.getLanguage().equals(LanguageCountry.LANGUAGE_OPTION_ZH)
                    && lc.getCountry().equals(LanguageCountry.COUNTRY_OPTION_TW)) {
                url = "https://www.company-site.example/protocol/alterel/privacy-tw.html";
            } else {
                url = "https://www.company-site.example/protocol/alterel/privacy.html";
            }
        } else if (launchType == 2) {
            setTitleText(getString(R.string.age));
            if (lc.getLanguage().equals(LanguageCountry.LANGUAGE_OPTION_ZH)
                    && lc.getCountry().equals(LanguageCountry.COUNTRY_OPTION_CN)) {
                url = "https://www.company-site.example/about/license_zh.html" + "?p=cm";
            } else {
                url = "https://www.company-site.example/about/license.html" + "?p=cm";
            }
        } else if (launchType == 3) {

            View faqIco = findViewById(R.id.np);
            if (faqIco != null) {
                faqIco.setVisibility(View.VISIBLE);
            }
            setTitleText(getString(R.string.da0));
            if (lc.getLanguage().equals(LanguageCountry.LANGUAGE_OPTION_ZH)
                    && lc.getCountry().equals(LanguageCountry.COUNTRY_OPTION_CN)) {
                url = userPolicyUrl;
            } else {
                url = "https://www.company-site.example/protocol/alterel/eula.html";
            }
        } else if (launchType == 5) {
            setTitleText(getString(R.string.dlk));
            url = privacyUrl;
        } else if (launchType == 6) {
            setTitleText(getString(R.string.dlg));
            url = userPolicyUrl;
        }
        // An empty URL means no branch matched, for example launch 7, and the activity closes
        // without loading anything.
        if (TextUtils.isEmpty(url)) {
            finish();
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * Opens the feedback screen with a custom transition and finishes this page, so back from
     * feedback does not return here.
     */
    public void onFeedback(View v) {
        Intent intent = FeedBackActivity.createIntent(this);
        startActivity(intent);
        overridePendingTransition(R.anim.b0, R.anim.b2);
        finish();
    }

    /**
     * The argument is the title text itself, not a resource id.
     */
    private void setTitleText(String title) {
        TextView titleText = (TextView) findViewById(R.id.nq);
        titleText.setText(title);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        webView = (WebViewEx) findViewById(R.id.nr);
        loadingImage = (AnimImageView) findViewById(R.id.ns);
        refreshNotify = (RefreshNotifyView) this.findViewById(R.id.gw);
        refreshNotify.setRefreshImage(R.drawable.w4);
        refreshNotify.setRefreshText(R.string.aiu);
        refreshNotify.setRefreshEnabled(true);
        refreshNotify.setOnRefreshClick(new RefreshNotifyView.OnRefreshClick() {
                @Override
                public void onClick(View view) {
                    showLoading();
                    reloadPage();
                }
        });

        findViewById(R.id.f9).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebViewClient webClient = new WebViewClient() {
            /** A WebView still reports the end of a page that failed: that one keeps the refresh view. */
            private boolean failed;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load every followed link in place.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Cleared at each start, so an error on an earlier load does not hide a later good
                // one, such as a reload from the refresh button.
                failed = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!failed) {
                    showWebView();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                String failingUrl) {
                failed = true;
                showRefreshNotify();
            }
        };
        WebSettings webSettings = webView.getSettings();
        // Script is enabled and an object is exposed to page script under the name android; DOM
        // storage is enabled too.
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(new JsBridge(), "android");
        webSettings.setDomStorageEnabled(true);

        // 默认网页编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 页面自适应屏幕宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(webClient);
    }

    // 注册给网页的 JS 接口对象，目前不提供任何方法
    public class JsBridge {
    }

    // ~~~~~~~~~~ loading 相关方法 ~~~~~~~~

    final void showLoading() {
        // Each of the three show methods makes exactly one of the loading image, the refresh view
        // and the WebView visible and hides the other two.
        loadingImage.setVisibility(View.VISIBLE);
        refreshNotify.setVisibility(View.GONE);
        webView.setVisibility(View.GONE);
    }

    final void showWebView() {
        webView.setVisibility(View.VISIBLE);
        loadingImage.setVisibility(View.GONE);
        refreshNotify.setVisibility(View.GONE);
    }

    final void showRefreshNotify() {
        webView.setVisibility(View.GONE);
        loadingImage.setVisibility(View.GONE);
        refreshNotify.setVisibility(View.VISIBLE);
    }

    public void reloadPage() {
        // Does nothing before initWebView has set webView; otherwise it counts the attempt and
        // reloads the current URL.
        if (webView != null) {
            reloadCount++;
            webView.reload();
        }
    }
}
