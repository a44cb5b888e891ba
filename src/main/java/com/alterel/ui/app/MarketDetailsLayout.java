/*
 * A details card that inflates its layout into itself, binds the icon, text and button children,
 * and sends action-button clicks to MarketDetailsButtonListener. That listener reads context,
 * packageName, marketApp and operListener directly from this object, which is why those fields are
 * package-private. Callers attach a recommend listener with setOnRecommendOperListener.
 */
package com.alterel.ui.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.ui.app.market.MarketApp;
import com.alterel.ui.app.market.widget.MarketShortCutView;
import com.yh.android.speed.R;

public class MarketDetailsLayout extends RelativeLayout {

    public static interface OnRecommendOperListener {
        void onClick();
    }

    Context context;
    OnRecommendOperListener operListener;

    /**
     * Read by the click listener when the action button is pressed.
     */
    String packageName;
    private String appName = "";
    private String category = "";
    private String versionName = "";
    private String iconUrl = "";

    MarketApp marketApp;
    private AppIconImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView ratingView;
    private TextView descriptionView;
    private Button actionButton;

    private MarketShortCutView shortCutView;

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * bindViews attaches it.
     */
    private View.OnClickListener buttonClickListener = new MarketDetailsButtonListener(this);

    public MarketDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // With a root given and no attach flag, inflate adds the layout to this view.
        LayoutInflater.from(context).inflate(R.layout.hm, this);
        bindViews();
    }

    private void bindViews() {
        iconView = (AppIconImageView) findViewById(R.id.a8i);
        titleView = (TextView) findViewById(R.id.hk);
        subtitleView = (TextView) findViewById(R.id.a8k);
        ratingView = (TextView) findViewById(R.id.a8l);
        descriptionView = (TextView) findViewById(R.id.hl);
        actionButton = (Button) findViewById(R.id.a8j);
        shortCutView = (MarketShortCutView) findViewById(R.id.a8m);

        iconView.setDefaultImageResId(R.drawable.cp);
        actionButton.setOnClickListener(buttonClickListener);
    }

    public void setOnRecommendOperListener(OnRecommendOperListener listener) {
        // Passing null removes the listener; the click handler checks for null before calling it.
        this.operListener = listener;
    }
}
