package com.alterel.hpsharelib.boost.boostengine.data;

import android.util.SparseArray;

/**
 * The boost engine's latest result of each task kind.
 */
public class BoostDataManager {
    private static final BoostDataManager INSTANCE = new BoostDataManager();
    private final SparseArray<Object> results = new SparseArray<Object>();

    public static BoostDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * null when no result of that kind has been set; callers cast to that kind's result type.
     */
    public synchronized Object getResult(int task) {
        return results.get(task);
    }

    public synchronized void setResult(int task, Object result) {
        // Replaces any earlier result of the same kind; only the latest is kept.
        results.put(task, result);
    }
}
