package com.alterel.softmgr.activity;

import com.cm.plugincluster.softmgr.plugin.SoftMgrCommonPluginDelegate;

/**
 * The plugin is ready: its software manager opens and the loading screen goes away shortly after.
 */
class InstallSuccessRunnable implements Runnable {
    final SoftwareMgrActivity activity;

    InstallSuccessRunnable(SoftwareMgrActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.isDone = true;
        SoftMgrCommonPluginDelegate.getSoftMgrPluginModule().startFirst(activity,
                activity.getIntent().getIntExtra("from", 8));
        // Finishing 500 ms later keeps the loading screen up while the plugin's screen opens.
        activity.finishAfterDelay(500);
    }
}
