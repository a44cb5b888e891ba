package com.alterel.hpsharelib.boost.boostengine.process;

/**
 * The result of a memory scan.
 */
public class ProcessResult {
    /** Memory free when the scan ran, in bytes. */
    public long mTotalAvailMem;
}
