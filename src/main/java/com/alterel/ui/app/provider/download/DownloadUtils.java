package com.alterel.ui.app.provider.download;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.yh.android.speed.R;

/**
 * The app's downloads: one row per download, with the columns and status codes of Android's own
 * downloads table (1xx running, 193 paused by the user, 200 done, 4xx and 5xx failed). Every
 * change reposts the download notifications.
 */
public class DownloadUtils extends ContentProvider {
    /**
     * Rows are addressed as this uri plus "/id"; where() and args() tell the two apart by the
     * number of path segments.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.yh.android.speed.downloads/downloads");

    private static final String TABLE = "downloads";
    private SQLiteOpenHelper dbHelper;
    private DownloadNotifier notifier;

    /** A failed download, to be offered again. */
    public static boolean needsRetry(int status) {
        // The range is 400 to 599 inclusive, so 193 (paused) and 200 (done) are never offered
        // again.
        return status >= 400 && status < 600;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Schema version 1; the table is created the first time the database is opened.
        dbHelper = new SQLiteOpenHelper(context, "downloads.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, uri TEXT,"
                        + " hint TEXT, description TEXT, notificationpackage TEXT, notificationclass TEXT,"
                        + " current_bytes INTEGER DEFAULT 0, total_bytes INTEGER DEFAULT 0, status INTEGER,"
                        + " visibility INTEGER, lastmod INTEGER, destination INTEGER DEFAULT 0, _data TEXT,"
                        + " package_name TEXT, dm_id INTEGER)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Channels exist only from Android O. Creating one that already exists does not reset what
        // the user set for it, so this can run on every start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            nm.createNotificationChannel(new NotificationChannel("common",
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        notifier = new DownloadNotifier(context);
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Like update() and delete(), this narrows a row uri to its row through where() and
        // args(), which must be used together.
        return dbHelper.getReadableDatabase().query(TABLE, projection, where(uri, selection), args(uri, selectionArgs),
                null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = dbHelper.getWritableDatabase().insert(TABLE, null, values);
        // Observers and the notifications are refreshed after every insert.
        changed();
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().update(TABLE, values, where(uri, selection), args(uri, selectionArgs));
        changed();
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().delete(TABLE, where(uri, selection), args(uri, selectionArgs));
        changed();
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** A row's uri (CONTENT_URI/id) narrows the selection to that row. */
    private static String where(Uri uri, String selection) {
        // CONTENT_URI has one segment ("downloads"), and a row uri has two (for example
        // "downloads/5").
        if (uri.getPathSegments().size() < 2) {
            return selection;
        }
        // The caller's selection is put in brackets so an OR in it cannot match rows beyond the
        // one named. For example, "status = 200 OR status = 193" becomes "_id = ? AND (status =
        // 200 OR status = 193)".
        return TextUtils.isEmpty(selection) ? "_id = ?" : "_id = ? AND (" + selection + ")";
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        if (uri.getPathSegments().size() < 2) {
            return selectionArgs;
        }
        // The row id fills the first "?", so it comes first and the caller's arguments follow. For
        // example, ".../5" with {"200"} gives {"5", "200"}, and ".../5" with null gives {"5"}.
        int n = selectionArgs != null ? selectionArgs.length : 0;
        String[] all = new String[n + 1];
        all[0] = uri.getLastPathSegment();
        if (n > 0) {
            System.arraycopy(selectionArgs, 0, all, 1, n);
        }
        return all;
    }

    private void changed() {
        // Observers of the whole table are told, whichever row changed.
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        // Provider calls arrive on binder threads, so the lock keeps two writes from rebuilding
        // the notifications at the same time.
        synchronized (notifier) {
            notifier.updateNotifications();
        }
    }
}
