package com.alterel.base.activity;

import android.os.Handler;
import android.os.Looper;

import com.alterel.hpsharelib.base.activity.BaseFragmentActivity;

/**
 * A fragment screen that gets the event bus's events and has a main-thread handler for the work
 * its callbacks post.
 */
public class EventBasedFragmentActivity extends BaseFragmentActivity {
    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread posts it.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
}
