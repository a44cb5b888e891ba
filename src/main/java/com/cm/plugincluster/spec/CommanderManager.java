package com.cm.plugincluster.spec;

/**
 * The command bus through which the host asks plugins for answers and actions. A command is
 * handled by the plugin that registers it; no plugin is installed in this app, so no command has
 * a handler: each call answers what the caller gives as its default, or null where it gives none.
 */
public class CommanderManager {

    /**
     * Runs command {@code cmd} with {@code args}; answers {@code defaultValue} when no plugin
     * handles it.
     */
    public static Object invokeCommand(int cmd, Object defaultValue, Object... args) {
        return defaultValue;
    }

    /**
     * Runs command {@code cmd} with {@code args}; answers null when no plugin handles it.
     */
    public static Object invokeCommandExpNull(int cmd, Object... args) {
        return null;
    }

    /**
     * Same as {@link #invokeCommandExpNull}, under the name the plugin table calls.
     */
    public static Object invokeCommandProblematic(int cmd, Object... args) {
        return invokeCommandExpNull(cmd, args);
    }
}
