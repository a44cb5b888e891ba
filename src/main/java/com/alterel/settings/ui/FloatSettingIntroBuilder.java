/*
 * Shows a floating intro window at x 0 with a frame animation and closes it when the animated view
 * is tapped. getRootView must run before showIntro, because it sets appContext and rootLayout,
 * which showIntro uses. floatShown stops showIntro from opening a second window until hideIntro
 * clears it.
 */
package com.alterel.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.alterel.hpsharelib.base.dialog.WindowBuilder;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.ui.dlg.alert.base.WindowBase;
import com.alterel.ui.floatwindow.ui.FloatIntroWindowBase;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class FloatSettingIntroBuilder extends WindowBuilder {

    private Context appContext;
    private ViewGroup rootLayout;
    boolean floatShown;

    public FloatSettingIntroBuilder(Activity activity) {
        super(activity);

    }

    @Override
    public ViewGroup getRootView() {
        appContext = AppContextHolder.getAppContext().getApplicationContext();
        rootLayout = (ViewGroup) LayoutInflater.from(appContext).inflate(R.layout.dg, null);

        rootLayout.findViewById(R.id.vg).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideIntro();
            }
        });
        return rootLayout;
    }

    @Override
    public WindowBase getWindowBase() {
        return new FloatIntroWindowBase();
    }

    public void hideIntro() {
        View anim = findId(R.id.vg);
        anim.clearAnimation();
        anim.setVisibility(View.INVISIBLE);
        anim = findId(R.id.vh);
        anim.clearAnimation();
        anim.setVisibility(View.INVISIBLE);

        floatShown = false;
        close();
    }

    public void showIntro() {
        // Nothing is shown when the intro is already up, or when the service config says the float
        // window is not limited to the launcher.
        if (floatShown) {
            return;
        }
        if (!ServiceConfigManager.getInstanse(AppContextHolder.getAppContext().getApplicationContext())
            .isFloatWindowOnlyInLauncher()) {
            return;
        }

        floatShown = true;
        WindowManager windowManager = (WindowManager) appContext.getApplicationContext()
            .getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int posY = ServiceConfigManager.getInstanse(appContext).getLastFloatYPosition();
        // -1 means no stored position, so the window is placed at 72% of the display height.
        // Example: 1920 px gives 1382.4, truncated to 1382.
        if (posY == -1) {
            posY = (int) (display.getHeight() * 0.72f);
        }
        show(0, posY);

        // The animated view is revealed 100 ms after show. Its background is cast to
        // AnimationDrawable and started only when present.
        rootLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                View anim = findId(R.id.vg);
                anim.setVisibility(View.VISIBLE);
                AnimationDrawable alphaAnim = (AnimationDrawable) anim.getBackground();
                if(null!=alphaAnim)
                {
                    alphaAnim.start();
                }
            }
        }, 100);
    }
}
