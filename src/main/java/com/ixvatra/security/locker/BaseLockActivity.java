package com.ixvatra.security.locker;

import android.app.Activity;
import android.os.Bundle;

import com.ixvatra.security.locker.settings.LockerConfigHelper;

/**
 * Base of the lock-screen pages: shows over the keyguard with the locker's window flags and
 * keeps the page on show, which the ad views are built in.
 */
public class BaseLockActivity extends Activity {
    /** The lock-screen page on show, or null. */
    public static Activity sInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockerConfigHelper.applyFullScreenFlags(this, getWindow(), false);
        sInstance = this;
    }

    @Override
    protected void onDestroy() {
        if (sInstance == this) {
            sInstance = null;
        }
        super.onDestroy();
    }
}
