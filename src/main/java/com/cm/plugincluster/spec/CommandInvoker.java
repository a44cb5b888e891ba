package com.cm.plugincluster.spec;

/**
 * Answers one command of the command bus.
 */
public interface CommandInvoker {
    /**
     * With no arguments, args is an empty array; checking the types is up to the invoker.
     */
    Object invoke(Object... args);
}
