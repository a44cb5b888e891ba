package com.ixvatra.security;

import android.app.Application;

import com.ixvatra.security.locker.LockScreenReceiver;
import com.ixvatra.security.locker.settings.LockerConfigHelper;

/**
 * The app's Application: makes the context reachable through {@link AppContextHolder} and
 * reads the install facts before any screen starts.
 */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.set(this);
        AppRuntime.init();
        LockerConfigHelper.registerAdActivityCallbacks(this);
        LockScreenReceiver.register(this);
    }
}
