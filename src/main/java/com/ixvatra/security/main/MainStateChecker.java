package com.ixvatra.security.main;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.event.EventDispatcher;
import com.ixvatra.security.event.EventTask;

import java.io.File;

/**
 * Checks the phone's state for the main screen: scans for junk (the apps' cache folders) off the
 * main thread and keeps what it found for the header.
 */
public class MainStateChecker {
    private static final String LAST_SCAN_TIME = "junk_scan_time";
    /** True while a check runs; the main tabs do not switch meanwhile. */
    static volatile boolean busy;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int enterFrom;
    private volatile boolean paused;
    private volatile boolean stopped;
    private boolean started;
    private volatile boolean done;

    public MainStateChecker(Activity activity) {
        context = activity.getApplicationContext();
    }

    public static boolean isBusy() {
        return busy;
    }

    /** The junk scan may read the shared storage. */
    public static boolean isJunkScanAllowed() {
        return ContextCompat.checkSelfPermission(AppContextHolder.getContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /** The memory in use is at or above the boost card's threshold. */
    public static boolean isBoostCardShown() {
        return MemoryInfo.newInstance().getPercent() >= CloudConfigDataGetter.getIntValue(9,
                "boost_red_dot", "memory_over_show_threshold", 80);
    }

    /** When the last junk scan finished; 0 when none did. */
    public static long getLastScanTime() {
        return ServiceConfigManager.getLongValue(LAST_SCAN_TIME, 0L);
    }

    public void setEnterFrom(int from) {
        enterFrom = from;
    }

    /** Starts the junk scan, when it is allowed. */
    public void start() {
        if (!stopped && isJunkScanAllowed()) {
            started = true;
            paused = false;
            EventDispatcher.getInstance().post(new JunkScanTask());
        }
    }

    /** Shows what is known of the junk so far: runs {@code show} on the main thread. */
    public void preShowJunk(Runnable show, int delay) {
        handler.postDelayed(show, delay);
    }

    /** A running scan gives up; {@link #resumeJunkScan} starts it again. */
    public void pauseJunkScan() {
        paused = true;
    }

    public void resumeJunkScan() {
        if (started && !done && !busy) {
            start();
        }
    }

    public void stopJunkScan() {
        stopped = true;
    }

    /** The scan posts no notification, so there is none to take away. */
    public void cancleNotify() {
    }

    public void release() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    /** Adds up the apps' cache folders on the shared storage and this app's own cache. */
    private class JunkScanTask extends EventTask {
        @Override
        public void run() {
            busy = true;
            try {
                long size = sizeOf(context.getCacheDir());
                File[] apps = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
                if (apps != null) {
                    for (File app : apps) {
                        size += sizeOf(new File(app, "cache"));
                    }
                }
                if (!paused && !stopped) {
                    ServiceConfigManager.getInstance().setJunkSizeForNewMainHeader(size);
                    ServiceConfigManager.setLongValue(LAST_SCAN_TIME, System.currentTimeMillis());
                    done = true;
                }
            } finally {
                busy = false;
            }
        }

        private long sizeOf(File file) {
            if (paused || stopped) {
                return 0L;
            }
            File[] children = file.listFiles();
            if (children == null) {
                return file.isFile() ? file.length() : 0L;
            }
            long size = 0L;
            for (File child : children) {
                size += sizeOf(child);
            }
            return size;
        }
    }
}
