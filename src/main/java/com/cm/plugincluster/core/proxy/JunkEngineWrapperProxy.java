package com.cm.plugincluster.core.proxy;

/**
 * Reaches the junk engine of the junk cleaner plugin. The plugin is not installed, so there is
 * no engine to tell that the main screen quit.
 */
public class JunkEngineWrapperProxy {
    private static final JunkEngineWrapperProxy INSTANCE = new JunkEngineWrapperProxy();

    public static JunkEngineWrapperProxy getInstance() {
        return INSTANCE;
    }

    public void setQuited(boolean quited) {
    }
}
