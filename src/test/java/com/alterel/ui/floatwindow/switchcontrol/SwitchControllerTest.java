package com.alterel.ui.floatwindow.switchcontrol;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SwitchControllerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void switchesReportSystemStateAndOpenTheirSettings() {
        // Airplane mode is on before the state is first read. State 1 gives color #FF2F6BD6 for
        // index 0.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 1);
        AirplaneModeController airplane = AirplaneModeController.getInstance(app);
        assertEquals(1, airplane.getState());
        assertEquals("#FF2F6BD6", airplane.getColor(0));
        final List<SwitchItemController> changed = new ArrayList<SwitchItemController>();
        airplane.registerListener(new SwitchItemControllerListener() {
            @Override
            public void onStateChanged(SwitchItemController controller) {
                changed.add(controller);
            }
        });
        // The setting is changed before the broadcast, so the listener reads state 0 when it
        // fires. Exactly one call is expected.
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        app.sendBroadcast(new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, changed.size());
        assertEquals(0, changed.get(0).getState());
        // A click only opens the system settings screen for the switch.
        airplane.onClick();
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());

        LocationController location = new LocationController();
        // Location counts as on only when the allowed providers include gps. "network" alone gives
        // state 0 and grey #FF9E9E9E.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "network");
        assertEquals(0, location.getState());
        assertEquals("#FF9E9E9E", location.getColor(0));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED, "gps,network");
        assertEquals(1, location.getState());
        location.onClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
