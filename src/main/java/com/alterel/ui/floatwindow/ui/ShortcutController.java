/*
 * Builds switch items that launch other screens or apps rather than toggle a setting. create maps
 * a numeric type to a name resource, and onClick maps the same type to an intent, starting it only
 * when a target is found. Every instance reports as its state the one static launchFlag, which
 * create sets to 1 for types 18, 20 and 38 and nothing sets back to 0.
 */
package com.alterel.ui.floatwindow.ui;

import android.content.Context;
import android.content.Intent;

import com.alterel.mainplugin.PluginProxyProvider;
import com.alterel.ui.floatwindow.switchcontrol.SwitchItemController;
import com.cm.plugincluster.common.IMainPluginProxy;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.cm.plugincluster.core.proxy.SecurityMainActivityProxy;
import com.cm.plugincluster.nagativescreen.interfaces.INotificationController;
import com.cm.plugincluster.softmgr.plugin.SoftMgrCommonPluginDelegate;
import com.cm.plugincluster.spec.CommanderManager;
import com.yh.android.speed.R;

import java.lang.reflect.Field;

public class ShortcutController extends SwitchItemController implements INotificationController {
	private int variant;
	
	public ShortcutController(int id, String name, int type, int flag){
		this.name = name;
		this.type = type;
		nameResId = id;
		variant = flag;
	}
	@Override
	public int getIndex() {
		return super.getIndex();
	}
	
	/**
	 * Always adds NEW_TASK, which is needed when starting from a non-activity context. It adds
	 * CLEAR_TASK as well when the platform defines it, so the target starts in a fresh task.
	 */
	public Intent createBaseIntent(){
		Intent intent;
		boolean hasClearTask;
		int clearTask = 0;
		// FLAG_ACTIVITY_CLEAR_TASK is read by reflection since older SDKs lack it
		try{
			Field field = Intent.class.getField("FLAG_ACTIVITY_CLEAR_TASK");
			clearTask = field.getInt(null);
			hasClearTask = true;
		}catch(Exception e){
			hasClearTask = false;
		}
		intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(hasClearTask){
			intent.addFlags(clearTask);
		}
		
		return intent;
	}
	
	/**
	 * Shared by all instances, so a later create call changes getState for controllers made
	 * earlier.
	 */
	private static int launchFlag = 0;
	public static ShortcutController create(Context context, int type, int flag){
		int id = 0;
		String name = context.getResources().getString(R.string.b32);
		// An unknown type falls to the default branch, which keeps the b32 name, sets id 0 and
		// forces type 18. For type 20, both flag branches set launchFlag to 1.
		switch(type){
		case 18:
			name = context.getResources().getString(R.string.b32);
			id = R.string.b32;
			launchFlag = 1;
			break;
		case 20:
			name = context.getResources().getString(R.string.b31);
			id = R.string.b31;
			if(flag == 0){
				launchFlag = 1;
			} else {
				launchFlag = 1;
			}
			break;
		case 19:
			name = context.getResources().getString(R.string.b30);
			id = R.string.b30;
			break;
		case 21:
			name = context.getResources().getString(R.string.chr);
			id = R.string.chr;
			break;
		case 39:
			name = context.getResources().getString(R.string.b2z);
			id = R.string.b2z;
			break;
		case 22:
			// The security-scan flag is set here at creation and set again in onClick.
			IMainPluginProxy proxy = PluginProxyProvider.getMainPluginProxy();
			if(proxy != null){
				proxy.setStarttingSecurityScan(true);
			}
			name = context.getResources().getString(R.string.b2y);
			id = R.string.b2y;
			break;
		case 38:
			name = context.getResources().getString(R.string.b3w);
			id = R.string.b3w;
			launchFlag = 1;
			break;
		default:
			id = 0;
			type = 18;
			break;
		}
		return new ShortcutController(id, name, type, flag);
	}

	@Override
	public void setState(int state) {
	}

	@Override
	public int getNotificationResId(int state) {
		// Only type 20 has icons: states 0 and 1 each map to a drawable, and anything else gives
		// 0.
		if(type == 20){
			switch (state){
			case 0:
				return R.drawable.a7s;
			case 1:
				return R.drawable.a7t;
			}
		}
		return 0;
	}

	@Override
	public int getState() {
		return launchFlag;
	}

	@Override
	public void onClick() {
		try {
			Intent intent = createBaseIntent();
			// Each case fills in the base intent, replaces it, or returns early when the target
			// activity class is unavailable, in which case nothing is started.
			switch (getType()) {
			case 18:
				Class junkManagerSimilarActivity = (Class)CommanderManager.invokeCommandExpNull(2277679);
				if(junkManagerSimilarActivity != null){
					intent.putExtra("fromtype", (byte)9);
					intent.setClassName(appContext, junkManagerSimilarActivity.getName());
				} else {
					return;
				}
				break;
			case 19:
				// The returned intent replaces the base one and lacks its flags, so NEW_TASK is
				// added again; CLEAR_TASK is not.
				intent = SoftMgrCommonPluginDelegate.getSoftMgrPluginModule().getLaunchIntentUnInstaller(appContext, 10);
				if(intent != null){
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				}
				break;
			case 21:
				Class processManagerActivity = ProcessManagerActivityProxy.getActivityCls();
				if (processManagerActivity != null) {
					intent.setClassName(appContext, processManagerActivity.getName());
					intent.putExtra("from_where", 7);
				} else {
					return;
				}
				break;
			case 39:
				// Type 39 leaves the base intent without any target.
				break;
			case 22:
				Class securityMainActivity = SecurityMainActivityProxy.getActivityCls();
				if (securityMainActivity != null) {
					intent.setClassName(appContext, securityMainActivity.getName());
					intent.putExtra("scan_trigger_src", 1);
				} else {
					return;
				}
				IMainPluginProxy proxy = PluginProxyProvider.getMainPluginProxy();
				if(proxy != null){
					proxy.setStarttingSecurityScan(true);
				}
				break;
			case 38:
				try {
					// getLaunchIntentForPackage returns null when the package has no launcher
					// activity, and the null check below then skips the start.
					intent = appContext.getPackageManager().getLaunchIntentForPackage("com.google.android.apps.translate");
				} catch(Exception ex){
					ex.printStackTrace();
				}
				break;
			default:
				break;
			}
			
			if(intent != null){
			    appContext.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void performAction() {
		onClick();
	}
	
	@Override
	public int getType() {
		return type;
	}

	@Override
	public String getKey() {
		String key = "";
		// Types 21 and 22 have no case here, so they get an empty key.
		switch (type) {
		case 18:
			key = switchKeys.junk;
			break;
		case 19:
			key = switchKeys.app;
			break;
		case 39:
			key = switchKeys.sysSetting;
			break;
		case 38:
			key = switchKeys.translate;
			break;
		case 20:
			key = switchKeys.game;
			break;
		default:
			break;
	}
		
		return key;
	}

	@Override
	public String getColor(int colorType) {
		String color;
		// Color type 0 picks gray or blue and any other type picks black-gray or white, the first
		// of each pair when the state is 0.
		switch (colorType) {
		case 0:
			color = getState() == 0 ? switchKeys.getGrayColor(): switchKeys.getBlueColor();
			break;
		default:
			color = getState() == 0 ? switchKeys.getBlackGrayColor() : switchKeys.getWhiteColor();
			break;
		}

		return color;
		
	}
}
