/*
 * Routes browser-screen clicks: the hu view, the retry button, reloads the page, and any other
 * view runs the activity's back handling.
 */
package com.alterel.browser;

import android.view.View;

import com.yh.android.speed.R;

class BrowserClickListener implements View.OnClickListener {
    final DefaultBrowserActivity activity;

    BrowserClickListener(DefaultBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.hu) {
            activity.reloadPage();
        } else {
            activity.onBackPressed();
        }
    }
}
