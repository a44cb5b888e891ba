/*
 * Supplies WindowBase with layout parameters for a centered application panel 328 dp wide whose
 * height wraps its content, dimming what lies behind it.
 */
package com.alterel.cloudconfig;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.ui.dlg.alert.base.WindowBase;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class CenteredWindow extends WindowBase {
    @Override
    public WindowManager.LayoutParams initLayoutParams() {
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.width = DimenUtils.dp2px(AppContextHolder.getContext().getApplicationContext(), 328);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        lp.format = PixelFormat.RGBA_8888;
        // FLAG_DIM_BEHIND below is what makes this 0.6 dim take effect; the same flags report
        // touches outside the window to it and keep the screen on while it shows.
        lp.dimAmount = 0.6f;
        lp.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        lp.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        lp.packageName = AppContextHolder.getContext().getPackageName();
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        lp.windowAnimations = R.style.g0;
        return lp;
    }
}
