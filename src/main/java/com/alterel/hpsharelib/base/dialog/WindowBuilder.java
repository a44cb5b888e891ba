package com.alterel.hpsharelib.base.dialog;

import android.app.Activity;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;

import com.alterel.hpsharelib.ui.dlg.alert.base.WindowBase;

/**
 * Builds a window from a subclass's root view and window kind. The root view is built at once;
 * the window belongs to the given screen or anchor view when there is one.
 */
public abstract class WindowBuilder {
    private final Activity activity;
    private final View anchor;
    private final ViewGroup rootView;
    private WindowBase windowBase;

    public WindowBuilder(Activity activity) {
        this.activity = activity;
        this.anchor = null;
        // getRootView runs inside this constructor, before the subclass's own fields are set, so
        // it must not read them.
        this.rootView = getRootView();
    }

    public WindowBuilder(View anchor) {
        this.activity = null;
        this.anchor = anchor;
        this.rootView = getRootView();
    }

    public abstract ViewGroup getRootView();

    public abstract WindowBase getWindowBase();

    public View findId(int id) {
        return rootView.findViewById(id);
    }

    public void show(int x, int y) {
        if (windowBase == null) {
            // Built on first show and reused, so showing again after close uses the same window.
            windowBase = getWindowBase();
        }
        // The anchor's token wins over the screen's. It stays null with neither, or while the
        // anchor is not attached.
        IBinder token = null;
        if (anchor != null) {
            token = anchor.getWindowToken();
        } else if (activity != null && activity.getWindow() != null) {
            token = activity.getWindow().getDecorView().getWindowToken();
        }
        windowBase.show(rootView, x, y, token);
    }

    public void close() {
        // close before any show does nothing.
        if (windowBase != null) {
            windowBase.close();
        }
    }
}
