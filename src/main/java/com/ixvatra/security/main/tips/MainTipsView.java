package com.ixvatra.security.main.tips;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvatra.security.main.tips.problem.base.TipProblem;
import com.yh.android.speed.R;

/**
 * The tip card in the main screen's header: the problem's text and a close mark. It fades in when
 * shown; closing it tells the callback, and {@link #dismiss} folds it away.
 */
public class MainTipsView extends LinearLayout implements View.OnClickListener {

    /** Told when the user closes the card. */
    public interface TipsLayoutCallback {
        void onTipsClosed();
    }

    private final TextView textView;
    private TipProblem problem;
    private TipsLayoutCallback callback;

    public MainTipsView(Activity activity) {
        super(activity);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.tips_card_bg);
        // Twelve dp in pixels, e.g. 24 px at density 2.0. It pads every side of the card and the
        // left of the close mark.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        textView = new TextView(activity);
        textView.setTextColor(0xFF333333);
        // Width 0 with weight 1: the text takes the room the close mark leaves, so long text wraps
        // instead of pushing the mark out.
        addView(textView, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView close = new TextView(activity);
        close.setId(R.id.tips_close);
        close.setText("×");
        close.setTextSize(20);
        close.setTextColor(0xFF999999);
        close.setPadding(padding, 0, 0, 0);
        close.setOnClickListener(this);
        addView(close);
    }

    public void setProblem(TipProblem problem) {
        this.problem = problem;
        // A null problem is still stored, so isValid turns false, but the old text stays on
        // screen.
        if (problem != null) {
            textView.setText(problem.getText(getContext()));
        }
    }

    public boolean isValid() {
        return problem != null;
    }

    public void setTipsLayoutCallback(TipsLayoutCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // The flag lives in the shared TipsManager, not in this view, so isShowing answers for any
        // card.
        TipsManager.getInstance(getContext()).showing = true;
        setAlpha(0f);
        animate().alpha(1f).setDuration(300L).start();
    }

    public boolean isShowing() {
        return TipsManager.getInstance(getContext()).showing;
    }

    @Override
    public void onClick(View v) {
        // closed is set before the callback runs, so canShow is already false inside it.
        TipsManager.getInstance(getContext()).closed = true;
        if (callback != null) {
            callback.onTipsClosed();
        }
    }

    /** Fades the card out while folding the container to nothing, then runs {@code end}. */
    public void dismiss(final FrameLayout container, final Runnable end) {
        // The height is read once, at the start; each frame scales it, e.g. 200 px at 0.25 gives
        // 50 px.
        final int height = container.getHeight();
        ValueAnimator fold = ValueAnimator.ofFloat(1f, 0f);
        fold.setDuration(300L);
        fold.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                setAlpha(value);
                container.getLayoutParams().height = (int) (height * value);
                container.requestLayout();
            }
        });
        fold.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                TipsManager.getInstance(getContext()).showing = false;
                // Back to WRAP_CONTENT after the fold, so the container can size to a later card;
                // end runs last.
                container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                end.run();
            }
        });
        fold.start();
    }
}
