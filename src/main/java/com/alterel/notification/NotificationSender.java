package com.alterel.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.cm.plugincluster.common.notification.define.NotificationModel;
import com.cm.plugincluster.common.notification.define.NotificationSetting;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * Posts the app's notifications: the model's texts in the app's notification body, a tap and the
 * right button open the model's screen, a swipe away hands its delete intent on.
 */
public class NotificationSender {
    /**
     * Android 8 and later need a channel before posting. Once the channel exists, its name and
     * importance stay as they were first made.
     */
    private static final String CHANNEL_ID = "app_notify";
    private static final NotificationSender INSTANCE = new NotificationSender();

    public static NotificationSender getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the notification under setting.mNotifyId; false when it was not posted (the user
     * turned the app's notifications off, unless the setting counts as allowed by the user).
     */
    public boolean show(NotificationSetting setting, NotificationModel model) {
        Context context = AppContextHolder.getContext();
        // With mIsUserAllow set, the system's app-wide switch is not checked. The post is then
        // attempted anyway.
        if (!setting.mIsUserAllow && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            return false;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Made only when missing, so calling this again does not reset anything the user changed
        // on the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && nm.getNotificationChannel(CHANNEL_ID) == null) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Null when the model has no intent. The notification then opens nothing on tap.
        PendingIntent content = activityIntent(context, setting.mUniqueId, model.mIntent);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.main_icon)
                .setTicker(model.mTickerTitle)
                .setContentTitle(model.mTitle)
                .setContentText(model.mContent)
                .setCustomContentView(NotificationViewBuilder.getInstance().buildContentView(setting, model))
                .setContentIntent(content)
                .setDeleteIntent(activityIntent(context, -setting.mUniqueId, model.mDeleteIntent))
                .setAutoCancel(true);
        // The button reuses the content intent, so it opens the same screen as a tap. Icon 0 means
        // no icon.
        if (model.isRightBtnShow && model.mRightText != null) {
            builder.addAction(0, model.mRightText, content);
        }
        // Posting again under the same mNotifyId replaces the shown notification rather than
        // adding one.
        nm.notify(setting.mNotifyId, builder.build());
        return true;
    }

    private static PendingIntent activityIntent(Context context, int requestCode, Intent intent) {
        if (intent == null) {
            return null;
        }
        // A PendingIntent started from a notification has no calling task, so NEW_TASK is needed.
        // This changes the model's own intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
