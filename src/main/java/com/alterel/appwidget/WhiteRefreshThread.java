package com.alterel.appwidget;

import android.content.Context;
import android.content.Intent;

/**
 * Refreshes the white widget: shows the loading layout a moment, then the memory in the intent.
 */
class WhiteRefreshThread extends Thread {
    private static final long LOADING_MILLIS = 500;
    private final MainAppWidgetWhiteProvider provider;
    private final Context context;
    private final Intent intent;

    WhiteRefreshThread(MainAppWidgetWhiteProvider provider, Context context, Intent intent) {
        this.provider = provider;
        this.context = context;
        this.intent = intent;
    }

    @Override
    public void run() {
        provider.showLoadingLayout(context, intent);
        try {
            // This sleep is what keeps the loading layout on screen for half a second before the
            // memory is drawn.
            Thread.sleep(LOADING_MILLIS);
        } catch (InterruptedException e) {
            // Interrupted: leaves without drawing the memory or refreshing the widget.
            return;
        }
        provider.updateWidgetViews(context, intent);
        provider.refreshWidget(context);
    }
}
