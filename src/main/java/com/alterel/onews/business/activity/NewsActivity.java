package com.alterel.onews.business.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.yh.android.speed.R;

/**
 * The news screen (opened from the main list's default card and the news shortcut). The news
 * feed's server cannot be reached from here, so it says that there is no news yet.
 */
public class NewsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.news_title);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        // The size is in sp, the unit setTextSize uses by default.
        empty.setTextSize(15);
        empty.setText(R.string.news_empty);
        // The text view is the whole content; no layout file is used.
        setContentView(empty);
    }
}
