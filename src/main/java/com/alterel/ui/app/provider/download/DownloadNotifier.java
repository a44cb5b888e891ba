/*
 * Mirrors rows of the downloads content provider into up to three notifications: one for running
 * downloads, one for failed downloads that need a retry, and one for finished ones.
 * updateNotifications runs the running pass and then the finished pass. Each pass queries the
 * provider, rebuilds its list, and reposts only when the first row's id or the count has changed.
 * A notification is posted under the row id of its first item. All three ids are stored, so no
 * pass cancels an id that another kind of notification is shown under. Taps and dismissals
 * broadcast to DownloadReceiver with the row URI or the bare content URI.
 */
package com.alterel.ui.app.provider.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.alterel.notification.NotificationViewBuilder;
import com.cm.plugincluster.common.notification.define.NotificationModel;
import com.cm.plugincluster.common.notification.define.NotificationSetting;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

class DownloadNotifier {
    /**
     * Running or waiting rows from the last successful query; between calls its size is compared
     * to detect a change in count.
     */
    List<DownloadItem> pendingItems;
    /**
     * Finished rows for which DownloadUtils.needsRetry is true, rebuilt on each finished pass.
     */
    List<DownloadItem> failedItems;
    /**
     * Finished rows for which needsRetry is false, rebuilt on each finished pass.
     */
    List<DownloadItem> doneItems;
    /**
     * Zero until the first notification of that kind has been posted, and again once no download
     * of that kind is left.
     */
    int activeNotifyId = 0;
    /**
     * Id the retry notification is posted under, or zero when none is shown.
     */
    int retryNotifyId = 0;
    /**
     * Id the done notification is posted under, or zero when none is shown.
     */
    int openNotifyId = 0;
    Context context;
    public NotificationManager notificationManager;
    /**
     * Snapshot of one provider row: its _id cast to int, a title, and byte counts filled only for
     * running rows.
     */
    static class DownloadItem {
        int id;
        String title;
        long current = 0;
        long total = 0;
    }

    /**
     * The lists start empty, so any rows found by the first update count as a change and get
     * posted.
     */
    DownloadNotifier(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        pendingItems = new ArrayList<DownloadItem>();
        failedItems = new ArrayList<DownloadItem>();
        doneItems = new ArrayList<DownloadItem>();
    }

    /**
     * The running pass comes first, so the finished pass sees the updated activeNotifyId when
     * deciding which ids it may cancel.
     */
    public void updateNotifications() {
        updateActiveNotification();
        updateFinishedNotifications();
    }

