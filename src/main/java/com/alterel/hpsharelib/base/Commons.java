package com.alterel.hpsharelib.base;

import android.content.Context;

import com.alterel.hpsharelib.base.util.net.NetworkUtil;

/**
 * Facts of this build (its distribution channel) and small shared helpers.
 */
public class Commons {
    /** The channel this build is distributed through; 0 is the app's own site. */
    private static final int CHANNEL_ID = 0;
    private static final String WEIBO_URL = "https://weibo.com/";

    public static int getRealChannelId() {
        // Fixed when the build is made, so every call gives the same id.
        return CHANNEL_ID;
    }

    public static int getChannelId() {
        // Same value as getRealChannelId.
        return getRealChannelId();
    }

    /**
     * part as a whole percentage of total, rounded.
     *
     * @throws IllegalArgumentException when total is not positive or part is outside 0..total
     */
    public static int calcPercentage(long part, long total) {
        if (total <= 0 || part < 0 || part > total) {
            throw new IllegalArgumentException("part " + part + " of total " + total);
        }
        // Rounded half up after double division: 1 of 3 gives 33, 2 of 3 gives 67, and part ==
        // total gives 100.
        return (int) Math.round(part * 100.0 / total);
    }

    /** Opens the app's Weibo page. */
    public static void openWeibo(Context context) {
        NetworkUtil.openWebsite(context, WEIBO_URL);
    }
}
