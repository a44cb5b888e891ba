/*
 * A compound button that inflates its own image and text children and fills them from XML
 * attributes, using default resources when an attribute is missing; setCurrent changes both
 * children later.
 */
package com.alterel.ui.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yh.android.speed.R;

public class MarketButton extends RelativeLayout {

    private Context context;

    private ImageView imageView;
    private TextView textView;

    public MarketButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // attachToRoot is true, so the children become part of this layout and the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.hk, this, true);
        imageView = (ImageView) findViewById(com.cmcm.ad.R.id.image);
        textView = (TextView) findViewById(com.umeng.umcrash.R.id.text);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.alterel.mguard_cn.R.styleable.MarketButton);
        // Index 1 of the MarketButton styleable holds the text and index 0 the image, and each
        // falls back to a default resource.
        int textId = typedArray.getResourceId(1, R.string.c0_);
        int imageId = typedArray.getResourceId(0, R.drawable.abq);
        // Recycled only after both ids are read, because the array cannot be used once recycled.
        typedArray.recycle();
        setCurrent(imageId, this.context.getString(textId));
    }

    public void setCurrent(int imageId, String text) {
        imageView.setImageResource(imageId);
        // text must not be null. A String equals only another String, so if the current text is
        // some other CharSequence, the text is set again anyway.
        if (!text.equals(textView.getText())) {
            textView.setText(text);
        }
    }
}
