package com.cm.plugincluster.splash.interfaces;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

/**
 * What the host hands to the splash plugin: its screens, settings and helpers.
 */
public interface ISplashHostModule {

    /**
     * Takes only a context, unlike JunkManagerActivityProxy.getLauncherIntent, which also takes a
     * task flag and a source.
     */
    Intent getJunkManagerLauncherIntent(Context context);

    void junkUtilsControlWait();

    void hfdbSigns2Lcdb();

    Drawable getLocaleManagerDrawable();

    String getLocaleManagerString();

    /**
     * Returns the intent only; startMainDefaultFromSplashAct also takes a reason.
     */
    Intent getMainDefaultFromSplashActIntent(Context context, int loc);

    void startMainDefaultFromSplashAct(Context context, int loc, int reason);

    /**
     * Returns a boolean, unlike ProcessManagerActivityProxy.launchFromOutSide, which returns
     * nothing.
     */
    boolean launchProcessManagerFromOutSide(Context context, int loc);

    boolean getServiceCfgSplashingIsCopyHftolc(Context context);

    void setServiceCfgSplashingIsCopyHftolc(Context context, boolean isCopy);

    void setServiceCfgAllowedReportInfoFlag(Context context, boolean isAllow);

    int getServiceCfgMainActivityShowTime(Context context);

    void setServiceCfgSwipeGuideShowed(Context context, boolean isShow);

    boolean getServiceCfgSwipeGuideShowed(Context context);

    boolean checkRoot();

    void startMarketAppWebActivityForResult(Context context, String url);

    boolean isVersionReplacePreVerionNull();

    long getFirstInstallVersionStartTime();

    void setNextPreloadSplashAdAlarm(long time);

    void doNotificationGuideActivityStart(Activity activity);

    boolean isLockerEntryEnabled();
}
