package com.alterel.notification;

import android.widget.RemoteViews;

import com.cm.plugincluster.common.notification.define.NotificationModel;
import com.cm.plugincluster.common.notification.define.NotificationSetting;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * Builds the body of the app's notifications: the app icon, the model's title and its content.
 */
public class NotificationViewBuilder {
    private static final NotificationViewBuilder INSTANCE = new NotificationViewBuilder();

    public static NotificationViewBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * The layout comes from this app's package. A null title or content leaves that text view
     * empty.
     */
    public RemoteViews buildContentView(NotificationSetting setting, NotificationModel model) {
        RemoteViews views = new RemoteViews(AppContextHolder.getContext().getPackageName(), R.layout.notify_content_view);
        views.setTextViewText(R.id.notify_title, model.mTitle);
        views.setTextViewText(R.id.notify_content, model.mContent);
        return views;
    }
}
