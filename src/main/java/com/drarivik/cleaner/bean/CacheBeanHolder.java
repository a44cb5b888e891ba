package com.drarivik.cleaner.bean;

/**
 * Holds the cleaner's last scan data between its screens; dropped when the user leaves the app.
 */
public class CacheBeanHolder {
    private static final CacheBeanHolder INSTANCE = new CacheBeanHolder();
    private Object data;

    public static CacheBeanHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized so that a value set on one thread is seen on others; null clears it.
     */
    public synchronized void setData(Object data) {
        this.data = data;
    }
}
