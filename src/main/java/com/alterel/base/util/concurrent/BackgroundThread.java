package com.alterel.base.util.concurrent;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * The app's one background thread, for short work off the main thread. Started when first used.
 */
public final class BackgroundThread extends HandlerThread {
    private static BackgroundThread sInstance;
    private static Handler sHandler;

    private BackgroundThread() {
        super("BackgroundThread", Process.THREAD_PRIORITY_BACKGROUND);
    }

    /**
     * Synchronized so two first callers on different threads cannot start two threads.
     */
    private static synchronized void ensureStarted() {
        if (sInstance == null) {
            sInstance = new BackgroundThread();
            sInstance.start();
            // getLooper waits until the started thread has its looper, so the handler can be made
            // straight after start.
            sHandler = new Handler(sInstance.getLooper());
        }
    }

    public static Handler getHandler() {
        ensureStarted();
        return sHandler;
    }

    public static void post(Runnable task) {
        getHandler().post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        getHandler().postDelayed(task, delayMillis);
    }

    public static void removeTask(Runnable task) {
        getHandler().removeCallbacks(task);
    }

    /** high: normal priority; else background priority, so the screen comes first. */
    public static void changePriority(boolean high) {
        ensureStarted();
        // Changes the priority of the thread itself, so it holds for every task queued on it until
        // changed again.
        Process.setThreadPriority(sInstance.getThreadId(),
                high ? Process.THREAD_PRIORITY_DEFAULT : Process.THREAD_PRIORITY_BACKGROUND);
    }
}
