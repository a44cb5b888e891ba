package com.alterel.hpcommonlib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * Registers receivers for system broadcasts on the application context, so a receiver
 * outlives the screen that registered it until it is unregistered (here or on that context).
 */
public class CmBroadcastManager {
    private static CmBroadcastManager sInstance;

    private final Context context;

    private CmBroadcastManager(Context context) {
        // Keeps the application context, so the first caller's screen is never held alive by this
        // singleton.
        this.context = context.getApplicationContext();
    }

    public static synchronized CmBroadcastManager getInstance(Context context) {
        if (sInstance == null) {
            // The context of later calls is ignored.
            sInstance = new CmBroadcastManager(context);
        }
        return sInstance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        context.unregisterReceiver(receiver);
    }
}
