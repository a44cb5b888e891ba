package com.alterel.ui.app.provider.download;

import android.app.Application;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alterel.ui.app.provider.DownloadManagerHelper;
import com.yh.android.speed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadNotifierTest {
    /**
     * These fields are built per test instance, and Robolectric gives each test a fresh
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final DownloadManager dm = (DownloadManager) app.getSystemService(Application.DOWNLOAD_SERVICE);
    private final NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);

    @Test
    public void runningFailedAndDoneDownloadsPostTheirNotificationsAndTapsAct() throws Exception {
        // startDownload enqueues one request and writes one row. dmId() reads that row's
        // DownloadManager id.
        DownloadManagerHelper.getInstance().startDownload(app, "a.game", "Game", "http://dl.example/a.apk");
        ShadowDownloadManager shadowDm = shadowOf(dm);
        long id = dmId();
        setStatus(id, DownloadManager.STATUS_RUNNING);
        // sync reads the status back from DownloadManager and posts the running notification. It
        // must carry FLAG_NO_CLEAR.
        DownloadManagerHelper.getInstance().sync(app, id);
        Notification running = shadowOf(nm).getAllNotifications().get(0);
        assertTrue((running.flags & Notification.FLAG_NO_CLEAR) != 0);
        // The running title puts the string before the name. The failed and done titles put the
        // name first.
        assertEquals(app.getString(R.string.c5n) + " Game", title(running));

        setStatus(id, DownloadManager.STATUS_FAILED);
        // A failure arrives through the completion broadcast. It shows toast awd as well as
        // posting the retry notification.
        complete(id);
        assertEquals(app.getString(R.string.awd), ShadowToast.getTextOfLatestToast());
        Notification retry = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Game " + app.getString(R.string.c5o), title(retry));
        // A tap on retry enqueues a second request, so the row's dm_id changes and is read again
        // below.
        retry.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowDm.getRequestCount());

        id = dmId();
        setStatus(id, DownloadManager.STATUS_SUCCESSFUL);
        complete(id);
        Notification open = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Game " + app.getString(R.string.c5l), title(open));
        // The done notification's tap must open the installer with the APK MIME type.
        open.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void removedDownloadsTakeTheirNotificationsAndEachGroupHidesOnlyItsRows() throws Exception {
        DownloadManagerHelper.getInstance().startDownload(app, "a.game", "Game", "http://dl.example/a.apk");
        long id = dmId();
        setStatus(id, DownloadManager.STATUS_RUNNING);
        DownloadManagerHelper.getInstance().sync(app, id);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        // Clearing a download by its row's content URI must also cancel that row's notification.
        DownloadManagerHelper.getInstance().clearDownload(app, ContentUris.withAppendedId(DownloadUtils.CONTENT_URI, rowId()));
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        // Rows inserted straight into the provider are grouped by status. For example, the two
        // rows with status 200 give one notification titled c5q with count 2.
        for (int status : new int[] {491, 491, 200, 200}) {
            ContentValues row = new ContentValues();
            row.put("hint", "App " + status);
            row.put("status", status);
            row.put("visibility", 1);
            app.getContentResolver().insert(DownloadUtils.CONTENT_URI, row);
        }
        String done = app.getString(R.string.c5q, 2);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            if (done.equals(title(n))) {
                // Deleting only that group's notification must set visibility 2 on the 200 rows.
                // The 491 rows must keep visibility 1.
                n.deleteIntent.send();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, count("status = 200 AND visibility = 2"));
        assertEquals(2, count("status = 491 AND visibility = 1"));
        // Deleting every row must remove every notification, grouped ones included.
        app.getContentResolver().delete(DownloadUtils.CONTENT_URI, null, null);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());
    }

    private int count(String selection) {
        Cursor c = app.getContentResolver().query(DownloadUtils.CONTENT_URI, null, selection, null, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Reads the first row, so callers use it only while the table holds one download.
     */
    private long rowId() {
        Cursor c = app.getContentResolver().query(DownloadUtils.CONTENT_URI, new String[] {"_id"}, null, null, null);
        c.moveToFirst();
        long id = c.getLong(0);
        c.close();
        return id;
    }

    /**
     * Reads the first row. After a retry, that row holds the newest request's id.
     */
    private long dmId() {
        Cursor c = app.getContentResolver().query(DownloadUtils.CONTENT_URI, new String[] {"dm_id"}, null, null, null);
        c.moveToFirst();
        long id = c.getLong(0);
        c.close();
        return id;
    }

    private void setStatus(long id, int status) {
        shadowOf(shadowOf(dm).getRequest(id)).setStatus(status);
    }

    private void complete(long id) {
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The title is read by inflating the notification's RemoteViews.
     */
    private String title(Notification n) {
        View view = n.contentView.apply(app, null);
        return ((TextView) view.findViewById(R.id.notify_title)).getText().toString();
    }
}
