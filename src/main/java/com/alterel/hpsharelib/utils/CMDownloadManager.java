package com.alterel.hpsharelib.utils;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.cm.plugincluster.common.interfaces.downloader.DownLoadListener;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.cm.plugincluster.common.interfaces.downloader.bean.LoadEvent;
import com.ixvatra.security.AppContextHolder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's downloads, run by Android's DownloadManager. Each download is kept under the package
 * name it is for, and its state is read back from DownloadManager in the codes of
 * {@link DownloadState}. Listeners hear of a package's new state when its download is queued and
 * when it ends.
 */
public class CMDownloadManager {
    private static final String PREFS = "cm_downloads";
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final List<DownLoadListener> LISTENERS = new CopyOnWriteArrayList<DownLoadListener>();
    private static BroadcastReceiver completeReceiver;

    public static void addListener(DownLoadListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(DownLoadListener listener) {
        LISTENERS.remove(listener);
    }

    /** State 0 when the package was never downloaded or its download is gone. */
    public static DownloadState queryStateByPackageName(String packageName) {
        Context context = AppContextHolder.getContext();
        return query(context, prefs(context).getLong(packageName, -1L));
    }

    /**
     * Queues the download of a package's apk under the label; it shows in the notification bar.
     */
    public static void downloadApp(String source, String packageName, String url, String label,
            Object appInfo, int from, boolean userAction) {
        Context context = AppContextHolder.getContext();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(label);
        request.setMimeType(APK_MIME);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, packageName + ".apk");
        long id = manager(context).enqueue(request);
        prefs(context).edit().putLong(packageName, id).apply();
        listenForCompletion(context);
        notifyListeners(packageName, query(context, id));
    }

    /** Opens the downloaded file at path (an apk: the installer), with title over the chooser. */
    public static void openDownload(String path, String title) {
        Context context = AppContextHolder.getContext();
        for (Object value : prefs(context).getAll().values()) {
            long id = (Long) value;
            if (path.equals(query(context, id).getPath())) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(manager(context).getUriForDownloadedFile(id), APK_MIME);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Intent chooser = Intent.createChooser(intent, title);
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(chooser);
                } catch (ActivityNotFoundException e) {
                    // nothing can open it
                }
                return;
            }
        }
    }

    private static DownloadState query(Context context, long id) {
        Cursor cursor = id < 0 ? null : manager(context).query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return new DownloadState(0);
        }
        try {
            if (!cursor.moveToFirst()) {
                return new DownloadState(0);
            }
            String localUri = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            return new DownloadState(toState(cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))),
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                    cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)),
                    localUri == null ? null : Uri.parse(localUri).getPath(), null);
        } finally {
            cursor.close();
        }
    }

    private static int toState(int status) {
        switch (status) {
            case DownloadManager.STATUS_PENDING:
                return 1;
            case DownloadManager.STATUS_RUNNING:
                return 2;
            case DownloadManager.STATUS_SUCCESSFUL:
                return 3;
            case DownloadManager.STATUS_PAUSED:
                return 4;
            case DownloadManager.STATUS_FAILED:
                return 5;
            default:
                return 0;
        }
    }

    private static synchronized void listenForCompletion(Context context) {
        if (completeReceiver != null) {
            return;
        }
        completeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
                for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
                    if (entry.getValue().equals(id)) {
                        notifyListeners(entry.getKey(), query(context, id));
                    }
                }
            }
        };
        context.registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private static void notifyListeners(String packageName, DownloadState state) {
        LoadEvent event = new LoadEvent(packageName, state);
        for (DownLoadListener listener : LISTENERS) {
            listener.stateChange(event);
        }
    }

    private static DownloadManager manager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
