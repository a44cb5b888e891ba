/*
 * Stand-in for the security SDK's lock-screen module, which is not part of this app: no entry
 * switch of it is on, and its locker app is neither installed nor activated.
 */
package ks.cm.antivirus.module.locker;

public class LockerHelper {

    public static boolean isEntrySwitchOn(int entry) {
        return false;
    }

    public static boolean isLockerAppInstalled() {
        return false;
    }

    public static boolean isLockerActivated() {
        return false;
    }
}
