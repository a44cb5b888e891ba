package com.cm.plugincluster.boost.aidl;

/**
 * The phone's memory as the boost engine sees it.
 */
public interface IPhoneMemoryInfo {
    /** 1: the memory can be scanned now. */
    int getState();

    /** Memory in use, in percent. */
    int getUsedMemoryPercentage();
}
