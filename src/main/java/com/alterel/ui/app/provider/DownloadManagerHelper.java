package com.alterel.ui.app.provider;

import android.app.DownloadManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.alterel.base.util.concurrent.BackgroundThread;
import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.ui.app.provider.download.DownloadReceiver;
import com.alterel.ui.app.provider.download.DownloadUtils;
import com.alterel.util.CMLogUtils;
import com.cm.plugincluster.common.interfaces.downloader.DownLoadListener;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.cm.plugincluster.common.interfaces.downloader.bean.LoadEvent;
import com.cm.plugincluster.softmgr.interfaces.host.DownloadStateListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's downloads of apps: each runs through Android's DownloadManager and is kept as one row
 * per package in {@link DownloadUtils}. While any runs, its progress is read every second; each
 * change of state is told to the listeners on the main thread.
 */
public class DownloadManagerHelper {
    private static final String TAG = "DownloadManagerHelper";
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final DownloadManagerHelper INSTANCE = new DownloadManagerHelper();

    /**
     * Guarded by this object's lock, with one listener per package.
     */
    private final Map<String, DownloadStateListener> stateListeners = new HashMap<String, DownloadStateListener>();
    /**
     * Copy-on-write, so notifyState's loop on the main thread can run while listeners are added or
     * removed.
     */
    private final List<DownLoadListener> loadListeners = new CopyOnWriteArrayList<DownLoadListener>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    /**
     * True while a poll is posted. Read and written only under this object's lock.
     */
    private boolean polling;

    public static DownloadManagerHelper getInstance() {
        return INSTANCE;
    }

    /** The one listener told of the download of {@code pkg}; a later one replaces it. */
    public synchronized void setStateListener(String pkg, DownloadStateListener listener) {
        stateListeners.put(pkg, listener);
    }

    public void addLoadListener(DownLoadListener listener) {
        loadListeners.add(listener);
    }

    public void removeLoadListener(DownLoadListener listener) {
        loadListeners.remove(listener);
    }

    /**
     * 8 when the app is installed; else from its download: 0 none, 1 waiting, 2 running,
     * 4 paused, 7 waiting for the network, 3 done (with the file's path), 5 failed.
     */
    public DownloadState getDownloadState(Context context, String pkg) {
        // Installed outranks any download row, so a finished download of an installed app reads 8.
        if (PackageUtils.isHasPackage(context, pkg)) {
            return new DownloadState(8);
        }
        return readState(queryRow(context, pkg));
    }

    /** The state of the download from {@code url}, as {@link #getDownloadState} reads it. */
    public DownloadState getDownloadStateByUrl(Context context, String url) {
        return readState(queryRow(context, "uri = ?", url));
    }

    /**
     * A null cursor (no row) is state 0, with no bytes, path or uri. The cursor is closed here.
     */
    private static DownloadState readState(Cursor c) {
        if (c == null) {
            return new DownloadState(0);
        }
        try {
            int status = c.getInt(c.getColumnIndex("status"));
            int state = 0;
            String path = null;
            if (status == 190) {
                state = 1;
            } else if (status == 192) {
                state = 2;
            } else if (status == 193) {
                state = 4;
            } else if (status > 193 && status < 200) {
                state = 7;
            } else if (status == 200) {
                state = 3;
                path = c.getString(c.getColumnIndex("_data"));
            } else if (DownloadUtils.needsRetry(status)) {
                state = 5;
            }
            // For example, status 192 with 300 of 1000 bytes gives state 2, 300, 1000 and no path.
            return new DownloadState(state, c.getLong(c.getColumnIndex("current_bytes")),
                    c.getLong(c.getColumnIndex("total_bytes")), path,
                    ContentUris.withAppendedId(DownloadUtils.CONTENT_URI, c.getLong(c.getColumnIndex("_id"))));
        } finally {
            c.close();
        }
    }

    /** Starts the download of {@code pkg}'s apk from {@code url}, in place of an earlier one. */
    public void startDownload(Context context, String pkg, String title, String url) {
        // A package keeps at most one row: the older row and its download are removed before the
        // new row is inserted.
        Cursor old = queryRow(context, pkg);
        if (old != null) {
            Uri row = ContentUris.withAppendedId(DownloadUtils.CONTENT_URI, old.getLong(old.getColumnIndex("_id")));
            old.close();
            clearDownload(context, row);
        }
        ContentValues values = new ContentValues();
        values.put("uri", url);
        values.put("hint", title);
        values.put("notificationpackage", context.getPackageName());
        values.put("notificationclass", DownloadReceiver.class.getName());
        values.put("visibility", 1);
        values.put("package_name", pkg);
        // The row exists before enqueue so that enqueue can write the dm_id, or the failure
        // status, into it.
        Uri row = context.getContentResolver().insert(DownloadUtils.CONTENT_URI, values);
        enqueue(context, row, pkg, title, url);
    }

