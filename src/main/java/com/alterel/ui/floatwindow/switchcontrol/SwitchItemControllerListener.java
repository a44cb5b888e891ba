package com.alterel.ui.floatwindow.switchcontrol;

/**
 * Told when a switch's state has changed.
 */
public interface SwitchItemControllerListener {

    /**
     * Called synchronously on the thread that changed the state. Read the new state from
     * controller.getState().
     */
    void onStateChanged(SwitchItemController controller);
}
