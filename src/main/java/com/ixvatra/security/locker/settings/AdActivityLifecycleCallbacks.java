package com.ixvatra.security.locker.settings;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixvatra.security.locker.BaseLockActivity;

import java.util.List;

/**
 * Lets the ad SDK's pages (named by their simple class names) that open from the lock-screen page
 * show over the keyguard too.
 */
class AdActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final List<String> adActivityNames;

    AdActivityLifecycleCallbacks(List<String> adActivityNames) {
        this.adActivityNames = adActivityNames;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (BaseLockActivity.sInstance != null && adActivityNames.contains(activity.getClass().getSimpleName())) {
            LockerConfigHelper.applyFullScreenFlags(activity, activity.getWindow(), true);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
