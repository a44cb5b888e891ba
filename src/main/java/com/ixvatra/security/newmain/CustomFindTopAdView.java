/*
 * Shows one ad layout as the only child of this LinearLayout. Every constructor goes through
 * initViews, which inflates the layout detached, keeps its status label and then adds it. Callers
 * then set an image with setAdImage and a label state with setAdStatus. The label view is cached,
 * while the image view is looked up again on each call.
 */
package com.ixvatra.security.newmain;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yh.android.speed.R;

public class CustomFindTopAdView extends LinearLayout {
    private Context context;
    private TextView statusText;

    public CustomFindTopAdView(Context context) {
        super(context);
        initViews(context);
    }

    public CustomFindTopAdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomFindTopAdView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        this.context = context;
        // With attachToRoot false the inflated root itself is returned, so the status label can be
        // found on it before addView attaches it.
        View adView = LayoutInflater.from(context).inflate(R.layout.g3, this, false);
        statusText = (TextView) adView.findViewById(R.id.a3r);
        addView(adView);
    }

    public void setPaddingTop(int paddingTop) {
        // Only top padding survives; left, right and bottom are reset to zero on every call.
        setPadding(0, paddingTop, 0, 0);
    }

    public void setAdImage(Bitmap adImage) {
        ImageView ivAdImg = (ImageView) this.findViewById(R.id.a3q);
        ivAdImg.setImageBitmap(adImage);
    }

    public void setAdStatus(AdStatus status) {
        // NORMAL hides the label as GONE, so it takes no space; AUTO_AD and MANUAL show it, each
        // with its own string resource.
        switch (status){
            case NORMAL:
                statusText.setVisibility(GONE);
                break;
            case AUTO_AD:
                statusText.setVisibility(VISIBLE);
                statusText.setText(R.string.dm_);
                break;
            case MANUAL:
                statusText.setVisibility(VISIBLE);
                statusText.setText(R.string.cis);
                break;
        }
    }


    public enum AdStatus {
        NORMAL, AUTO_AD, MANUAL
    }
}
