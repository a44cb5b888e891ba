/*
 * Stand-in for the analytics server's client. The report classes build their row (a table name
 * and its "key=value&..." fields) and hand it here; the row is logged instead of being sent.
 */
package com.alterel.kinfoc;

import android.util.Log;

public class InfocReporter {
    private static final String TAG = "InfocReporter";
    private static final InfocReporter INSTANCE = new InfocReporter();

    public static InfocReporter getInstance() {
        return INSTANCE;
    }

    public void reportData(String table, String data) {
        Log.d(TAG, table + ": " + data);
    }
}
