package com.alterel.service;

import android.content.Context;

/**
 * The app's long-running background work. The app's background parts listen to
 * IntentUtils.notifyAction instead, so there is nothing to start here.
 */
public class PermanentService {

    /**
     * Does nothing, whatever context is passed, even null.
     */
    public static void start(Context context) {
    }
}
