package com.alterel.hpsharelib.boost.boostengine;

/**
 * The boost engine's task kinds.
 */
public class BoostEngine {
    /** Memory scan: which memory is free. */
    public static final int BOOST_TASK_MEM = 1;
}
