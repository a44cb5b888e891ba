package com.cm.plugincluster.common.notification.define;

import android.content.Intent;

/**
 * What a notification shows and does: its texts, its left icon type, its right button, the
 * intents for a tap and for a swipe away, and the function id it is counted under.
 */
public class NotificationModel {
    /**
     * Plain public fields with only Java's defaults: unset texts and intents are null, numbers are
     * 0 and the button is hidden.
     */
    public CharSequence mTickerTitle;
    public CharSequence mTitle;
    public CharSequence mContent;
    public int mLeftIconType;
    public CharSequence mRightText;
    public boolean isRightBtnShow;
    public Intent mIntent;
    public Intent mDeleteIntent;
    public int mFunction;
}
