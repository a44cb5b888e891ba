package com.cm.plugincluster.common;

import android.content.Context;

/**
 * What other parts of the app ask of the main module.
 */
public interface IMainPluginProxy {

    /** Opens the main screen once the splash is done; {@code loc} tells where from. */
    void startDefaultFromSplashAct(Context context, int loc, int reason);

    /** Marks that a security scan is being started from outside the main screen. */
    void setStarttingSecurityScan(boolean starting);
}
