/*
 * Supplies WindowBuilder with an inflated root view and a CenteredWindow to show it in.
 */
package com.alterel.cloudconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alterel.hpsharelib.base.dialog.WindowBuilder;
import com.alterel.hpsharelib.ui.dlg.alert.base.WindowBase;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * Builds a window from layout f_ and keeps its content container for later use; shown through a
 * CenteredWindow.
 */
public class ToastBuilder extends WindowBuilder {
    private ViewGroup contentContainer;

    @Override
    public ViewGroup getRootView() {
        // Inflates a new view with no parent on every call; contentContainer then points at the
        // a1t group of the latest inflation, and stays unchanged when inflation returns null.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(AppContextHolder.getContext()).inflate( R.layout.f_, null);
        if (rootView == null) {
            return null;
        }
        contentContainer = (ViewGroup) rootView.findViewById(R.id.a1t);

        return rootView;
    }
    @Override
    public WindowBase getWindowBase() {
        return new CenteredWindow();
    }

    protected ToastBuilder(View anchor) {
        super(anchor);
    }
}
