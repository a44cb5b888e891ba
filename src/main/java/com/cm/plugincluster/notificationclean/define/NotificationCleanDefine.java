package com.cm.plugincluster.notificationclean.define;

/**
 * Sources the notification cleaner's screens are opened from (their "from" extra).
 */
public class NotificationCleanDefine {
    /**
     * Other sources need a value not already taken here.
     */
    public static final int FROM_SPLASH = 1;
    /** The tools entry on the main screen, which passes 2 for its other notification screens. */
    public static final int FROM_MAIN_TOOLS = 2;
}
