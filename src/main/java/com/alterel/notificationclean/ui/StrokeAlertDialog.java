package com.alterel.notificationclean.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A two-button alert of the notification cleaner, set up in a chain.
 */
public class StrokeAlertDialog extends AlertDialog {

    /**
     * Each setter returns this, so one chain builds the dialog before show().
     */
    public StrokeAlertDialog(Context context) {
        super(context);
    }

    public StrokeAlertDialog setTitleId(int titleId) {
        setTitle(titleId);
        return this;
    }

    public StrokeAlertDialog setContentId(int contentId) {
        // Resolved to a string here, whereas the title passes its id straight to setTitle.
        setMessage(getContext().getString(contentId));
        return this;
    }

    public StrokeAlertDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        // Both button setters fill a fixed slot, so calling one again replaces that button.
        setButton(BUTTON_POSITIVE, text, listener);
        return this;
    }

    public StrokeAlertDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
        return this;
    }
}
