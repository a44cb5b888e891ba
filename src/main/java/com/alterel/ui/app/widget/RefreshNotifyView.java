package com.alterel.ui.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shown where content failed to load: an image and a line of text; a tap asks for a reload
 * while refreshing is enabled.
 */
public class RefreshNotifyView extends LinearLayout implements View.OnClickListener {

    /**
     * Called with the tapped view (this view) when a reload is asked for.
     */
    public interface OnRefreshClick {
        void onClick(View view);
    }

    private final ImageView imageView;
    private final TextView textView;
    private boolean refreshEnabled;
    private OnRefreshClick onRefreshClick;

    /**
     * The children are built in code, with the image above the text, so no layout file is needed.
     */
    public RefreshNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xFF666666);
        // 12dp converted to pixels, so at density 3.0 the text sits 36px below the image.
        textView.setPadding(0, (int) (12 * getResources().getDisplayMetrics().density), 0, 0);
        addView(textView);
        setOnClickListener(this);
    }

    public void setRefreshImage(int resId) {
        imageView.setImageResource(resId);
    }

    public void setRefreshText(int resId) {
        textView.setText(resId);
    }

    public void setRefreshEnabled(boolean enabled) {
        // The flag starts false, so taps are ignored until this is called with true.
        refreshEnabled = enabled;
    }

    public void setOnRefreshClick(OnRefreshClick listener) {
        onRefreshClick = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing while refreshing is disabled or no listener is set.
        if (refreshEnabled && onRefreshClick != null) {
            onRefreshClick.onClick(v);
        }
    }
}
