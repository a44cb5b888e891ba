package com.alterel.util;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.AppContextHolder;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The CPU cooler's readings for the screens: temperatures and the clicks on its alerts.
 */
public class CpuUiUtilsProxy {
    private static final CpuUiUtils INSTANCE = new CpuUiUtils();

    public static CpuUiUtils getCpuUiUtils() {
        return INSTANCE;
    }

    public static class CpuUiUtils {
        /** The kernel's first thermal zone, in degrees or thousandths of a degree. */
        private static final String THERMAL_ZONE = "/sys/class/thermal/thermal_zone0/temp";

        /**
         * {battery, CPU} in degrees Celsius, read now; null when the CPU's temperature cannot be
         * read.
         */
        public float[] getCpuTemperature(boolean now) {
            float cpu;
            try (BufferedReader reader = new BufferedReader(new FileReader(THERMAL_ZONE))) {
                // An empty file makes readLine return null; that NullPointerException, like a bad
                // number, is caught as a RuntimeException and gives null.
                cpu = Float.parseFloat(reader.readLine().trim());
            } catch (IOException | RuntimeException e) {
                return null;
            }
            // Above 1000 it is read as thousandths: 45000 becomes 45.0, while 45 stays 45.
            if (cpu > 1000) {
                cpu /= 1000;
            }
            // A null receiver reads the last sticky battery broadcast without registering
            // anything.
            Intent battery = AppContextHolder.getContext().registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            // EXTRA_TEMPERATURE is in tenths of a degree: 312 gives 31.2; 0 when there is no
            // broadcast.
            float batteryTemp = battery != null ? battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f : 0f;
            return new float[] {batteryTemp, cpu};
        }

        /** The user answered the "CPU busy" alert. */
        public void setCpuAbnormalMainAlertClick() {
            ServiceConfigManager.setLongValue("cpu_abnormal_alert_click_time", System.currentTimeMillis());
        }

        /** The user answered the "CPU hot" alert. */
        public void setTempAbnoamalMainAlertClick() {
            ServiceConfigManager.setLongValue("cpu_temp_alert_click_time", System.currentTimeMillis());
        }
    }
}
