package com.alterel.ui.app.market.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alterel.ui.app.market.widget.MarketWebViewWrapper;
import com.yh.android.speed.R;

/**
 * The market's web page: a title bar and the page, run by {@link MarketWebViewWrapper}. Back goes
 * back in the page's history first.
 */
public class MarketAppWebActivity extends Activity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";
    public static final int REQUEST_CODE = 1;

    private MarketWebViewWrapper wrapper;

    public static void start(Context context, String url, String title) {
        Intent intent = createIntent(context, url, title);
        // A context that is not an activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK here or startActivity fails.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** From a screen the result comes back with REQUEST_CODE; from elsewhere it is just started. */
    public static void startForResult(Context context, String url, String title) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(createIntent(context, url, title), REQUEST_CODE);
        } else {
            // Only an activity can take a result, so any other context falls back to a plain start
            // and no result comes back.
            start(context, url, title);
        }
    }

    private static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, MarketAppWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.market_web);
        ((TextView) findViewById(R.id.market_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));

        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url the screen closes at once and wrapper stays null, which onBackPressed and
        // onDestroy both check for.
        if (url == null) {
            finish();
            return;
        }
        wrapper = new MarketWebViewWrapper(this, getWindow().getDecorView());
        wrapper.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back leaves the screen only when there is no page or the page has no history left.
        if (wrapper == null || !wrapper.goBack()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (wrapper != null) {
            wrapper.destroy();
        }
        super.onDestroy();
    }
}
