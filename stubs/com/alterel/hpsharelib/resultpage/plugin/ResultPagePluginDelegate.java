/*
 * Stand-in for the result-page plugin, which would preload the ads of the pages shown after a
 * clean. The plugin is not installed, so there is nothing to preload or clear.
 */
package com.alterel.hpsharelib.resultpage.plugin;

public class ResultPagePluginDelegate {
    private static final ResultPageModule MODULE = new ResultPageModule();

    public static ResultPageModule getResultPageModule() {
        return MODULE;
    }

    public static class ResultPageModule {
        public void preLoadResultPageAdData(boolean junk, boolean boost) {
        }

        public void clearPreloadResultPageAd() {
        }
    }
}
