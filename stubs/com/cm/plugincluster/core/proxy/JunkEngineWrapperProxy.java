/*
 * Stand-in for the junk engine of the junk cleaner plugin. The plugin is not installed, so
 * there is no engine to tell that the main screen quit.
 */
package com.cm.plugincluster.core.proxy;

public class JunkEngineWrapperProxy {
    private static final JunkEngineWrapperProxy INSTANCE = new JunkEngineWrapperProxy();

    public static JunkEngineWrapperProxy getInstance() {
        return INSTANCE;
    }

    public void setQuited(boolean quited) {
    }
}
