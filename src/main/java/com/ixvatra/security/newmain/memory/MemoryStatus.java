package com.ixvatra.security.newmain.memory;

import android.app.ActivityManager;
import android.content.Context;

import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.boost.boostengine.BoostEngine;
import com.alterel.hpsharelib.boost.boostengine.data.BoostDataManager;
import com.ixvatra.security.AppContextHolder;

/**
 * The phone's memory for the boost entry: whether a memory scan has run, how much is free and
 * how much is in use.
 */
public class MemoryStatus {

    public static boolean isBoosted() {
        return BoostDataManager.getInstance().getResult(BoostEngine.BOOST_TASK_MEM) != null;
    }

    /** Memory free now, in bytes. */
    public static long getFreedSize() {
        ActivityManager am = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return info.availMem;
    }

    public static int getUsedPercent() {
        return MemoryInfo.newInstance().getPercent();
    }
}
