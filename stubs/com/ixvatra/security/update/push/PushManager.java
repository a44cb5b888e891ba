/*
 * Stand-in for the push service's manager. The push server cannot be reached here; a refresh
 * (after new permissions) starts the push client again when push is on, which it is not.
 */
package com.ixvatra.security.update.push;

import android.content.Context;

import com.alterel.push.PushStarter;
import com.alterel.push.PushSwitch;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void refresh(Context context) {
        if (PushSwitch.isEnabled()) {
            new PushStarter().startPush();
        }
    }
}
