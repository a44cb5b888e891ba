package com.alterel.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.yh.android.speed.R;

/**
 * Stands over a page while it loads: a spinner with a loading text, or, when loading failed, an
 * error text that loads again when tapped.
 */
public class CmNetworkStateViewFlipper extends ViewFlipper implements View.OnClickListener {

    public interface RequestLoadCallback {
        void onRequestLoad();
    }

    private final TextView loadingText;
    private RequestLoadCallback requestLoadCallback;

    public CmNetworkStateViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout loading = new LinearLayout(context);
        loading.setOrientation(LinearLayout.VERTICAL);
        loading.setGravity(Gravity.CENTER);
        loading.addView(new ProgressBar(context));
        loadingText = new TextView(context);
        loadingText.setGravity(Gravity.CENTER);
        loadingText.setTextColor(0xFF666666);
        loading.addView(loadingText);
        // Loading is child 0 and the error child 1; showLoading, showError and stopLoading rely on
        // that order.
        addView(loading);

        TextView error = new TextView(context);
        error.setGravity(Gravity.CENTER);
        error.setTextColor(0xFF666666);
        error.setText(R.string.aiu);
        // Only the error view takes taps; tapping the loading view does nothing.
        error.setOnClickListener(this);
        addView(error);
    }

    public void setRequestLoadCB(RequestLoadCallback callback) {
        requestLoadCallback = callback;
    }

    public void setLoadingText(String text) {
        loadingText.setText(text);
    }

    public void showLoading() {
        // Only switches the child; after stopLoading has hidden the flipper, it must be made
        // visible again separately.
        setDisplayedChild(0);
    }

    public void showError() {
        setDisplayedChild(1);
    }

    /** Enough of the page is there to be read: the loading view steps aside. */
    public void stopLoading() {
        // Hides only while loading is shown, so an error stays on screen.
        if (getDisplayedChild() == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a callback, a tap on the error does nothing.
        if (requestLoadCallback != null) {
            requestLoadCallback.onRequestLoad();
        }
    }
}
