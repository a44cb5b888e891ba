package com.alterel.hpsharelib.ui.dlg.alert.base;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.WindowManager;

import com.ixvatra.security.AppContextHolder;

/**
 * A window put straight on the WindowManager: a subclass gives its layout parameters, the
 * builder hands in the view and where to show it.
 */
public abstract class WindowBase {
    private final WindowManager windowManager;
    private View shownView;

    public WindowBase() {
        this(AppContextHolder.getContext());
    }

    public WindowBase(Context context) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public abstract WindowManager.LayoutParams initLayoutParams();

    /** Shows view at (x, y); token is the window the panel belongs to, or null. */
    public void show(View view, int x, int y, IBinder token) {
        // A second call while a view is up does nothing, so close must come first; otherwise
        // addView would run twice.
        if (shownView != null) {
            return;
        }
        WindowManager.LayoutParams params = initLayoutParams();
        params.x = x;
        params.y = y;
        // Without a token the params keep whatever token initLayoutParams set.
        if (token != null) {
            params.token = token;
        }
        windowManager.addView(view, params);
        shownView = view;
    }

    public boolean isShowing() {
        return shownView != null;
    }

    public void close() {
        if (shownView != null) {
            windowManager.removeView(shownView);
            // Cleared only after removal, so isShowing turns false and show works again.
            shownView = null;
        }
    }
}
