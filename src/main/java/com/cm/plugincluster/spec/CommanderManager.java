package com.cm.plugincluster.spec;

import android.util.SparseArray;

/**
 * The command bus through which the host asks plugins for answers and actions. A command is
 * handled by the plugin that registers it; no plugin is installed in this app, so only the
 * commands the host registers itself ({@link #addCommand}) have a handler: any other call answers
 * what the caller gives as its default, or null where it gives none.
 */
public class CommanderManager {

    /**
     * Runs command {@code cmd} with {@code args}; answers {@code defaultValue} when no plugin
     * handles it.
     */
    public static Object invokeCommand(int cmd, Object defaultValue, Object... args) {
        CommandInvoker invoker = getCommand(cmd);
        if (invoker != null) {
            // A registered invoker's answer is returned even when it is null. The default is used
            // only for codes with no invoker.
            return invoker.invoke(args);
        }
        return defaultValue;
    }

    /**
     * Runs command {@code cmd} with {@code args}; answers null when no plugin handles it.
     */
    public static Object invokeCommandExpNull(int cmd, Object... args) {
        return invokeCommand(cmd, null, args);
    }

    /**
     * Same as {@link #invokeCommandExpNull}, under the name the plugin table calls.
     */
    public static Object invokeCommandProblematic(int cmd, Object... args) {
        return invokeCommandExpNull(cmd, args);
    }

    /** Commands the host itself answers (for the plugins), by code. */
    private static final SparseArray<CommandInvoker> HOST_COMMANDS = new SparseArray<CommandInvoker>();

    /** Lets the host answer command {@code cmd} with {@code invoker}. */
    public static void addCommand(int cmd, CommandInvoker invoker) {
        // Registering a code again replaces its invoker. The lock is needed because SparseArray is
        // not thread-safe.
        synchronized (HOST_COMMANDS) {
            HOST_COMMANDS.put(cmd, invoker);
        }
    }

    private static CommandInvoker getCommand(int cmd) {
        // Read under the same lock, so a lookup never sees a put that is only half done.
        synchronized (HOST_COMMANDS) {
            return HOST_COMMANDS.get(cmd);
        }
    }
}
