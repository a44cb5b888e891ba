/*
 * Gives the splash module one shared ISplashHostModule whose methods pass each request straight to
 * host-side helpers: launcher intents, config flags read and written through ServiceConfigManager,
 * locale resources, the root check, alarms and the locker entry test. The instance is built lazily
 * on the first getSplashHostModule call and reused after that. The implementation keeps no state
 * of its own, so every call goes directly to the helper it forwards to.
 */
package com.alterel.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.alterel.cleancloudhelper.KHfdbSigns2LcdbHelper;
import com.alterel.firstrelease.LocaleManager;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.junk.util.JunkUtils;
import com.alterel.mainplugin.PluginProxyProvider;
import com.alterel.notificationclean.provider.NotificationActivityProvider;
import com.alterel.ui.app.market.activity.MarketAppWebActivity;
import com.cm.plugincluster.common.IMainPluginProxy;
import com.cm.plugincluster.core.proxy.JunkManagerActivityProxy;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.cm.plugincluster.notificationclean.define.NotificationCleanDefine;
import com.cm.plugincluster.splash.interfaces.ISplashHostModule;
import com.cm.root.RootManager;
import com.ixvatra.security.AppRuntime;
import com.ixvatra.security.update.alarm.PreloadSplashAdAlarm;
import com.yh.android.speed.R;

import ks.cm.antivirus.module.locker.LockerHelper;

public class SplashHostProvider {

    private static ISplashHostModule instance;

    /**
     * Synchronized so two threads calling at the same time cannot each build an instance; after
     * the first call the same object is always returned.
     */
    public static synchronized ISplashHostModule getSplashHostModule() {
        if (instance == null) {
            instance = new SplashHostModuleImpl();
        }
        return instance;
    }

    /**
     * Private, so callers can only reach it through the interface that getSplashHostModule
     * returns.
     */
    private static class SplashHostModuleImpl implements ISplashHostModule {

        @Override
        public Intent getJunkManagerLauncherIntent(Context context) {
            // Passes the fixed arguments true and (byte) 50 on every call.
            return JunkManagerActivityProxy.getLauncherIntent(context,
                    true, (byte) 50);
        }

        @Override
        public void junkUtilsControlWait() {
            JunkUtils.ControlWait();
        }

        @Override
        public void hfdbSigns2Lcdb() {
            KHfdbSigns2LcdbHelper.HF2LC();
        }

        @Override
        public Drawable getLocaleManagerDrawable() {
            // Looks the drawable up by a fixed name key, not by resource id.
            return LocaleManager.getInstance()
                    .getDrawable("release_pic");
        }

        @Override
        public String getLocaleManagerString() {
            return LocaleManager.getInstance()
                    .getString("cromax_title");
        }

        @Override
        public Intent getMainDefaultFromSplashActIntent(Context context, int loc) {
            return PluginProxyProvider.getMainIntent(context, loc);
        }

        @Override
        public void startMainDefaultFromSplashAct(Context context, int loc, int reason) {
            IMainPluginProxy mainPluginProxy = PluginProxyProvider.getMainPluginProxy();
            // When no main plugin proxy is available, the call does nothing.
            if (mainPluginProxy != null) {
                mainPluginProxy.startDefaultFromSplashAct(context, loc, reason);
            }
        }

        @Override
        public boolean launchProcessManagerFromOutSide(Context context, int loc) {
            ProcessManagerActivityProxy.launchFromOutSide(context, loc);
            // Returns false whatever the launch did, so the result never reports success.
            return false;
        }

        @Override
        public boolean getServiceCfgSplashingIsCopyHftolc(Context context) {
            // Each config getter and setter fetches the ServiceConfigManager for the given context
            // on every call instead of keeping it.
            return ServiceConfigManager.getInstanse(context)
                    .getSplashingIsCopyHftolc();
        }

        @Override
        public void setServiceCfgSplashingIsCopyHftolc(Context context, boolean isCopy) {
            ServiceConfigManager.getInstanse(context)
                    .setSplashingIsCopyHftolc(isCopy);
        }

        @Override
        public void setServiceCfgAllowedReportInfoFlag(Context context, boolean isAllow) {
            ServiceConfigManager.getInstanse(context).setAllowedReportInfoFlag(isAllow);
        }

        @Override
        public int getServiceCfgMainActivityShowTime(Context context) {
            return ServiceConfigManager.getInstanse(context)
                    .getMainActivityShowTime();
        }

        @Override
        public void setServiceCfgSwipeGuideShowed(Context context, boolean isShow) {
            ServiceConfigManager.getInstanse(context).setSwipeGuideShowed(isShow);
        }

        @Override
        public boolean getServiceCfgSwipeGuideShowed(Context context) {
            return ServiceConfigManager.getInstanse(context)
                    .getSwipeGuideShowed();
        }

        @Override
        public boolean checkRoot() {
            return RootManager.getInstance().checkRoot();
        }

        @Override
        public void startMarketAppWebActivityForResult(Context context, String url) {
            // The third argument comes from string resource l6, resolved with the caller's
            // context.
            MarketAppWebActivity.startForResult(context, url, context.getString(R.string.l6));
        }

        @Override
        public boolean isVersionReplacePreVerionNull() {
            return AppRuntime.isPreVersionNull();
        }

        @Override
        public long getFirstInstallVersionStartTime() {
            return AppRuntime.getFirstInstallTime();
        }

        @Override
        public void setNextPreloadSplashAdAlarm(long time) {
            // prepareAlarm runs before setAlarm on every call, and the alarm is then set for the
            // given time.
            PreloadSplashAdAlarm.prepareAlarm();
            PreloadSplashAdAlarm.setAlarm(time);
        }

        @Override
        public void doNotificationGuideActivityStart(Activity activity) {
            // The notification guide receives a main intent built with location 91, along with the
            // FROM_SPLASH constant.
            NotificationActivityProvider.getInstance()
                    .startNotificationGuideActivity(activity,
                            PluginProxyProvider.getMainIntent(activity, 91),
                            NotificationCleanDefine.FROM_SPLASH);
        }

        @Override
        public boolean isLockerEntryEnabled() {
            // True only when entry switch 18 is on and the locker app is neither installed nor
            // activated; the checks stop at the first failure from left to right, so when the
            // switch is off neither later lookup runs.
            return LockerHelper.isEntrySwitchOn(18) && !LockerHelper.isLockerAppInstalled()
                    && !LockerHelper.isLockerActivated();
        }
    }
}
