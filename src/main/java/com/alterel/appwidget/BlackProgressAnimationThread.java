package com.alterel.appwidget;

import android.content.Context;
import android.content.Intent;

/**
 * Sweeps the black widget's gauge down and back up to the memory in the intent.
 */
class BlackProgressAnimationThread extends Thread {
    private final MainAppWidgetBlackProvider provider;
    private final Context context;
    private final Intent intent;

    BlackProgressAnimationThread(MainAppWidgetBlackProvider provider, Context context, Intent intent) {
        this.provider = provider;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        // animateProgress runs on this thread, so however long the sweep takes, the thread that
        // started it is not held up.
        provider.animateProgress(context, intent);
    }
}
