package com.cm.plugincluster.pluginmgr.data;

/**
 * One plugin's entry in the plugin table: whether it ships inside the app, its id and its label.
 * The table also names the plugin's package, file, asset key, application class and init method,
 * entry screen, versions, checksum and processes; nothing here reads those.
 */
public class PluginConfig {
    /**
     * All final: an entry never changes after it is built.
     */
    private final boolean builtIn;
    private final int pluginId;
    private final String pluginLabel;

    /**
     * Only the first three arguments are stored; the other ten, processes included, are accepted
     * and dropped.
     */
    public PluginConfig(boolean builtIn, int pluginId, String pluginLabel, String packageName,
            String fileName, String assetVersionKey, String applicationClass, String initMethod,
            String entryActivity, String minVersion, String version, String md5,
            String[] processes) {
        this.builtIn = builtIn;
        this.pluginId = pluginId;
        this.pluginLabel = pluginLabel;
    }

    public boolean isBuiltIn() {
        return builtIn;
    }

    public int getPluginId() {
        return pluginId;
    }

    public String getPluginLabel() {
        return pluginLabel;
    }
}
