package com.cm.plugincluster.common;

/**
 * Hears of data the push service delivers.
 */
public interface PushDataClientObserver {
}
