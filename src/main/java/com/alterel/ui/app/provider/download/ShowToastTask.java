/*
 * Runnable that shows a fixed string resource as a long toast through the given context; any
 * Throwable thrown while doing so is printed and swallowed.
 */
package com.alterel.ui.app.provider.download;

import android.content.Context;
import android.widget.Toast;

import com.yh.android.speed.R;

final class ShowToastTask implements Runnable {
	final Context context;
	ShowToastTask(Context context) {
		this.context = context;
	}
	
	@Override
	public void run() {
		try {
			Toast.makeText(context, 
					context.getResources().getString(R.string.awd), Toast.LENGTH_LONG).show();
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
}
