package com.pelnefen.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Message 0: writes the dialog's progress as "progress/max" into its number line.
 */
class ProgressUpdateHandler extends Handler {
    private final KPDProgressDialog dialog;

    ProgressUpdateHandler(KPDProgressDialog dialog) {
        // Runs on the main looper, so the view is always updated on the UI thread, whichever
        // thread sends the message.
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what == 0) {
            // Progress comes first and max second, so progress 3 of max 10 reads "3/10".
            dialog.progressNumberView.setText(String.format(dialog.progressNumberFormat,
                    dialog.progressBar.getProgress(), dialog.progressBar.getMax()));
        }
    }
}
