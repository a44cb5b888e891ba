/*
 * Supplies a window builder whose root view is inflated from a layout resource and shown in a new
 * FloatWindow.
 */
package com.alterel.ui.floatwindow.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alterel.hpsharelib.base.dialog.WindowBuilder;
import com.alterel.hpsharelib.ui.dlg.alert.base.WindowBase;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class SimilarIgnoreBuilder extends WindowBuilder {

	@Override
	public ViewGroup getRootView() {
		final Context context = AppContextHolder.getContext();
		// Inflating with a null parent means the layout parameters set on the XML root aren't
		// applied.
		return (ViewGroup) LayoutInflater.from(context).inflate(R.layout.di, null);
	}

	@Override
	public WindowBase getWindowBase() {
		return new FloatWindow(AppContextHolder.getContext());
	}
	protected SimilarIgnoreBuilder() {
		super((View) null);
	}
}
