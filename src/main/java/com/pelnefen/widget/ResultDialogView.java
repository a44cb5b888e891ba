/*
 * Linear layout that inflates a result panel into itself, with setters that fill a success
 * message, a failure message and an optional icon.
 */
package com.pelnefen.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DeviceUtils;
import com.yh.android.speed.R;

public class ResultDialogView extends LinearLayout{

    private LinearLayout successPanel;
    private LinearLayout failPanel;

    /**
     * Kept for resource lookup and dp conversion in setSuccessUnitMessage.
     */
    private Context context;

    public ResultDialogView(Context context){
        super(context);
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById works on it right away.
        LayoutInflater.from(context).inflate(R.layout.kj, this,true);
        successPanel = (LinearLayout) findViewById(R.id.afr);
        failPanel = (LinearLayout) findViewById(R.id.aft);
        this.context = context;
    }

    public void setIcon(Drawable dr){
        findViewById(com.umeng.umcrash.R.id.icon).setVisibility(View.VISIBLE);
        ((ImageView)findViewById(com.umeng.umcrash.R.id.icon)).setImageDrawable(dr);
    }

    public void setSuccessUnitMessage(String msg){
        ((TextView)successPanel.findViewById(R.id.afs)).setText(msg);
    }

    /**
     * Also places the drawable from resId to the left of the success text, with 10 dp of padding
     * converted to pixels through DeviceUtils.
     */
    public void setSuccessUnitMessage(String msg, int resId) {
        ((TextView) successPanel.findViewById(R.id.afs)).setText(msg);
        ((TextView) successPanel.findViewById(R.id.afs))
                .setCompoundDrawablesWithIntrinsicBounds(
                        context.getResources().getDrawable(resId), null, null,
                        null);
        ((TextView) successPanel.findViewById(R.id.afs))
                .setCompoundDrawablePadding(DeviceUtils.dip2px(context, 10.0f));
    }

    public void setFailUnitMessage(String msg){
        ((TextView) failPanel.findViewById(R.id.afu))
                .setText(msg);
    }
}
