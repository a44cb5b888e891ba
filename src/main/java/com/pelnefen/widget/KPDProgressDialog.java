/*
 * Progress dialog whose setters may be called before the dialog is created: while the progress bar
 * does not exist they store values in fields, and onCreate inflates one of two layouts by style
 * and replays the stored values through the same setters. In STYLE_NUM each progress change posts
 * an empty message to a ProgressUpdateHandler bound to this dialog, and onCreate sets up the
 * number and percent formats there. Drawables, indeterminate mode and the message take the same
 * stored path but post no update.
 */
package com.pelnefen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.yh.android.speed.R;

import java.text.NumberFormat;

/**
 * 进度条对话框。
 */
public class KPDProgressDialog extends MyAlertDialog {

    /**
     * Any other style value selects the plain layout, without number view, formats or handler.
     */
    public static final int STYLE_NUM = 1;
    private int style;
    ProgressBar progressBar;

    private TextView messageView;
    String progressNumberFormat;
    private NumberFormat percentFormat;
    private boolean showNumber;

    TextView progressNumberView;

    private Handler updateHandler;

    private int max;
    private int progress;
    private int secondaryProgress;
    /**
     * Increments requested before creation add up: two calls of incrementProgressBy(3) store 6,
     * applied once in onCreate.
     */
    private int pendingIncrement;
    private int pendingSecondaryIncrement;
    private Drawable progressDrawable;
    private Drawable indeterminateDrawable;
    private CharSequence pendingMessage;
    private boolean indeterminate;

    private boolean started;

    /**
     * The context is the screen the dialog shows over: a dialog's window needs its token.
     */
    protected KPDProgressDialog(Context context, int style, boolean showNumber) {
        super(context);
        this.style = style;
        this.showNumber = showNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (style == STYLE_NUM) {
            // The handler is created only in STYLE_NUM, matching sendUpdate, which posts only in
            // that style.
            updateHandler = new ProgressUpdateHandler(this);
            View view = inflater.inflate(R.layout.f7, null);
            progressBar = (ProgressBar) view
                    .findViewById(R.id.wy);
            progressNumberView = (TextView) view.findViewById(R.id.a1r);
            if (!showNumber) {

                progressNumberView.setVisibility(View.GONE);
            }
            progressNumberFormat = "%d/%d";
            percentFormat = NumberFormat.getPercentInstance();
            percentFormat.setMaximumFractionDigits(0);
            messageView = (TextView) view.findViewById(com.cmcm.ad.R.id.message);
            setView(view);
        } else {
            View view = inflater.inflate(R.layout.f8, null);
            progressBar = (ProgressBar) view
                    .findViewById(R.id.wy);
            messageView = (TextView) view.findViewById(com.cmcm.ad.R.id.message);
            setView(view);
        }

        // progressBar is set by now, so these calls reach the bar directly; only positive stored
        // values are replayed, and max goes first so progress is measured against it, e.g. stored
        // max 200 and progress 150.
        if (max > 0) {
            setMax(max);
        }
        if (progress > 0) {
            setProgress(progress);
        }
        if (secondaryProgress > 0) {
            setSecondaryProgress(secondaryProgress);
        }
        if (pendingIncrement > 0) {
            incrementProgressBy(pendingIncrement);
        }
        if (pendingSecondaryIncrement > 0) {
            incrementSecondaryProgressBy(pendingSecondaryIncrement);
        }
        if (progressDrawable != null) {
            setProgressDrawable(progressDrawable);
        }
        if (indeterminateDrawable != null) {
            setIndeterminateDrawable(indeterminateDrawable);
        }
        if (pendingMessage != null) {
            setMessage(pendingMessage);
        }
        // Indeterminate is always applied, so the default false is set explicitly; one update is
        // posted after the replay and before the superclass onCreate.
        setIndeterminate(indeterminate);
        sendUpdate();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // started records whether the dialog is between onStart and onStop.
        started = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        started = false;
    }

    /**
     * Every setter follows this pattern: with the view present, write to the bar and post an
     * update; otherwise store the value for onCreate.
     */
    public void setProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
            sendUpdate();
        } else {
            progress = value;
        }
    }

    public void setSecondaryProgress(int secondaryProgress) {
        if (progressBar != null) {
            progressBar.setSecondaryProgress(secondaryProgress);
            sendUpdate();
        } else {
            this.secondaryProgress = secondaryProgress;
        }
    }

    public void setMax(int max) {
        if (progressBar != null) {
            progressBar.setMax(max);
            sendUpdate();
        } else {
            this.max = max;
        }
    }

    public void incrementProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementProgressBy(diff);
            sendUpdate();
        } else {
            pendingIncrement += diff;
        }
    }

    public void incrementSecondaryProgressBy(int diff) {
        if (progressBar != null) {
            progressBar.incrementSecondaryProgressBy(diff);
            sendUpdate();
        } else {
            pendingSecondaryIncrement += diff;
        }
    }

    public void setProgressDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setProgressDrawable(d);
        } else {
            progressDrawable = d;
        }
    }

    public void setIndeterminateDrawable(Drawable d) {
        if (progressBar != null) {
            progressBar.setIndeterminateDrawable(d);
        } else {
            indeterminateDrawable = d;
        }
    }

    public void setIndeterminate(boolean indeterminate) {
        if (progressBar != null) {
            progressBar.setIndeterminate(indeterminate);
        } else {
            this.indeterminate = indeterminate;
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        // Once created, the message is shown only in STYLE_NUM; in the other style the call leaves
        // the text unchanged.
        if (progressBar != null) {
            if (style == STYLE_NUM) {
                messageView.setText(message);
            }
        } else {
            pendingMessage = message;
        }
    }

    private void sendUpdate() {
        // updateHandler is non-null here because callers reach this only after onCreate has
        // created it in STYLE_NUM.
        if (style == STYLE_NUM) {
            updateHandler.sendEmptyMessage(0);
        }
    }

}
