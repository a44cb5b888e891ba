package com.alterel.ui.notificationtools.util;

import com.alterel.ui.notificationtools.NotificationToolsRegistry;

/**
 * Whether the toolbar is set up to act on its tiles: it is once it has been started.
 */
public class ToolConfigHelper {
    private static final ToolConfigHelper INSTANCE = new ToolConfigHelper();

    public static ToolConfigHelper getInstance() {
        return INSTANCE;
    }

    public boolean isReady() {
        // Checks only that start has been called, not that the notification has been posted.
        return NotificationToolsRegistry.getInstance().isStarted();
    }
}
