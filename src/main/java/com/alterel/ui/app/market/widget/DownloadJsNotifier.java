/*
 * Follows one package's download state and posts a label for it to a handler on the main looper.
 * Each download event for that package reads the current state and maps it to a label string. An
 * installed package counts as state 8 before the download manager is asked. The handler receives
 * this notifier, and with it the WebView field. buildJsCall turns a method name and an optional
 * argument into a javascript: URL string.
 */
package com.alterel.ui.app.market.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.hpsharelib.utils.CMDownloadManager;
import com.cm.plugincluster.common.interfaces.downloader.DownLoadListener;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.cm.plugincluster.common.interfaces.downloader.bean.LoadEvent;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

public class DownloadJsNotifier implements DownLoadListener {
	private String packageName;
	WebView webView;
	
	public DownloadJsNotifier(String pkgName, WebView webView){
		packageName = pkgName;
		this.webView = webView;
		// Bound to the main looper, so the posted messages are handled on the UI thread whatever
		// thread delivers stateChange.
		handler = new JsCallbackHandler(this, Looper.getMainLooper());
	}
	private Handler handler;
	@Override
	public void stateChange(LoadEvent event) {
		// An empty package name matches nothing, so no event updates the page.
		if (!TextUtils.isEmpty(packageName)) {
			if (TextUtils.equals(packageName, event.getPackageName())) {
				updateWebState();
			}
		}
	}
	
	public DownloadState queryState(){
	    // An installed package wins over any download record for it.
	    if(  PackageUtils.isHasPackage(HostHelper.getAppContext(), packageName)){
	        // 8 marks an already installed package
	        return new DownloadState(8);
	    }else{
	        return CMDownloadManager.queryStateByPackageName(packageName);
	    }
	    
	}
	public void updateWebState(){
	    DownloadState state = queryState();
        // A null state posts nothing; states not listed below are ignored too.
        if(state !=null){
            switch (state.getState()) {
            case 8:
                postToHandler(AppContextHolder.getContext().getString(R.string.awk), 100);
                break;
            case 0:
            case 6:
                postToHandler(AppContextHolder.getContext().getString(R.string.awa), 0);
                break;
            case 1:
            case 2:
                // While loading, the state's own percent text is posted as the label.
                postToHandler(state.getPercent(), calcPercent(state));
                break;
            case 3:
                postToHandler(AppContextHolder.getContext().getString(R.string.awf),100);
                break;
            case 5:
                postToHandler(AppContextHolder.getContext().getString(R.string.awp), calcPercent(state));
                break;
            case 4:
            case 7:
                postToHandler(AppContextHolder.getContext().getString(R.string.aw9), calcPercent(state));
                break;
            default:
                break;
            }
        }
    }
	
	private int calcPercent(DownloadState state) {
		if (state != null) {
			// For example, load 512 of total 2048 gives 51200 / 2048 = 25; a total of zero or less
			// gives 0 instead of dividing.
			if (state.getTotal() > 0) {
				return (int) ((state.getLoad() * 100) / state.getTotal());
			}
		}
		return 0;
	}
	
	private void postToHandler(String title, int percent) {
		// What code 1, with the label as the message object.
		Message message = Message.obtain(handler, 1, title);
		message.sendToTarget();
	}
	
	/**
	 * For method show and param ok this gives javascript:show('ok'); an empty or null param gives
	 * javascript:show().
	 */
	String buildJsCall(String method, String param) {
		StringBuffer buffer = new StringBuffer();
		buffer.append("javascript:");
		buffer.append(method).append("(");
		if (!TextUtils.isEmpty(param)) {
			buffer.append("'").append(param).append("'");
		}
		buffer.append(")");
		return buffer.toString();
	}
}
