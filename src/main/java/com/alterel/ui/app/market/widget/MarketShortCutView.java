/*
 * A frame layout that inflates its own child layout and sets the item margin of the scroll view
 * inside it to 10 dp in pixels.
 */
package com.alterel.ui.app.market.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alterel.hpsharelib.base.util.system.DeviceUtils;
import com.yh.android.speed.R;

public class MarketShortCutView extends FrameLayout{
    private LinearLayout container;
    private MyScrollView scrollView;
    private Context context;

    public MarketShortCutView(Context context) {
        this(context, null);
    }

    public MarketShortCutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The context is kept for the dp conversion in initViews.
        this.context = context;
        // Passing this as root attaches the inflated views to this layout, so the lookups in
        // initViews find them; initViews must run after this call.
        LayoutInflater.from(context).inflate(R.layout.hq, this);
        initViews();
    }

   private void initViews() {
       container = (LinearLayout)findViewById(R.id.j_);
       scrollView = (MyScrollView)findViewById(R.id.bh);
       scrollView.setItemMargin(DeviceUtils.dip2px(context, 10.0F));
   }
}
