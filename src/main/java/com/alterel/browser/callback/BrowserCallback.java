package com.alterel.browser.callback;

/**
 * What the browser screen is told while a page loads.
 */
public interface BrowserCallback {
    void onDownloadStart(String url);

    void onPageStarted();

    void onPageFinished();

    void onReceivedError();

    void onReceivedTitle(String title);

    /**
     * newProgress runs from 0 to 100, as WebChromeClient reports it.
     */
    void onProgressChanged(int newProgress);
}
