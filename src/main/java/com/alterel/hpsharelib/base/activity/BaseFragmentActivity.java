package com.alterel.hpsharelib.base.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import client.core.Core;
import client.core.model.Event;

/**
 * Base of the fragment screens: gets the event bus's events on the UI thread from onCreate to
 * onDestroy. A screen hands them on to its fragments itself.
 */
public class BaseFragmentActivity extends FragmentActivity implements Core.Listener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added after super.onCreate and removed before super.onDestroy, so events reach only a
        // screen that is alive.
        Core.I().addListener(Core.CHANNEL_UI, this);
    }

    @Override
    protected void onDestroy() {
        Core.I().removeListener(Core.CHANNEL_UI, this);
        super.onDestroy();
    }

    @Override
    public final void onEvent(Event event) {
        onEventInUiThread(event);
    }

    protected void onEventInUiThread(Event event) {
    }
}
