package com.alterel.hpsharelib.boost.process.util;

import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.cm.plugincluster.boost.aidl.IPhoneMemoryInfo;

/**
 * The phone's memory, read from ActivityManager; it can always be scanned.
 */
public class ProcessInfoHelper {

    public static IPhoneMemoryInfo getPhoneMemoryInfo() {
        // A new object per call; its values are not fixed when it is made.
        return new IPhoneMemoryInfo() {
            @Override
            public int getState() {
                return 1;
            }

            @Override
            public int getUsedMemoryPercentage() {
                // Read afresh on every call, so each call reflects memory at that moment.
                return MemoryInfo.newInstance().getPercent();
            }
        };
    }
}
