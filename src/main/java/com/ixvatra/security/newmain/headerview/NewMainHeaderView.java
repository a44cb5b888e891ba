package com.ixvatra.security.newmain.headerview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The main screen's header: the phone's state, a button to the tool that deals with it and a
 * broom to the junk cleaner. The four headers name the same steps differently; the calls the
 * main screen makes are passed on to whichever of those names a header has.
 */
public abstract class NewMainHeaderView extends FrameLayout {
    /** The view the state was last shown on (it takes the header's colour). */
    private View stateView;

    public NewMainHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Shows the phone's state as it is now. */
    public void setNormalState(View view) {
        stateView = view;
        refreshJunkInfo(view);
        updateState(view);
        setBoostState(view);
    }

    /** Shows that the phone was just cleaned. */
    public abstract void setCoolingState(View view);

    /** Shows the state again as it is now: just cleaned while that lasts, else the phone's state. */
    public void refresh() {
        if (stateView == null) {
            return;
        }
        if (HeaderViewHelper.isJunkCleanedRecently() && System.currentTimeMillis()
                - HeaderViewHelper.getLastJunkCleanTime() < HeaderViewHelper.getCoolingDuration()) {
            setCoolingState(stateView);
        } else {
            setNormalState(stateView);
        }
    }

    public void pauseAnim() {
        reset();
        stopAnimations();
    }

    /** Moves the header up, as a tip card folds away. */
    public void collapse(Activity activity) {
        slideUp(activity);
        animateUp(activity);
    }

    /** The header warns. */
    public boolean isShowingJunk() {
        return isWarningState() || isWarning() || isBoosting();
    }

    /** The headers carry no "more functions" card. */
    public void refreshMoreFunction() {
    }

    public abstract void setOnJunkBtnClickListener(OnClickListener listener);

    public abstract void setOnBroomClickListener(OnClickListener listener);

    public abstract void setHeaderBgView(View view);

    public abstract void setTitleBgImageView(ImageView view);

    // The names the headers give the steps; each header has one of each kind.

    public void refreshJunkInfo(View view) {
    }

    public void updateState(View view) {
    }

    public void setBoostState(View view) {
    }

    public void reset() {
    }

    public void stopAnimations() {
    }

    public void slideUp(Context context) {
    }

    public void slideDown(Context context) {
    }

    public void animateUp(Context context) {
    }

    public void animateDown(Context context) {
    }

    public boolean isWarningState() {
        return false;
    }

    public boolean isWarning() {
        return false;
    }

    public boolean isBoosting() {
        return false;
    }

    public void applyStatusBarColor() {
    }

    public void applyActivityColor() {
    }

    public void updateActivityHeaderColor() {
    }

    public void updateVivoState() {
    }

    public void updateVivoBrand() {
    }

    public void onBoostStateShown() {
    }

    public void onDelayChanged(long cost) {
    }

    public void onTimer(long diffMs) {
    }

    public void setSegmentTotal(long segmentTotal) {
    }
}
