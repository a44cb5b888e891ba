package com.ixvatra.security.newmain;

import android.os.Handler;
import android.os.Looper;

/**
 * The main page's handler on the main thread, for its delayed work.
 */
class MainUiHandler extends Handler {

    MainUiHandler(NewMainFragment fragment) {
        super(Looper.getMainLooper());
    }
}
