package com.cm.plugincluster.common.notification.define;

/**
 * How a notification is posted: the id it is posted under, the id that tells its sources apart,
 * its layout type, and whether the user has allowed it.
 */
public class NotificationSetting {
    public int mNotifyId;
    public int mUniqueId;
    public int mUiType;
    /**
     * False unless set, so a fresh setting counts as not allowed by the user.
     */
    public boolean mIsUserAllow;
}
