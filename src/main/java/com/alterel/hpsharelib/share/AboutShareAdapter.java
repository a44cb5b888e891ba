package com.alterel.hpsharelib.share;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * The cells of a share grid: each app that takes the share, its icon above its name. lightText
 * gives white names, for a dark background.
 */
public class AboutShareAdapter extends BaseAdapter {
    private final Context context;
    private final List<ShareHelper.ShareData> shareList;
    private final boolean lightText;

    public AboutShareAdapter(Context context, List<ShareHelper.ShareData> shareList, boolean lightText) {
        this.context = context;
        this.shareList = shareList;
        this.lightText = lightText;
    }

    @Override
    public int getCount() {
        return shareList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are only made below as TextViews, so a recycled view is always one of them.
        TextView cell = (TextView) convertView;
        // Styling is set once per new cell; a recycled cell keeps it and only gets a new icon and
        // name below.
        if (cell == null) {
            // 8 dp in pixels for this screen, for example 16 px at density 2.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    context.getResources().getDisplayMetrics());
            cell = new TextView(context);
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(pad, pad, pad, pad);
            // Half the padding between icon and name, for example 8 px at density 2.
            cell.setCompoundDrawablePadding(pad / 2);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            cell.setSingleLine(true);
            cell.setTextColor(lightText ? Color.WHITE : Color.DKGRAY);
        }
        ShareHelper.ShareData data = shareList.get(position);
        // 40 dp, for example 120 px at density 3; setCompoundDrawables draws nothing without
        // bounds.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                context.getResources().getDisplayMetrics());
        if (data.icon != null) {
            // The Drawable belongs to the cached ShareData, so its bounds are set again on every
            // bind.
            data.icon.setBounds(0, 0, size, size);
        }
        // A null icon leaves the cell with its name only.
        cell.setCompoundDrawables(null, data.icon, null, null);
        cell.setText(data.label);
        return cell;
    }
}
