package com.alterel.hpsharelib.base.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import client.core.Core;
import client.core.model.Event;

/**
 * A screen that gets the event bus's events on the UI thread from onCreate to onDestroy, and
 * that can hand the menu key to a toggle listener (phones with a smart bar).
 */
public class EventBasedActivity extends GATrackedBaseActivity implements Core.Listener {

    public interface ToggleMenuListener {
        void onToggleMenu();
    }

    private ToggleMenuListener toggleMenuListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Core.I().addListener(Core.CHANNEL_UI, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState, int theme) {
        // The themed super call ends in Activity.onCreate, not in the one-argument override above,
        // so this registration happens once per screen.
        super.onCreate(savedInstanceState, theme);
        Core.I().addListener(Core.CHANNEL_UI, this);
    }

    @Override
    protected void onDestroy() {
        // Covers both onCreate paths, which add the same listener.
        Core.I().removeListener(Core.CHANNEL_UI, this);
        super.onDestroy();
    }

    @Override
    public final void onEvent(Event event) {
        onEventInUiThread(event);
    }

    protected void onEventInUiThread(Event event) {
    }

    /**
     * Holds one listener: a second call replaces the first, and null turns the menu handling off.
     */
    public void addToggleMenuListner(ToggleMenuListener listener) {
        toggleMenuListener = listener;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Acts on key up and consumes the key, so the default menu does not open.
        if (keyCode == KeyEvent.KEYCODE_MENU && toggleMenuListener != null && isNeedMenu()) {
            toggleMenuListener.onToggleMenu();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
