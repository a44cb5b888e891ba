package com.cm.floatwindow;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.compat.CompatUtils;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.util.ArrayList;

/**
 * Non-touchable floating hint placed over a known root-manager app's screen, positioned per
 * package.
 */
public class RootAppOverlay {
	
	private WindowManager windowManager = null;
    private Context context = null;
    private View view = null;
    private LayoutInflater layoutInflater = null;
    private WindowManager.LayoutParams layoutParams = null;
    private boolean added = false;
    
    public RootAppOverlay() {
		context = AppContextHolder.getContext();
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		layoutInflater = LayoutInflater.from(context);
	}
    
    /**
     * Built once and shared by all instances, so the positions use the first instance's screen
     * size and do not follow later rotation.
     */
    static ArrayList<RootAppInfo> rootApps = null;
    
    class RootAppInfo {
    	public String packageName = "";
    	public int x = 0;
    	public int y = 0;
    	public boolean anchorLeft = false;
    	public int windowType = WindowManager.LayoutParams.TYPE_TOAST;
    }
    
    ArrayList<RootAppInfo> getRootApps() {
    	if (rootApps != null)
    		return rootApps;
    	ArrayList<RootAppInfo> apps = new ArrayList<RootAppInfo>();
    	RootAppInfo info = null;
    	
    	info = new RootAppInfo();
    	info.packageName = "eu.chainfire.supersu";
    	// Positions are scaled from a 1080x1920 reference; for example, 770/1080 on a 720 px width
    	// gives x = 513.
    	info.x = DimenUtils.getScreenWidth(context) * 770 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1280 / 1920;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "com.qihoo.permmgr";
    	info.x = DimenUtils.getScreenWidth(context) * 334 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1192 / 1920;
    	info.anchorLeft = true;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "com.dianxinos.superuser";
    	info.x = DimenUtils.getScreenWidth(context) * 745 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1200 / 1920;
    	info.anchorLeft = true;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "com.baiyi_mobile.easyroot";
    	info.x = DimenUtils.getScreenWidth(context) * 745 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1200 / 1920;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "com.kingroot.kinguser";
    	info.x = DimenUtils.getScreenWidth(context) * 780 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1320 / 1920;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "com.iroot";
    	info.x = DimenUtils.getScreenWidth(context) * 780 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1230 / 1920;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "com.baidu.easyroot";
    	info.x = DimenUtils.getScreenWidth(context) * 770 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1155 / 1920;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "com.mgyun.superuser";
    	info.x = DimenUtils.getScreenWidth(context) * 770 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1230 / 1920;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "cn.qitu.rootangel";
    	info.x = DimenUtils.getScreenWidth(context) * 770 / 1080;
    	info.y = DimenUtils.getScreenHeight(context) * 1230 / 1920;
    	apps.add(info);
    	
    	info = new RootAppInfo();
    	info.packageName = "co.lvdou.superuser";
    	// This entry is scaled from a 720x1080 reference instead.
    	info.x = DimenUtils.getScreenWidth(context) * 168 / 720;
    	info.y = DimenUtils.getScreenHeight(context) * 1000 / 1080;
    	info.anchorLeft = true;
    	apps.add(info);
    	
    	rootApps = apps;
    	return rootApps;
    }
    
    /**
     * Returns null for a null or unlisted package, and show() then does nothing.
     */
    RootAppInfo findRootApp(String packageName) {
    	if (packageName == null)
    		return null;
    	ArrayList<RootAppInfo> apps = getRootApps();
    	if (apps == null)
    		return new RootAppInfo();
    	for (RootAppInfo info : apps) {
    		if (packageName.equals(info.packageName))
    			return info;
    	}
    	return null;
    }
    
    private WindowManager.LayoutParams createLayoutParams(Context context) {
		WindowManager.LayoutParams params = new WindowManager.LayoutParams();
		params.gravity = Gravity.TOP | Gravity.LEFT;
		params.format = PixelFormat.RGBA_8888;
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
	    params.type = WindowManager.LayoutParams.TYPE_PHONE;
	    if (CompatUtils.isAndroidM()) {
	        params.type = WindowManager.LayoutParams.TYPE_TOAST; // for Android M
        }
		params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
				| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
				| WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
	    params.packageName = context.getApplicationContext().getPackageName();
		
		return params;
	}
	
	/**
	 * Builds the overlay for a listed package. Title and content are parsed as HTML, and a null
	 * text leaves the layout's default.
	 */
	public void show(String packageName, String titleText, String contentText) {
		if (this.view != null || this.layoutParams != null)
			return;
		if (context == null)
			return;
		
		RootAppInfo info = findRootApp(packageName);
		if (info == null)
			return;

		view = null;
		if (info.anchorLeft) {
			view = layoutInflater.inflate(R.layout.l9, null);
		} else {
			view = layoutInflater.inflate(R.layout.la, null);
		}
		if (view != null) {
			TextView titleView = (TextView) view.findViewById(R.id.ah2);
			ImageView icon = (ImageView) view.findViewById(R.id.ah1);
			TextView contentView = (TextView) view.findViewById(R.id.ah3);
			// Any missing child view aborts the build, leaving nothing to add.
			if (titleView == null || icon == null || contentView == null) {
				view = null;
				return;
			}
			if (titleView != null && titleText != null)
				titleView.setText(Html.fromHtml(titleText));
			if (contentText != null)
				contentView.setText(Html.fromHtml(contentText));
			int iconX = 0;
			if (icon != null) {
				try {
					RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) icon.getLayoutParams();
					if (lp != null) {
						// Shifts the window so the icon, not the window edge, lands on the target
						// point: by its left margin when anchored left, or by screen width minus
						// its width otherwise.
						if (info.anchorLeft)
							iconX = lp.leftMargin;
						else {
							iconX = DimenUtils.getScreenWidth(context) - lp.width;
						}
					}
				} catch (Exception e) {
					view = null;
					return;
				}
			}
			layoutParams = createLayoutParams(context);
			// Overrides the Android M check above. Every entry keeps the default TYPE_TOAST.
			layoutParams.type = info.windowType;
			layoutParams.x = info.x - iconX;
			// The target y is measured below the status bar.
			layoutParams.y = info.y + DimenUtils.getStatusBarHeight2();
		}
	}

	/**
	 * Same add-once rule as RootTipOverlay. A dismissDelay of -1 disables the automatic removal.
	 */
	public boolean addViewWithTimeout(long dismissDelay) {
		boolean r = false;
		if (this.added == false && this.view != null && this.layoutParams != null) {
			windowManager.addView(this.view, this.layoutParams);
			this.added = true;
			if (-1 != dismissDelay) {
				new Handler().postDelayed(new RootAppDismissRunnable(this), dismissDelay);
			}
			r = true;
		}
		return r;
	}
	
	public void dismiss() {
		if (this.added) {
			if (this.view != null) {
				windowManager.removeView(this.view);
			}
			this.view = null;
			this.layoutParams = null;
			this.added = false;
		}
	}
}