    /**
     * Updates the notification for running and waiting downloads.
     */
    private void updateActiveNotification() {
        // One cursor variable serves both queries; each inner finally closes it and sets it to
        // null before the next query reuses it.
        Cursor downloading = null;
        try {
            // clear expired notifications
            try {
                // Visible rows with status 193 get their notification cancelled; the row _id is
                // the notification id, and the cast to int keeps its low 32 bits.
                downloading = context.getContentResolver().query(
                        DownloadUtils.CONTENT_URI,
                        new String[] {
                                "_id",
                                "hint",
                                "description",
                                "notificationpackage",
                                "notificationclass",
                                "current_bytes",
                                "total_bytes",
                                "status"
                        },
                        "(status == '193') AND (visibility IS NULL OR visibility == '0' OR visibility == '1')",
                        null,
                        "_id");
                if (downloading != null) {
                    // On an empty cursor moveToFirst leaves it after the last row, so the loop
                    // body never runs.
                    downloading.moveToFirst();
                    while (!downloading.isAfterLast()) {
                        long id = downloading.getLong(0);
                        NotificationManager m = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if(null != m) {
                            m.cancel((int)id);
                        }
                        downloading.moveToNext();
                    }
                }
            } catch (Exception e) {
            } finally {
                if (null != downloading) {
                    downloading.close();
                    downloading = null;
                }
            }
            // Taken before the list is cleared, so the old count can be compared with the new one.
            int previousCount = pendingItems.size();
            // make a query
            try {
                downloading = context.getContentResolver().query(
                        DownloadUtils.CONTENT_URI,
                        new String[] {
                                "_id",
                                "hint",
                                "description",
                                "notificationpackage",
                                "notificationclass",
                                "current_bytes",
                                "total_bytes",
                                "status"
                        },
                        "(status == '192' OR status == '194') AND (visibility IS NULL OR visibility == '0' OR visibility == '1')",
                        null,
                        "_id");
                // With no cursor the list and the posted notification stay as they were; the outer
                // finally still runs.
                if (downloading == null) {
                    return;
                }
                // Cleared only once a cursor exists, so a failed query keeps the old list.
                pendingItems.clear();
                downloading.moveToFirst();
                while (!downloading.isAfterLast()) {
                    // Column indexes follow the projection: 6 is total_bytes, 5 is current_bytes,
                    // 0 is _id and 1 is hint.
                    long max = downloading.getLong(6);
                    long progress = downloading.getLong(5);
                    long id = downloading.getLong(0);
                    String title = downloading.getString(1);
                    // A null or empty hint falls back to a fixed string resource.
                    if (title == null || title.length() == 0) {
                        title = context.getResources().getString(R.string.awr);
                    }
                    DownloadItem item = new DownloadItem();
                    item.id = (int)id;
                    item.title = title;
                    item.current = progress;
                    item.total = max;
                    pendingItems.add(item);
                    downloading.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                if (null != downloading) {
                    downloading.close();
                    downloading = null;
                }
            }
            boolean countChanged = false;
            // For example, two running rows before and three now sets countChanged, even when the
            // first id is the same.
            if (previousCount != pendingItems.size()) {
                countChanged = true;
            }
            // if there are any ongoing downloads, put them in a notification
            if (!pendingItems.isEmpty()) {

                // A single running download gets its own title and a tap intent carrying its row
                // URI.
                if (pendingItems.size() == 1) {
                    DownloadItem item = pendingItems.get(0);
                    // Same first id and same count means nothing is reposted; byte progress alone
                    // never triggers a new post.
                    if (item.id == activeNotifyId && !countChanged) {
                        return;
                    }
                    // The old id is cancelled only when neither the done nor the retry
                    // notification is posted under the same id, since cancelling by id would
                    // remove that one too.
                    if (activeNotifyId != openNotifyId
                            && activeNotifyId != retryNotifyId) {
                        notificationManager.cancel(activeNotifyId);
                    }
                    activeNotifyId = item.id;
                    NotificationCompat.Builder notiBuilderS = new NotificationCompat.Builder(context,
                            "common");
                    notiBuilderS.setSmallIcon(R.drawable.a5d);
                    Notification notification = notiBuilderS.build();
                    // FLAG_NO_CLEAR keeps the user from clearing the notification while downloads
                    // run.
                    notification.flags |= Notification.FLAG_NO_CLEAR;
                    NotificationSetting setting = new NotificationSetting();
                    setting.mUiType = 2;
                    NotificationModel model = new NotificationModel();
                    model.mTitle = context.getResources().getString(R.string.c5n) + " "
                            + item.title;
                    model.mContent = context.getString(R.string.c5m);
                    model.mFunction = 2325;
                    notification.contentView = NotificationViewBuilder.getInstance().buildContentView(setting, model);
                    // An explicit broadcast to DownloadReceiver; the data URI names the single
                    // row, e.g. the content URI followed by /12.
                    Intent dialogIntent = new Intent("android.intent.action.cm_DOWNLOAD_LIST");
                    dialogIntent.setClassName(context.getPackageName(),DownloadReceiver.class.getName());
                    dialogIntent.setData(Uri.parse(DownloadUtils.CONTENT_URI + "/" + item.id));
                    // PendingIntent identity uses action, data and component but not extras, so
                    // different rows give different pending intents.
                    notification.contentIntent = PendingIntent.getBroadcast(context,0,dialogIntent,0);
                    notificationManager.notify(item.id, notification);
                } else {
                    // Several running downloads share one notification, posted under the id of the
                    // lowest _id, as the query sorts by _id.
                    DownloadItem item = pendingItems.get(0);
                    if (item.id == activeNotifyId && !countChanged) {
                        return;
                    }
                    if (activeNotifyId != openNotifyId
                            && activeNotifyId != retryNotifyId) {
                        notificationManager.cancel(activeNotifyId);
                    }
                    activeNotifyId = item.id;
                    NotificationCompat.Builder notiBuilderS = new NotificationCompat.Builder(context,
                            "common");
                    Notification notification = notiBuilderS.build();
                    notification.icon = R.drawable.a5d;
                    notification.flags |= Notification.FLAG_NO_CLEAR;
                    NotificationSetting setting = new NotificationSetting();
                    setting.mUiType = 2;
                    NotificationModel model = new NotificationModel();
                    // The title is formatted with the number of running downloads.
                    model.mTitle = context.getString(R.string.c5r, pendingItems.size());
                    model.mContent = context.getString(R.string.c5m);
                    model.mFunction = 2325;
                    notification.contentView = NotificationViewBuilder.getInstance().buildContentView(setting, model);

                    Intent dialogIntent = new Intent("android.intent.action.cm_DOWNLOAD_LIST");
                    dialogIntent.setClassName(context.getPackageName(),
                            DownloadReceiver.class.getName());
                    // The bare content URI stands for the whole running group rather than one row.
                    dialogIntent.setData(DownloadUtils.CONTENT_URI);
                    notification.contentIntent = PendingIntent.getBroadcast(context, 0, dialogIntent, 0);
                    notificationManager.notify(item.id, notification);
                }
            } else if (activeNotifyId != 0) {
                // The last running download has ended or gone: its notification goes too, unless
                // a finished one was posted under the same id.
                if (activeNotifyId != openNotifyId
                        && activeNotifyId != retryNotifyId) {
                    notificationManager.cancel(activeNotifyId);
                }
                // Zero marks that no running notification is shown, so the next running download
                // is posted as new.
                activeNotifyId = 0;
            }
        } finally {
            // Closes a cursor still left open if the pass left early or a statement outside the
            // inner blocks threw.
            if (downloading != null) {
                downloading.close();
            }
        }
    }

    /**
     * Builds the retry and done notifications from finished rows; a group counts as new when its
     * size differs from the last pass.
     */
    private void updateFinishedNotifications() {
        // Previous counts are read before the lists are cleared below.
        int prevDoneMsgCount = doneItems.size();
        boolean isDoneMsgNew = true;
        boolean isFailedMsgNew = true;

        int prevFailedMsgCount = failedItems.size();
        Cursor finishedItemCursor = null;
        try {
            // make a query
            try {
                // Only rows with visibility 1 and a status from 200 up are read; columns 8 and 9
                // are fetched but not read here.
                finishedItemCursor = context.getContentResolver().query(
                        DownloadUtils.CONTENT_URI,
                        new String[] {
                                "_id",
                                "hint",
                                "description",
                                "notificationpackage",
                                "notificationclass",
                                "current_bytes",
                                "total_bytes",
                                "status",
                                "lastmod",
                                "destination" },
                        "status >= '200' AND visibility == '1'", null,
                        "_id");
                // With no cursor both lists and their notifications stay as they were.
                if (finishedItemCursor == null) {
                    return;
                }

                failedItems.clear();
                doneItems.clear();
                finishedItemCursor.moveToFirst();
                while (!finishedItemCursor.isAfterLast()) {
                    long id = finishedItemCursor.getLong(0);
                    String title = finishedItemCursor.getString(1);
                    if (title == null || title.length() == 0) {
                        title = context.getResources().getString(R.string.awr);
                    }
                    DownloadItem item = new DownloadItem();
                    item.id = (int)id;
                    item.title = title;
                    // Column 7 is status. When needsRetry is true the row goes into
                    // failedItems, otherwise into doneItems.
                    if (DownloadUtils.needsRetry(finishedItemCursor.getInt(7))) {
                        failedItems.add(item);
                    } else {
                        doneItems.add(item);
                    }
                    finishedItemCursor.moveToNext();
                }
            } catch (Exception e) {

            } finally {
                if (null != finishedItemCursor) {
                    finishedItemCursor.close();
                    finishedItemCursor = null;
                }
            }
            // For example, two failed rows before and three now makes isFailedMsgNew true; two and
            // two makes it false.
            int downloadFailedMsgCount = failedItems.size();
            if(prevFailedMsgCount == downloadFailedMsgCount){
                isFailedMsgNew = false;
            }

            int downloadDoneMsgCount = doneItems.size();
            if (prevDoneMsgCount == downloadDoneMsgCount) {
                isDoneMsgNew = false;
            }
            if (!failedItems.isEmpty()) {

                // A single failed download gets its own title, and a tap sends a retry broadcast
                // for its row.
                if (failedItems.size() == 1) {
                    DownloadItem item = failedItems.get(0);
                    // Reposted when the first failed row differs from the one shown, or the count
                    // changed.
                    if(item.id != retryNotifyId || isFailedMsgNew) {
                        // The old retry id is cancelled only when no done or running notification
                        // is posted under it.
                        if (retryNotifyId != openNotifyId
                                && retryNotifyId != activeNotifyId) {
                            notificationManager.cancel(retryNotifyId);
                        }
                        retryNotifyId = item.id;
                        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context,
                                "common");
                        Notification n = notiBuilder.build();
                        n.icon = R.drawable.a5d;

                        Uri uri = Uri.parse(DownloadUtils.CONTENT_URI + "/" + item.id);
                        String contentText;
                        String titleText = item.title + " "
                                + context.getResources().getString(R.string.c5o);

                        contentText = context.getResources().getString(R.string.c5t);                        

                        // Tapping sends the retry action for this row to DownloadReceiver.
                        Intent intent = new Intent("android.intent.action.cm_DOWNLOAD_RETRY");
                        intent.setClass(context, DownloadReceiver.class);
                        intent.setData(uri);
                        NotificationSetting setting = new NotificationSetting();
                        setting.mUiType = 2;
                        NotificationModel model = new NotificationModel();
                        model.mTitle = titleText;
                        model.mContent = contentText;
                        model.mFunction = 2325;
                        n.contentView = NotificationViewBuilder.getInstance().buildContentView(setting, model);
                        n.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                        //hide
                        Intent hideIntent = new Intent("android.intent.action.cm_DOWNLOAD_HIDE");
                        hideIntent.setClass(context, DownloadReceiver.class);
                        hideIntent.setData(uri);
                        // Dismissing sends the hide action for the same row; differing actions
                        // keep the tap and dismiss pending intents apart despite both using
                        // request code 0.
                        n.deleteIntent = PendingIntent.getBroadcast(context, 0, hideIntent, 0);
                        notificationManager.notify(item.id, n);
                    }

                } else {
                    // Several failed downloads share one notification under the first failed row's
                    // id, with the count in the title.
                    DownloadItem item = failedItems.get(0);
                    if(item.id != retryNotifyId || isFailedMsgNew) {
                        if (retryNotifyId != openNotifyId
                                && retryNotifyId != activeNotifyId) {
                            notificationManager.cancel(retryNotifyId);
                        }
                        retryNotifyId = item.id;
                        NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context,
                                "common");
                        Notification n = notiBuilder.build();
                        n.icon = R.drawable.a5d;
                        String contentText = context.getResources().getString(R.string.c5m);
                        String titleText = context.getResources().getString(R.string.c5s, failedItems.size());                        

                        Intent intent = new Intent("android.intent.action.cm_DOWNLOAD_LIST");
                        intent.setClass(context, DownloadReceiver.class);
                        // Type 1 tells the list receiver this is the failed group.
                        intent.putExtra("type", 1);
                        Uri uri = Uri.parse(DownloadUtils.CONTENT_URI + "/" + item.id);
                        // The tap intent still carries the first failed row's URI, while the hide
                        // intent below uses the bare content URI.
                        intent.setData(uri);
                        NotificationSetting setting = new NotificationSetting();
                        setting.mUiType = 2;
                        NotificationModel model = new NotificationModel();
                        model.mTitle = titleText;
                        model.mContent = contentText;
                        model.mFunction = 2325;
                        n.contentView = NotificationViewBuilder.getInstance().buildContentView(setting, model);
                        n.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                        //hide
                        Intent hideIntent = new Intent("android.intent.action.cm_DOWNLOAD_HIDE");
                        hideIntent.setClass(context, DownloadReceiver.class);
                        hideIntent.putExtra("type", 1);
                        // Dismissing hides the whole group, so the data is the bare content URI;
                        // the request code is the type, so each group keeps its own extras.
                        hideIntent.setData(DownloadUtils.CONTENT_URI);
                        n.deleteIntent = PendingIntent.getBroadcast(context, 1, hideIntent, 0);
                        notificationManager.notify(item.id, n);
                    }
                }
            } else if (retryNotifyId != 0) {
                // No failed download is left: its notification goes too.
                if (retryNotifyId != openNotifyId
                        && retryNotifyId != activeNotifyId) {
                    notificationManager.cancel(retryNotifyId);
                }
                // Zero marks that no retry notification is shown.
                retryNotifyId = 0;
            }
            if (!doneItems.isEmpty()) {

                if (doneItems.size() == 1) {
                    DownloadItem item = doneItems.get(0);
                    // Another item than the one shown is new. The one already shown, with the
                    // same count, is left as it is.
                    if(item.id != openNotifyId) {
                        isDoneMsgNew = true;
                    }
                    if(item.id == openNotifyId && isDoneMsgNew == false) {
                        // Only the rest of the done block is skipped; the finally still closes
                        // the cursor.
                        return;
                    }
                    // The old done id is cancelled only when no retry or running notification is
                    // posted under it.
                    if (openNotifyId != retryNotifyId
                            && openNotifyId != activeNotifyId) {
                        notificationManager.cancel(openNotifyId);
                    }
                    openNotifyId = item.id;

                    NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context,
                            "common");
                    Notification n = notiBuilder.build();
                    n.icon = R.drawable.a5d;

                    // The row URI is the data for both the open tap and the hide dismissal.
                    Uri uri = Uri.parse(DownloadUtils.CONTENT_URI + "/" + item.id);
                    String titleText = item.title + " "
                            + context.getResources().getString(R.string.c5l);
                    String contentText;
                    contentText = context.getResources().getString(R.string.c5p);

                    // Tapping sends the open action for this row to DownloadReceiver.
                    Intent intent = new Intent("android.intent.action.cm_DOWNLOAD_OPEN");
                    intent.setClass(context, DownloadReceiver.class);
                    intent.setData(uri);
                    NotificationSetting setting = new NotificationSetting();
                    setting.mUiType = 2;
                    NotificationModel model = new NotificationModel();
                    model.mTitle = titleText;
                    model.mContent = contentText;
                    model.mFunction = 2325;
                    n.contentView = NotificationViewBuilder.getInstance().buildContentView(setting, model);
                    n.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                    //hide
                    Intent hideIntent = new Intent("android.intent.action.cm_DOWNLOAD_HIDE");
                    hideIntent.setClass(context, DownloadReceiver.class);
                    hideIntent.setData(uri);
                    // Dismissing sends the hide action for the same row; the different action
                    // keeps it apart from the open intent with the same request code.
                    n.deleteIntent = PendingIntent.getBroadcast(context, 0, hideIntent, 0);
                    notificationManager.notify(item.id, n);

                } else {
                    // Several done downloads share one notification under the first done row's id.
                    DownloadItem item = doneItems.get(0);
                    // With several done downloads, reposting is skipped only when the first id and
                    // the count are both unchanged.
                    if(item.id == openNotifyId && isDoneMsgNew == false) {
                        return;
                    }
                    if (openNotifyId != retryNotifyId
                            && openNotifyId != activeNotifyId) {
                        notificationManager.cancel(openNotifyId);
                    }
                    openNotifyId = item.id;

                    NotificationCompat.Builder notiBuilder = new NotificationCompat.Builder(context,
                            "common");
                    Notification n = notiBuilder.build();
                    n.icon = R.drawable.a5d;
                    String contentText = context.getResources().getString(R.string.c5m);
                    // The title is formatted with the number of done downloads.
                    String titleText = context.getResources().getString(R.string.c5q, doneItems.size());                        

                    Intent intent = new Intent("android.intent.action.cm_DOWNLOAD_LIST");
                    intent.setClass(context, DownloadReceiver.class);
                    // Type 2 tells the list receiver this is the done group.
                    intent.putExtra("type", 2);
                    // As with failed rows, the tap carries the first row's URI while the hide
                    // intent carries the bare content URI.
                    Uri uri = Uri.parse(DownloadUtils.CONTENT_URI + "/" + item.id);
                    intent.setData(uri);
                    NotificationSetting setting = new NotificationSetting();
                    setting.mUiType = 2;
                    NotificationModel model = new NotificationModel();
                    model.mTitle = titleText;
                    model.mContent = contentText;
                    model.mFunction = 2325;
                    n.contentView = NotificationViewBuilder.getInstance().buildContentView(setting, model);
                    n.contentIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
                    //hide
                    Intent hideIntent = new Intent("android.intent.action.cm_DOWNLOAD_HIDE");
                    hideIntent.setClass(context, DownloadReceiver.class);
                    // Request code 2 keeps this group's hide intent apart from the failed group's,
                    // which uses 1 with the same action and data.
                    hideIntent.putExtra("type", 2);
                    hideIntent.setData(DownloadUtils.CONTENT_URI);
                    n.deleteIntent = PendingIntent.getBroadcast(context, 2, hideIntent, 0);
                    notificationManager.notify(item.id, n);
                }
            } else if (openNotifyId != 0) {
                // No other finished download is left: its notification goes too.
                if (openNotifyId != retryNotifyId
                        && openNotifyId != activeNotifyId) {
                    notificationManager.cancel(openNotifyId);
                }
                // Zero marks that no done notification is shown.
                openNotifyId = 0;
            }

        } finally {
            // Closes the cursor if the pass returned early or threw outside the inner blocks.
            if (finishedItemCursor != null) {
                finishedItemCursor.close();
            }
        }
    }

    /**
     * Removes the notifications.
     */
    public void cancelAll() {
        // The lists and stored ids are kept. A later update with the same first items and counts
        // posts nothing again.
        notificationManager.cancel(activeNotifyId);
        // An id of zero here means no notification of that kind was posted.
        notificationManager.cancel(retryNotifyId);
        notificationManager.cancel(openNotifyId);
    }

}
