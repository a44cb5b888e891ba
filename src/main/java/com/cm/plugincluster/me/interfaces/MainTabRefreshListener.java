package com.cm.plugincluster.me.interfaces;

/**
 * Told when the app's language changed, so the main tabs retake their texts.
 */
public interface MainTabRefreshListener {
    /**
     * Carries no language, so the listener has to look up the current one itself.
     */
    void onRefreshLanguage();
}