    /** Stops the running download of {@code pkg}; what was loaded is kept as its progress. */
    public void pauseDownload(Context context, String pkg) {
        Cursor c = queryRow(context, pkg);
        if (c == null) {
            return;
        }
        long id = c.getLong(c.getColumnIndex("_id"));
        long dmId = c.getLong(c.getColumnIndex("dm_id"));
        c.close();
        // The DownloadManager's download is removed, while the row stays with status 193, which
        // the poll skips.
        downloadManager(context).remove(dmId);
        ContentValues values = new ContentValues();
        values.put("status", 193);
        values.put("lastmod", System.currentTimeMillis());
        context.getContentResolver().update(ContentUris.withAppendedId(DownloadUtils.CONTENT_URI, id), values, null, null);
        notifyState(context, pkg);
    }

    /** Starts the download of the row again (after a pause or a failure). */
    public void resumeDownload(Context context, Uri row) {
        Cursor c = context.getContentResolver().query(row, null, null, null, null);
        if (c == null) {
            return;
        }
        try {
            // The row is gone, so there is nothing to resume.
            if (!c.moveToFirst()) {
                return;
            }
            enqueue(context, row, c.getString(c.getColumnIndex("package_name")),
                    c.getString(c.getColumnIndex("hint")), c.getString(c.getColumnIndex("uri")));
        } finally {
            c.close();
        }
    }

    /** Removes the row's download and its file. */
    public void clearDownload(Context context, Uri row) {
        Cursor c = context.getContentResolver().query(row, null, null, null, null);
        if (c == null) {
            return;
        }
        String pkg = null;
        if (c.moveToFirst()) {
            pkg = c.getString(c.getColumnIndex("package_name"));
            downloadManager(context).remove(c.getLong(c.getColumnIndex("dm_id")));
        }
        c.close();
        // The row is deleted even when the cursor was empty; listeners are told only when a
        // package was read.
        context.getContentResolver().delete(row, null, null);
        if (pkg != null) {
            notifyState(context, pkg);
        }
    }

