package com.alterel.ui.floatwindow.ui;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import com.alterel.hpsharelib.ui.dlg.alert.base.WindowBase;

/**
 * The window of the floating-window intro: over other apps like the floating window it points
 * at, at the left edge, sized to its content, taking no key input.
 */
public class FloatIntroWindowBase extends WindowBase {

    @SuppressWarnings("deprecation")
    @Override
    public WindowManager.LayoutParams initLayoutParams() {
        // From Android O, windows over other apps must use TYPE_APPLICATION_OVERLAY, and
        // TYPE_PHONE is deprecated there, hence the suppressed warning. Both types need the
        // overlay permission.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // LEFT | TOP makes the params' x and y offsets from the top-left corner of the screen.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        return params;
    }
}
