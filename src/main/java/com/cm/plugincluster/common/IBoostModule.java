package com.cm.plugincluster.common;

/**
 * The boost plugin's module.
 */
public interface IBoostModule {
    /** Puts the one-tap boost shortcut on the home screen. */
    void createShortcut(boolean fromMain);
}
