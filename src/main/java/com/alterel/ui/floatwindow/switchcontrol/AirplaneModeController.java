/*
 * Reports and changes the airplane-mode state for a switch item, kept as one lazily created shared
 * instance. getState reads the system setting. onClick writes that setting directly below API 17
 * and opens a settings screen from API 17 on. registerListener hooks a receiver for airplane-mode
 * broadcasts, so listeners hear of changes made elsewhere.
 */
package com.alterel.ui.floatwindow.switchcontrol;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;

import com.alterel.base.IntentUtils;
import com.alterel.hpcommonlib.utils.CMBaseReceiver;
import com.alterel.hpcommonlib.utils.CmBroadcastManager;
import com.cm.plugincluster.nagativescreen.interfaces.INotificationController;
import com.yh.android.speed.R;

import java.lang.reflect.Method;

public class AirplaneModeController extends SwitchItemController implements INotificationController {

	private static AirplaneModeController instance;
	
	/**
	 * Synchronized so concurrent first calls still create one instance; the context matters only
	 * on that first call and is ignored afterwards.
	 */
	public static synchronized AirplaneModeController getInstance(Context context){
		if(instance == null){
			instance = new AirplaneModeController(context);
		}
		return instance;
	}
	
	/**
	 * The resolver taken from the given context is the one getState queries.
	 */
	protected AirplaneModeController(Context context) {
		nameResId = R.string.b3d;
		name = appContext.getString(nameResId);
		resolver = context.getContentResolver();
		isSystemSwitch = true;
	}

	@Override
	public int getType() {
		return 14;
	}

	@Override
	public int getState() {
		// Returns the raw integer stored under the setting, 1 when on; any failure, including a
		// missing setting, yields 0.
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				// Settings.Global is looked up by reflection on API 17 and later
				Class<?>[] classes = Settings.class.getDeclaredClasses();
				for (Class<?> nestedClass : classes) {
					// getInt is static, so invoke is given a null receiver.
					if (nestedClass.getSimpleName().equals("Global")) {
						Method method = nestedClass.getMethod("getInt", new Class[] {
								ContentResolver.class, String.class });
						return (Integer) method.invoke(null, new Object[] {
								resolver, "airplane_mode_on" });
					}
				}
				return Settings.System.getInt(resolver, "airplane_mode_on");
			} else {
				return Settings.System.getInt(resolver, "airplane_mode_on");
			}
		} catch (Exception e) {
		}
		return 0;
	}

	@Override
	public void setState(int state) {
	}

	/**
	 * setFlags replaces any flags set earlier, and NEW_TASK is needed because onClick starts this
	 * from an application context. When nothing resolves, the class name switches to the
	 * Settings$WirelessSettingsActivity form.
	 */
	public Intent getWirelessSettingsIntent(Context context) {
		Intent i = createComponentIntent("com.android.settings", "com.android.settings.WirelessSettings");
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		if (!IntentUtils.isIntentAvailable(context, i)) {
			i.setClassName("com.android.settings", "com.android.settings.Settings$WirelessSettingsActivity");
		}
		return i;
	}

	@Override
	public void onClick() {
		try {
			// From API 17 the code only opens a settings screen, falling back to the wireless
			// settings page when the airplane-mode action can't be opened.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				if (!openSettingsAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS)) {
					appContext.startActivity(getWirelessSettingsIntent(appContext));
				}
			} else {
				// Flip the state, store it, broadcast the change with a boolean state extra (true
				// when nextState is 1), then notify listeners.
				int nextState = getNextState(getState());
				Settings.System.putInt(appContext.getContentResolver(), Settings.System.AIRPLANE_MODE_ON,nextState);

				Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
				intent.putExtra("state", nextState == 1);
				appContext.sendBroadcast(intent);
				notifyStateChanged();
			}
		} catch (Exception e) {
			// Any failure in either branch falls back to the airplane-mode settings screen.
			openSettingsAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
		}
	}

	@Override
	public int getNotificationResId(int state) {
		return notificationResId;
	}

	@Override
	public void performAction() {
		openSettingsAction(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
	}

	@Override
	public void registerListener(SwitchItemControllerListener l) {
		super.registerListener(l);
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_AIRPLANE_MODE_CHANGED);
		// Runs on each call, not only for the first listener.
		CmBroadcastManager.getInstance(appContext).registerReceiver(receiver, filter);
	}

	@Override
	public void unregisterListener(SwitchItemControllerListener l) {
		super.unregisterListener(l);
		// The receiver is dropped only once the last listener is gone, and any exception from
		// unregistering is ignored.
		if (listeners == null || listeners.size() == 0) {
			try {
				appContext.unregisterReceiver(receiver);
			} catch (Exception e) {
			}
		}
	}

	private CMBaseReceiver receiver = new AirplaneModeReceiver(this);
	private ContentResolver resolver;

	@Override
	public String getKey() {
		return switchKeys.flightMode;
	}
}
