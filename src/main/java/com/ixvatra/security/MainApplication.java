package com.ixvatra.security;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.alterel.screensave.command.CommandOwner;
import com.alterel.ui.app.provider.AdDownloadCommand;
import com.alterel.ui.app.provider.AdDownloadStateCommand;
import com.alterel.ui.app.provider.AdWebCommand;
import com.alterel.ui.app.provider.SimilarPicScreenCommand;
import com.alterel.ui.notificationtools.NotificationToolsRegistry;
import com.cm.plugincluster.spec.CommanderManager;
import com.ixvatra.security.locker.LockScreenReceiver;
import com.ixvatra.security.locker.settings.LockerConfigHelper;

/**
 * The app's Application: makes the context reachable through {@link AppContextHolder} and
 * reads the install facts before any screen starts.
 */
public class MainApplication extends Application {
    /** Sets the context early: receivers the system builds before onCreate (the widgets) read it too. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        AppContextHolder.set(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so the install facts are read and this version is recorded before anything
        // else starts.
        AppRuntime.init();
        LockerConfigHelper.registerAdActivityCallbacks(this);
        LockScreenReceiver.register(this);
        new CommandOwner(this);
        // Host commands must be registered before anyone invokes them; until then, invokeCommand
        // returns the caller's default.
        CommanderManager.addCommand(AdDownloadCommand.CMD_AD_DOWNLOAD, new AdDownloadCommand());
        // The same command class is registered under several codes, each code with its own
        // instance.
        CommanderManager.addCommand(AdDownloadStateCommand.CMD_STATE_BY_PKG, new AdDownloadStateCommand());
        CommanderManager.addCommand(AdDownloadStateCommand.CMD_STATE_BY_URL, new AdDownloadStateCommand());
        CommanderManager.addCommand(AdWebCommand.CMD_PICKS_PAGE, new AdWebCommand());
        CommanderManager.addCommand(AdWebCommand.CMD_H5_PAGE, new AdWebCommand());
        CommanderManager.addCommand(AdWebCommand.CMD_REDIRECT, new AdWebCommand());
        CommanderManager.addCommand(AdWebCommand.CMD_ALIPAY, new AdWebCommand());
        CommanderManager.addCommand(SimilarPicScreenCommand.CMD_SIMILAR_PIC_SCREEN, new SimilarPicScreenCommand());
        NotificationToolsRegistry.getInstance().start(this);
    }

    /** Stops each service the app declares (those it starts), before the process ends. */
    public void stopServices() {
        PackageInfo info;
        try {
            // GET_SERVICES is needed, or info.services is null.
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (info.services != null) {
            for (ServiceInfo service : info.services) {
                // stopService on a service that is not running returns false and does nothing, so
                // every declared service is tried.
                stopService(new Intent().setClassName(this, service.name));
            }
        }
    }
}
