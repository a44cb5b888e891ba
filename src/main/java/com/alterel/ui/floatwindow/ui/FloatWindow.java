/*
 * Supplies the layout parameters for a floating window that is sized to its content, anchored at
 * the top-left, able to draw translucently and animated with a style resource.
 */
package com.alterel.ui.floatwindow.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager.LayoutParams;

import com.alterel.hpsharelib.ui.dlg.alert.base.WindowBase;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class FloatWindow extends WindowBase {
	public FloatWindow(Context context){
		super(context);
	}
	@Override
	public LayoutParams initLayoutParams() {
		LayoutParams params = new LayoutParams();

        params.width = LayoutParams.WRAP_CONTENT;
        params.height = LayoutParams.WRAP_CONTENT;

        // Top-left gravity makes the x and y offsets count from the screen's top-left corner.
        params.gravity = Gravity.TOP|Gravity.LEFT;

        params.format = PixelFormat.RGBA_8888;

        params.type = LayoutParams.TYPE_APPLICATION_PANEL;
        // WATCH_OUTSIDE_TOUCH lets the window receive an outside event for touches beyond its
        // bounds.
        params.flags = LayoutParams.FLAG_ALT_FOCUSABLE_IM
			| LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

        params.packageName = AppContextHolder.getContext().getPackageName();

		params.windowAnimations = R.style.gh;

    	return params;
	}

}
