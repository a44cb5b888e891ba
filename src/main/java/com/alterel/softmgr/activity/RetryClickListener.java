package com.alterel.softmgr.activity;

import android.view.View;

import com.plug.PluginManager;

/**
 * Retry: the loading screen again while the plugin is installed once more.
 */
class RetryClickListener implements View.OnClickListener {
    final SoftwareMgrActivity activity;

    RetryClickListener(SoftwareMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Loading shows first, so the spinner's start resets isDone before a new result can
        // arrive.
        activity.showLoading();
        // The result comes back through the init listener, not here.
        PluginManager.getInstance().asyncInstallAndInitPlugin(10, null);
    }
}
