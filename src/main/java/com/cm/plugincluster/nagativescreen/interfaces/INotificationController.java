package com.cm.plugincluster.nagativescreen.interfaces;

/**
 * A switch shown in the notification bar: its icon for a state, and what a tap does there.
 */
public interface INotificationController {

    /**
     * Maps a state to a drawable id; which state values occur depends on the switch.
     */
    int getNotificationResId(int state);

    void performAction();
}
