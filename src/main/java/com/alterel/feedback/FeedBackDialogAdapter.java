/*
 * Adapts a list of FeedBackDataBean to single-choice dialog rows. The selection state is the
 * isChecked flag on the beans themselves, so every change writes through to beans shared with
 * FeedBackData. setItems records the first checked row, setCheckedItem moves the selection,
 * applyCheckedPosition rewrites the flags back to the recorded row, and getCheckedItem returns the
 * first checked bean.
 */
package com.alterel.feedback;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yh.android.speed.R;

import java.util.List;

public class FeedBackDialogAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<FeedBackDataBean> items;
	/**
	 * -1 means no bean was checked when setItems last ran.
	 */
	private int checkedPosition = -1;
	private Resources resources;
	
	
	@Override
	public Object getItem(int position) {
		// Needs non-null items and an in-range position; with null items getCount returns 0, so
		// the list does not ask.
		return getItemBean(position);
	}

	public FeedBackDialogAdapter(Context context){
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
		this.resources = context.getResources();
    }
	
	
    public void setItems(List<FeedBackDataBean> items) {
        this.items = items;
        // If no item is checked, checkedPosition is -1.
        checkedPosition = -1;
        if (items != null) {
            for (int i=0; i<items.size(); i++) {
                if (items.get(i).isChecked) {
                    checkedPosition = i;
                    break;
                }
            }
        }
    }
    
	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}
	
	static class ViewHolder {
		RelativeLayout layout;
		TextView textView;
		Button button;
	}

    @Override
    public long getItemId(int position) {
        return position;
    }

	public FeedBackDataBean getItemBean(int position){
		return items.get(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final FeedBackDataBean itemBean = items.get(position);
        ViewHolder holder;
        // Inflates a new row only when there is none to recycle; a recycled row reuses the holder
        // stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.dr, null);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.vr);
            holder.textView = (TextView) convertView.findViewById(R.id.w4);
            holder.button = (Button) convertView.findViewById(R.id.w5);
            convertView.setTag(holder);
        } else{
            holder = (ViewHolder) convertView.getTag();
        }
        
        // Same style pair FeedBackData uses for its option rows: aai with g8 when checked, aaj
        // with the dialog title color otherwise.
        if (itemBean.isChecked) {
            holder.button.setBackgroundResource(R.drawable.aai);
            holder.textView.setTextColor(this.resources.getColor(R.color.g8));
        } else {
            holder.button.setBackgroundResource(R.drawable.aaj);
            holder.textView.setTextColor(this.resources.getColor(com.cmcm.ad.R.color.dialog_title_color));
        }
        holder.textView.setText(getContentString(itemBean.contentid));
        
        // New listeners are bound on each call, so a recycled row reports its current position
        // rather than the one it was first built for.
        convertView.setOnClickListener(new ItemClickListener(this, position));
        holder.button.setOnClickListener(new CheckButtonClickListener(this, position));
        return convertView;
	}
	
	/**
	 * Checks exactly the bean at position; a position outside the list, such as -1, clears every
	 * flag.
	 */
	public void setCheckedItem(int position) {
	    if (items != null) {
	        for (int i=0; i<items.size(); i++) {
	            if (i == position) {
	                items.get(i).isChecked = true;
	            } else {
	                items.get(i).isChecked = false;
	            }
	        }
	    }
	}
	
	/**
	 * Restores the selection recorded by setItems; with three items and checkedPosition 1 only the
	 * second ends checked, and with -1 all are cleared.
	 */
	public void applyCheckedPosition() {
        if (items != null) {
            for (int i=0; i<items.size(); i++) {
                if (i == checkedPosition) {
                    items.get(i).isChecked = true;
                } else {
                    items.get(i).isChecked = false;
                }
            }
        }
    }
	
    public FeedBackDataBean getCheckedItem() {
        if (items != null) {
            for (int i=0; i<items.size(); i++) {
                if (items.get(i).isChecked) {
                    return items.get(i);
                }
            }
        }
        return null;
    }
	
	/**
	 * Returns "" when the resource lookup throws, for example for a bean whose contentid was never
	 * set.
	 */
	private String getContentString(int rid) {
		String content = "";
		try {
			content = context.getResources().getString(rid);
		} catch (Exception e) {
		}
		return content;
	}
}
