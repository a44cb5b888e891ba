package com.alterel.hpsharelib.func.cache;

/**
 * App labels for the app's lists. Labels are read from the package manager when asked for, so
 * there is nothing to load ahead.
 */
public class LabelNameUtil {
    private static final LabelNameUtil INSTANCE = new LabelNameUtil();

    public static LabelNameUtil getInstance() {
        return INSTANCE;
    }

    /**
     * Does nothing, so calling it any number of times, or never, changes nothing.
     */
    public void init() {
    }
}
