package com.alterel.service;

import android.content.Context;

/**
 * The background work that runs while the main screen is up. The app's background parts listen
 * to IntentUtils.notifyAction instead, so there is nothing to start or stop here.
 */
public class LocalService {

    /**
     * Does nothing, whatever context is passed, even null.
     */
    public static void startFromMain(Context context) {
    }

    public static void stopFromMain(Context context) {
    }
}