    /** Opens the system installer on the row's downloaded apk. */
    public void installApk(Context context, Uri row) {
        Cursor c = context.getContentResolver().query(row, new String[] {"dm_id"}, null, null, null);
        if (c == null) {
            return;
        }
        // The DownloadManager's own uri for the file, which the installer reads through the read
        // grant below; null when there is no such file.
        Uri apk = c.moveToFirst() ? downloadManager(context).getUriForDownloadedFile(c.getLong(0)) : null;
        c.close();
        if (apk == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(apk, APK_MIME);
        // NEW_TASK because context may be a receiver's or the application's.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /**
     * Copies the state of the DownloadManager's download {@code dmId} into its row and tells the
     * listeners when it changed. Answers the row's status, or 0 when no row has that download.
     */
    public int sync(Context context, long dmId) {
        // Answers 0 for a dmId that no row holds, such as -1 from a broadcast without an id.
        Cursor row = context.getContentResolver().query(DownloadUtils.CONTENT_URI,
                new String[] {"_id", "status", "current_bytes", "package_name"}, "dm_id = ?",
                new String[] {String.valueOf(dmId)}, null);
        if (row == null) {
            return 0;
        }
        if (!row.moveToFirst()) {
            row.close();
            return 0;
        }
        long id = row.getLong(0);
        int oldStatus = row.getInt(1);
        long oldBytes = row.getLong(2);
        String pkg = row.getString(3);
        row.close();
        Cursor dm = downloadManager(context).query(new DownloadManager.Query().setFilterById(dmId));
        if (dm == null) {
            // When the DownloadManager cannot be read, the row's old status stands and no one is
            // told.
            return oldStatus;
        }
        ContentValues values = new ContentValues();
        int status = oldStatus;
        try {
            if (!dm.moveToFirst()) {
                return oldStatus;
            }
            int dmStatus = dm.getInt(dm.getColumnIndex(DownloadManager.COLUMN_STATUS));
            // Pending gives 190, running 192, paused 194 (state 7), successful 200 and failed 491;
            // anything else keeps the old status.
            status = dmStatus == DownloadManager.STATUS_PENDING ? 190
                    : dmStatus == DownloadManager.STATUS_RUNNING ? 192
                    : dmStatus == DownloadManager.STATUS_PAUSED ? 194
                    : dmStatus == DownloadManager.STATUS_SUCCESSFUL ? 200
                    : dmStatus == DownloadManager.STATUS_FAILED ? 491 : oldStatus;
            long bytes = dm.getLong(dm.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            // With status and bytes unchanged there is no write and no notice, so the one-second
            // poll does not repeat the same state to listeners.
            if (status == oldStatus && bytes == oldBytes) {
                return status;
            }
            values.put("status", status);
            values.put("current_bytes", bytes);
            values.put("total_bytes", dm.getLong(dm.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)));
            values.put("lastmod", System.currentTimeMillis());
            String local = dm.getString(dm.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            if (status == 200 && local != null) {
                values.put("_data", Uri.parse(local).getPath());
            }
        } finally {
            dm.close();
        }
        context.getContentResolver().update(ContentUris.withAppendedId(DownloadUtils.CONTENT_URI, id), values, null, null);
        notifyState(context, pkg);
        return status;
    }

    private void enqueue(Context context, Uri row, String pkg, String title, String url) {
        ContentValues values = new ContentValues();
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setMimeType(APK_MIME);
            // The app posts its own download notifications.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            // The file is named after the package, the same path that _data holds below.
            request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, pkg + ".apk");
            values.put("dm_id", downloadManager(context).enqueue(request));
            values.put("status", 190);
            values.put("_data", new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), pkg + ".apk").getPath());
        } catch (Exception e) {
            // No storage to download to, or no download service.
            CMLogUtils.e(TAG, e.toString());
            // A start that fails is stored as 491, the status sync writes for a DownloadManager
            // failure.
            values.put("status", 491);
        }
        values.put("lastmod", System.currentTimeMillis());
        context.getContentResolver().update(row, values, null, null);
        notifyState(context, pkg);
        // Polling starts even after a failed enqueue; it stops by itself when no row is still
        // running.
        startPolling(context);
    }

    private synchronized void startPolling(Context context) {
        // Keeps the application context, because the poll runs on after the caller is gone.
        appContext = context.getApplicationContext();
        // At most one poll chain is posted at a time.
        if (!polling) {
            polling = true;
            BackgroundThread.postDelayed(poll, 1000);
        }
    }

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            boolean running = false;
            Cursor c = appContext.getContentResolver().query(DownloadUtils.CONTENT_URI, new String[] {"dm_id"},
                    "status >= 190 AND status < 200 AND status != 193", null, null);
            if (c != null) {
                while (c.moveToNext()) {
                    int status = sync(appContext, c.getLong(0));
                    // Keeps polling while any synced row is still between 190 and 199, 194
                    // included.
                    running |= status >= 190 && status < 200;
                }
                c.close();
            }
            // Under the same lock that startPolling checks, so the flag and the repost change
            // together.
            synchronized (DownloadManagerHelper.this) {
                polling = running;
                if (running) {
                    BackgroundThread.postDelayed(this, 1000);
                }
            }
        }
    };

    private void notifyState(Context context, final String pkg) {
        // The state is read on the calling thread; only the listener calls go to the main thread.
        final DownloadState state = getDownloadState(context, pkg);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                DownloadStateListener listener;
                synchronized (DownloadManagerHelper.this) {
                    // Looked up under the lock, but called outside it.
                    listener = stateListeners.get(pkg);
                }
                if (listener != null) {
                    listener.stateChanged(new DownloadAppInfo(state));
                }
                for (DownLoadListener l : loadListeners) {
                    l.stateChange(new LoadEvent(pkg, state));
                }
            }
        });
    }

    /** The row of {@code pkg}'s download, positioned on it, or null when it has none. */
    private static Cursor queryRow(Context context, String pkg) {
        return queryRow(context, "package_name = ?", pkg);
    }

    /** The newest row that {@code selection} picks with {@code value}, positioned on it, or null. */
    private static Cursor queryRow(Context context, String selection, String value) {
        Cursor c = context.getContentResolver().query(DownloadUtils.CONTENT_URI, null, selection,
                new String[] {value}, "_id DESC");
        // An empty result is closed here, so callers get either null or a cursor on its first row,
        // which they must close.
        if (c != null && !c.moveToFirst()) {
            c.close();
            c = null;
        }
        return c;
    }

    private static DownloadManager downloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
