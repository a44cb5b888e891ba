package com.cm.popup;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.yh.android.speed.R;

/**
 * Relays the root request's codes on the main thread: 5 puts the request's text in the popup, 6
 * closes the popup, any other code is a step; each goes on to the popup's listener.
 */
class RootPopupHandler extends Handler {
    private final RootPopup popup;

    RootPopupHandler(RootPopup popup) {
        // Uses the main looper, so messages posted from any thread are handled where views may be
        // touched.
        super(Looper.getMainLooper());
        this.popup = popup;
    }

    @Override
    public void handleMessage(Message msg) {
        // Read per message, so a listener set or cleared meanwhile takes effect. When it is null,
        // nobody is told.
        RootPopup.RootPopupListener listener = popup.listener;
        switch (msg.what) {
            case 5:
                String text = (String) msg.obj;
                // The text is still passed to the listener when popup.popup is null.
                if (popup.popup != null) {
                    ((TextView) popup.popup.getContentView().findViewById(R.id.agv)).setText(text);
                }
                if (listener != null) {
                    listener.onMessage(text);
                }
                break;
            case 6:
                popup.dismiss();
                if (listener != null) {
                    listener.onFinish();
                }
                break;
            default:
                if (listener != null) {
                    listener.onStep(msg.what);
                }
                break;
        }
    }
}
