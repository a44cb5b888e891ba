package com.alterel.ui.app.provider.download;

import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alterel.ui.app.provider.DownloadManagerHelper;

/**
 * Does what a tap on a download notification asks (open the list, retry, open the apk, hide),
 * and takes the end of each download from Android's DownloadManager.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Uri data = intent.getData();
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance();
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            // -1 when the extra is missing; sync then finds no row and answers 0.
            long dmId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // A toast shows only when the finished download's status calls for a retry.
            if (DownloadUtils.needsRetry(helper.sync(context, dmId))) {
                // Posted to the main looper, because a toast needs a looper thread and the
                // receiver's own context may not last.
                new Handler(Looper.getMainLooper()).post(new ShowToastTask(context.getApplicationContext()));
            }
        } else if ("android.intent.action.cm_DOWNLOAD_LIST".equals(action)) {
            Intent list = new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS);
            // NEW_TASK because a receiver has no activity task.
            list.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(list);
        } else if ("android.intent.action.cm_DOWNLOAD_RETRY".equals(action)) {
            // The row's notification is cancelled before the retry starts.
            cancel(context, data);
            helper.resumeDownload(context, data);
        } else if ("android.intent.action.cm_DOWNLOAD_OPEN".equals(action)) {
            cancel(context, data);
            hide(context, data, null);
            helper.installApk(context, data);
        } else if ("android.intent.action.cm_DOWNLOAD_HIDE".equals(action)) {
            // A group's notification (type 1 failed, 2 done) hides all finished rows of that group.
            int type = intent.getIntExtra("type", 0);
            // Types other than 1 and 2 pass no selection, so the whole uri is updated.
            hide(context, data, type == 1 ? "status >= 400" : type == 2 ? "status = 200" : null);
        }
    }

    /** The notification of a row is posted under the row's id. */
    private static void cancel(Context context, Uri row) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The uri's last segment must be the numeric row id, or parseInt throws.
        nm.cancel(Integer.parseInt(row.getLastPathSegment()));
    }

    private static void hide(Context context, Uri uri, String selection) {
        ContentValues values = new ContentValues();
        values.put("visibility", 2);
        context.getContentResolver().update(uri, values, selection, null);
    }
}
