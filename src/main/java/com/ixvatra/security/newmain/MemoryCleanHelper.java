package com.ixvatra.security.newmain;

import com.alterel.hpsharelib.boost.boostengine.BoostEngine;
import com.alterel.hpsharelib.boost.boostengine.data.BoostDataManager;
import com.alterel.hpsharelib.boost.boostengine.process.ProcessResult;
import com.ixvatra.security.newmain.memory.MemoryStatus;

/**
 * Scans the memory: the free memory now becomes the boost engine's memory result.
 */
public class MemoryCleanHelper {

    public static void refreshMemoryState() {
        ProcessResult result = new ProcessResult();
        result.mTotalAvailMem = MemoryStatus.getFreedSize();
        BoostDataManager.getInstance().setResult(BoostEngine.BOOST_TASK_MEM, result);
    }
}
