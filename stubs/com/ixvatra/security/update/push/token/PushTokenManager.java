/*
 * Stand-in for the phone makers' push services (Xiaomi, Huawei, OPPO, vivo), which cannot be
 * reached here: the app never registers with them, so it holds no push token (each is "").
 */
package com.ixvatra.security.update.push.token;

import android.content.Context;

public class PushTokenManager {
    private static final PushTokenManager INSTANCE = new PushTokenManager();

    public static PushTokenManager getInstance(Context context) {
        return INSTANCE;
    }

    public String getXiaomiToken() {
        return "";
    }

    public String getHuaweiToken() {
        return "";
    }

    public String getOppoToken() {
        return "";
    }

    public String getVivoToken() {
        return "";
    }
}
