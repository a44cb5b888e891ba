package com.alterel.hpsharelib.common.model;

/**
 * How long the user stayed on each of the app's main screens since the last report, in ms.
 * The screens that add to it are the plugins' (junk cleaner, privacy, tasks, uninstaller, apk
 * manager, apk mover); none of them is installed here.
 */
public class StayTimeInfo {
    private static final StayTimeInfo INSTANCE = new StayTimeInfo();
    private static final int MAIN = 0, JUNK_STD = 1, JUNK_ADV = 2, PRIVACY = 3, TASK = 4,
            UNINSTALL = 5, APK_MANAGE = 6, APK_MOVE = 7;
    /**
     * One slot per screen index MAIN to APK_MOVE, so the length must stay one more than the
     * highest index.
     */
    private final long[] times = new long[8];

    public static StayTimeInfo getInstance() {
        return INSTANCE;
    }

    /**
     * Every accessor is synchronized on the same instance, so reads never see a half-cleared
     * array.
     */
    public synchronized long getMainTime() {
        return times[MAIN];
    }

    public synchronized long getJunkStdTime() {
        return times[JUNK_STD];
    }

    public synchronized long getJunkAdvTime() {
        return times[JUNK_ADV];
    }

    public synchronized long getPrivacyTime() {
        return times[PRIVACY];
    }

    public synchronized long getTaskTime() {
        return times[TASK];
    }

    public synchronized long getUninstallTime() {
        return times[UNINSTALL];
    }

    public synchronized long getApkManageTime() {
        return times[APK_MANAGE];
    }

    public synchronized long getApkMoveTime() {
        return times[APK_MOVE];
    }

    public synchronized void clearStayTime() {
        // Resets all screens at once, e.g. after a report has been sent.
        java.util.Arrays.fill(times, 0L);
    }
}
