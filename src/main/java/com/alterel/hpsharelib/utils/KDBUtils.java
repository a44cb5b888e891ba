package com.alterel.hpsharelib.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

/**
 * Checks on the WebView's own databases.
 */
public class KDBUtils {
    private static final String[] WEBVIEW_DATABASES = {"webview.db", "webviewCache.db"};

    /**
     * True when one of the WebView's databases is there but cannot be opened: a WebView would
     * then fail as it starts.
     */
    public static boolean isWebViewProbablyCorrupt(Context context) {
        for (String name : WEBVIEW_DATABASES) {
            File file = context.getDatabasePath(name);
            // A database that is not there yet counts as fine; only one that exists is tried.
            if (file == null || !file.exists()) {
                continue;
            }
            try {
                // Opened read-only so the check never writes to the file.
                SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
                        SQLiteDatabase.OPEN_READONLY);
                db.close();
            } catch (Exception e) {
                // Any failure to open counts as corrupt, and the first one found ends the search.
                return true;
            }
        }
        return false;
    }
}
