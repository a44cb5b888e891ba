package com.alterel.hpsharelib.ui.dlg.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.ixvatra.security.AppContextHolder;

/**
 * The app's alert dialog: title, message, an optional custom view and up to two buttons, built
 * through {@link Builder}. The positive button can be kept from closing the dialog, and by
 * default the dialog is kept within three quarters of the screen height.
 */
public class MyAlertDialog extends AlertDialog {
    private boolean positiveAutoDismiss = true;
    private DialogInterface.OnClickListener positiveListener;
    private boolean suitableHeight = true;

    /** A null context (as subclasses pass) stands for the application context. */
    protected MyAlertDialog(Context context) {
        // A dialog on the application context has no activity window to attach to, so it shows
        // only with a window type that allows it.
        super(context != null ? context : AppContextHolder.getContext());
    }

    /**
     * Unlike the one-argument form, a null context is passed on unchanged.
     */
    protected MyAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AlertDialog makes its buttons in onCreate, so getButton works only after super.onCreate;
        // null when no positive button was set.
        Button positive = getButton(BUTTON_POSITIVE);
        if (!positiveAutoDismiss && positive != null) {
            // This replaces the button's own click handler, which drops AlertDialog's closing on
            // tap; the listener must dismiss the dialog itself.
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is called here directly, since the one given to setButton no
                    // longer runs.
                    if (positiveListener != null) {
                        positiveListener.onClick(MyAlertDialog.this, BUTTON_POSITIVE);
                    }
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        final Window window = getWindow();
        if (suitableHeight && window != null) {
            // Posted so the decor view has been laid out and its height can be read.
            window.getDecorView().post(new Runnable() {
                @Override
                public void run() {
                    // For example a 1920 px tall screen gives 1440 px.
                    int max = getContext().getResources().getDisplayMetrics().heightPixels * 3 / 4;
                    View decor = window.getDecorView();
                    if (decor.getHeight() > max) {
                        // Keeps the current width; only a taller dialog is cut, a shorter one
                        // stays as laid out.
                        window.setLayout(decor.getWidth(), max);
                    }
                }
            });
        }
    }

    public TextView getMessageView() {
        // Null before the dialog has been created.
        return (TextView) findViewById(android.R.id.message);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title;
        private CharSequence message;
        private View view;
        /**
         * Left, top, right, bottom spacing for the custom view; null means AlertDialog's default.
         */
        private int[] viewSpacing;
        private boolean noPadding;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;
        private boolean positiveAutoDismiss = true;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private boolean cancelable = true;
        private DialogInterface.OnCancelListener cancelListener;
        private boolean suitableHeight = true;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setTitle(int titleId) {
            return setTitle(context.getText(titleId));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(context.getText(messageId));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            // Drops spacing set earlier, but not noPadding.
            this.viewSpacing = null;
            return this;
        }

        /** noPadding: the view fills the dialog's content area without spacing. */
        public Builder setView(View view, boolean noPadding) {
            // setView(view) clears any earlier spacing first.
            setView(view);
            this.noPadding = noPadding;
            return this;
        }

        /**
         * Leaves noPadding as it was; in create() noPadding wins over this spacing.
         */
        public Builder setView(View view, int left, int top, int right, int bottom) {
            this.view = view;
            this.viewSpacing = new int[] {left, top, right, bottom};
            return this;
        }

        public Builder setCustomNoPadding(boolean noPadding) {
            this.noPadding = noPadding;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getText(textId), listener);
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        /** false: a tap on the positive button only calls its listener, which closes the dialog itself. */
        public Builder setPositiveButtonAutoDismiss(boolean autoDismiss) {
            this.positiveAutoDismiss = autoDismiss;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getText(textId), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /** false: the dialog may grow past three quarters of the screen height. */
        public Builder enableShowWithSuitableHeight(boolean enable) {
            this.suitableHeight = enable;
            return this;
        }

        public MyAlertDialog create() {
            // Theme 0 means the default theme with the null-context fallback.
            MyAlertDialog dialog = theme != 0 ? new MyAlertDialog(context, theme) : new MyAlertDialog(context);
            if (title != null) {
                dialog.setTitle(title);
            }
            if (message != null) {
                dialog.setMessage(message);
            }
            if (view != null) {
                // Order of precedence: noPadding, then explicit spacing, then the default.
                if (noPadding) {
                    dialog.setView(view, 0, 0, 0, 0);
                } else if (viewSpacing != null) {
                    dialog.setView(view, viewSpacing[0], viewSpacing[1], viewSpacing[2], viewSpacing[3]);
                } else {
                    dialog.setView(view);
                }
            }
            if (positiveText != null) {
                // A button is added only with text; a listener without text is dropped.
                dialog.setButton(BUTTON_POSITIVE, positiveText, positiveListener);
            }
            if (negativeText != null) {
                dialog.setButton(BUTTON_NEGATIVE, negativeText, negativeListener);
            }
            // Copied for onCreate, which runs at the first show(), after these are set.
            dialog.positiveListener = positiveListener;
            dialog.positiveAutoDismiss = positiveAutoDismiss;
            dialog.suitableHeight = suitableHeight;
            // When not cancelable, the back key does not cancel, so cancelListener then only runs
            // on calls to cancel().
            dialog.setCancelable(cancelable);
            if (cancelListener != null) {
                dialog.setOnCancelListener(cancelListener);
            }
            return dialog;
        }

        public MyAlertDialog show() {
            MyAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /** Shows the dialog; null when the screen that would hold it is finishing. */
        public MyAlertDialog showIsOutsideCancelable(boolean outsideCancelable) {
            // A finishing activity can no longer hold a new window, so nothing is shown.
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return null;
            }
            MyAlertDialog dialog = create();
            // Set before show(); show() and create() leave the dialog's default for touches
            // outside.
            dialog.setCanceledOnTouchOutside(outsideCancelable);
            dialog.show();
            return dialog;
        }
    }
}
