package com.alterel.hpsharelib.base.util.system;

import android.app.ActivityManager;
import android.content.Context;

import com.ixvatra.security.AppContextHolder;

/**
 * The phone's memory: its total, from ActivityManager, and how much of it is free.
 */
public class MemoryInfo {
    private final long totalMem;
    private final long availMem;

    private MemoryInfo(long totalMem, long availMem) {
        this.totalMem = totalMem;
        this.availMem = availMem;
    }

    /** The memory as it is now. */
    public static MemoryInfo newInstance() {
        // Both values come from one reading, so they belong to the same moment.
        ActivityManager.MemoryInfo info = readSystemMemory();
        return new MemoryInfo(info.totalMem, info.availMem);
    }

    /** The phone's total memory with the given free amount, in bytes. */
    public static MemoryInfo newInstance(long availMem) {
        // Only the total is read now; the free amount is taken as given, e.g. a figure from an
        // earlier scan.
        return new MemoryInfo(readSystemMemory().totalMem, availMem);
    }

    private static ActivityManager.MemoryInfo readSystemMemory() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info;
    }

    /** Memory in use, in percent of the total; 0 when the total is unknown. */
    public int getPercent() {
        // Guards the division below against a zero or negative total.
        if (totalMem <= 0) {
            return 0;
        }
        // Clamped to 0..total, so a free amount above the total or below zero still gives 0..100.
        // Example: 4 GB total, 1 GB free gives 75.
        long used = Math.max(0L, Math.min(totalMem, totalMem - availMem));
        // Integer division truncates: 2.9 of 4 GB used gives 72, not 73.
        return (int) (used * 100 / totalMem);
    }
}
