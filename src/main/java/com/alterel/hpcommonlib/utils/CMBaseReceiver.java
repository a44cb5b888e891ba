package com.alterel.hpcommonlib.utils;

import android.content.BroadcastReceiver;

/**
 * Base of the app's receivers that are registered through {@link CmBroadcastManager}.
 */
public abstract class CMBaseReceiver extends BroadcastReceiver {
}
