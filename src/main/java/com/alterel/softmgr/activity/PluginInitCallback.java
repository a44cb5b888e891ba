package com.alterel.softmgr.activity;

import com.plug.helper.PluginCallbackBuilder;

/**
 * The software manager plugin's install result, handed to the loading screen.
 */
class PluginInitCallback implements PluginCallbackBuilder.InitListener {
    final SoftwareMgrActivity activity;

    PluginInitCallback(SoftwareMgrActivity activity) {
        this.activity = activity;
    }

    /**
     * Only forwards; the activity decides what each result does.
     */
    @Override
    public void onSuccess() {
        activity.onPluginInstalled();
    }

    @Override
    public void onFailed() {
        activity.onPluginFailed();
    }
}
