package com.alterel.ui.floatwindow.switchcontrol;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ixvatra.security.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * One quick switch or shortcut tile: its name, type, state (0 off, 1 on), colours, and what a tap
 * does. Listeners are told when the state changes.
 */
public abstract class SwitchItemController {
    protected Context appContext;
    protected String name;
    protected int type;
    protected int nameResId;
    protected boolean isSystemSwitch;
    protected int notificationResId;
    /**
     * registerListener keeps each listener only once.
     */
    protected List<SwitchItemControllerListener> listeners = new ArrayList<SwitchItemControllerListener>();
    protected SwitchKeys switchKeys = new SwitchKeys();

    protected SwitchItemController() {
        appContext = AppContextHolder.getContext();
    }

    public abstract int getType();

    public abstract int getState();

    public abstract void setState(int state);

    public abstract void onClick();

    /** The name the switch is stored and reported under. */
    public abstract String getKey();

    /**
     * By default the index is the type, unless a subclass overrides it.
     */
    public int getIndex() {
        return getType();
    }

    /** The colour for the state: 0 picks gray (off) or blue (on), any other black-gray or white. */
    public String getColor(int colorType) {
        if (colorType == 0) {
            return getState() == 0 ? switchKeys.getGrayColor() : switchKeys.getBlueColor();
        }
        return getState() == 0 ? switchKeys.getBlackGrayColor() : switchKeys.getWhiteColor();
    }

    public void registerListener(SwitchItemControllerListener l) {
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void unregisterListener(SwitchItemControllerListener l) {
        listeners.remove(l);
    }

    protected void notifyStateChanged() {
        // Iterates over a copy so a listener can unregister itself, or another listener, without a
        // ConcurrentModificationException.
        for (SwitchItemControllerListener l : new ArrayList<SwitchItemControllerListener>(listeners)) {
            l.onStateChanged(this);
        }
    }

    protected int getNextState(int state) {
        // Any state other than 1 goes to 1, so an unknown state such as 2 is switched on.
        return state == 1 ? 0 : 1;
    }

    /** Opens the system settings screen of the action; false when there is none. */
    protected boolean openSettingsAction(String action) {
        try {
            // Starting from a context that is not an activity needs a new task.
            appContext.startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    protected Intent createComponentIntent(String pkg, String cls) {
        // Only the component is set; callers add flags such as FLAG_ACTIVITY_NEW_TASK when they
        // start it from appContext.
        return new Intent().setComponent(new ComponentName(pkg, cls));
    }

    /** The switches' keys and the colours of their states. */
    public static class SwitchKeys {
        public final String junk = "junk";
        public final String app = "app";
        public final String sysSetting = "sys_setting";
        public final String translate = "translate";
        public final String game = "game";
        public final String flightMode = "flight_mode";
        public final String gps = "gps";

        public String getGrayColor() {
            return "#FF9E9E9E";
        }

        public String getBlueColor() {
            return "#FF2F6BD6";
        }

        public String getBlackGrayColor() {
            return "#FF616161";
        }

        public String getWhiteColor() {
            return "#FFFFFFFF";
        }
    }
}
