package com.ixvatra.security.newmain;

import android.content.Context;
import android.content.DialogInterface;
import com.alterel.notificationclean.provider.NotificationActivityProvider;
import com.cm.plugincluster.notificationclean.define.NotificationCleanDefine;

/**
 * Opens the notification cleaner's guide.
 */
class NotificationGuideClickListener implements DialogInterface.OnClickListener {
    private final NewMainFragment fragment;
    private final Context context;

    NotificationGuideClickListener(NewMainFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Which button was pressed is ignored: any click opens the guide, with the same source the
        // tools tab's notification row uses.
        NotificationActivityProvider.getInstance().startNotificationGuideActivity(context,
                NotificationCleanDefine.FROM_MAIN_TOOLS);
    }
}
