package com.alterel.weather.sdk.news;

import android.util.Log;

/**
 * Debug log of the news pages.
 */
class NewsLog {
    static void log(String msg) {
        // One fixed tag, "NewsWeb", so all news page lines filter together.
        Log.d("NewsWeb", msg);
    }
}
