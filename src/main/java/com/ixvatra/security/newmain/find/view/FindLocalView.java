/*
 * A fixed-height list row shows a leading icon, a colored title, an optional amount label and a
 * right-hand icon, all set from resource ids. The constructor inflates the layout and looks up the
 * child views once, and every setter afterward works on those cached references. A caller fills
 * the row with setMustData and then adjusts it with the visibility, line and background setters.
 * Each setter changes only its own views and leaves the rest as they were.
 */
package com.ixvatra.security.newmain.find.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.base.util.ui.RectClickRelativeLayout;
import com.alterel.base.util.ui.ViewUtils;
import com.yh.android.speed.R;

public class FindLocalView extends RectClickRelativeLayout {

	protected ImageView icon;
	protected TextView title; 
	protected ImageView line;
	protected ImageView itemIcon;
	protected Context viewContext;
    private TextView itemIconDesc;
    private int itemIconResId;
    public int state = 0;

	public FindLocalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FindLocalView(Context context) {
		this(context, null);
	}
	
	/**
	 * This runs from the constructor, so the child view fields are set before any setter can be
	 * called. The row starts at 58 dp with the plain background until setBackground replaces both.
	 */
	protected void initView(Context context){
		viewContext = context;
		LayoutInflater.from(viewContext).inflate(R.layout.ey, this, true);
		setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(getContext(), 58f)) );
		setBackgroundResource(R.drawable.rd);
		icon = (ImageView) findViewById(R.id.a0b);
		title = (TextView) findViewById(R.id.a0d);
		line = (ImageView) findViewById(R.id.zb);
		itemIconDesc = (TextView) findViewById(R.id.a0e);
		itemIcon = (ImageView) findViewById(R.id.a0f);
	}

	/**
	 * 设置必要的配置
	 * @param titleStr           标题的String
	 * @param amountStr          数量的String
	 * @param iconResId          标题前面的图标id
	 * @param titleColor         按钮标题的颜色
	 * @param itemIcon           右侧图标id，为0时不设置
	 */
	public void setMustData(String titleStr, String amountStr, int iconResId, int titleColor, int itemIcon){

		// The parameter itemIcon is a resource id that shadows the itemIcon view field, which is
		// why the view is reached through this.itemIcon below.
		this.itemIconResId = itemIcon;
		icon.setImageResource(iconResId);
		title.setText(titleStr);
		title.setTextColor(titleColor);
		
		// Only the empty case changes visibility: a non-empty amount sets the text but leaves a
		// previously hidden label hidden until setItemIconDescVisible(true).
		if (TextUtils.isEmpty(amountStr)) {
			itemIconDesc.setVisibility(View.GONE);
		}
		itemIconDesc.setText(amountStr);
		
		if (this.itemIcon != null) {
			// A zero id leaves whatever image the right icon already shows.
			if (this.itemIconResId != 0) {
				this.itemIcon.setImageResource(itemIcon);
			}
		}
	}
	
	/**
	 * 显示额外的标记视图
	 */
	public void showExtraViews (boolean level1, boolean level2) {
        // Passing false leaves a marker as it was, so this method only ever turns markers on.
        if(level1) {
            findViewById(R.id.xt).setVisibility(View.VISIBLE);
        }
        if(level2) {
            findViewById(R.id.xu).setVisibility(View.VISIBLE);
        }
	}
	
	public void setLine(boolean isVisible) {
		ViewUtils.setViewVisibility(line, isVisible ? View.VISIBLE : View.GONE);
	}
	
	/**
	 * The bottom variant is 60 dp tall with 8 dp of bottom padding, leaving 52 dp for content. The
	 * other variant is 56 dp with no padding.
	 */
	public void setBackground(boolean hasBottomBackground) {
		if (hasBottomBackground) {
			setBackgroundResource(R.drawable.ac_);
			setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(getContext(), 60f)));
			setPadding(0, 0, 0, DimenUtils.dp2px(getContext(), 8f));
		} else {
			setBackgroundResource(R.drawable.rd);
			setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(getContext(), 56f)));
			setPadding(0, 0, 0, DimenUtils.dp2px(getContext(), 0f));
		}		
	}
	
	public void setItemIconDesc(String ItemIconDesc) {
		itemIconDesc.setText(ItemIconDesc);
	}

	public void setItemIconDescVisible(boolean visible) {
		ViewUtils.setViewVisibility(itemIconDesc, visible ? View.VISIBLE : View.GONE);
	}

	public void setItemIconVisible(boolean visible) {
		ViewUtils.setViewVisibility(itemIcon, visible ? View.VISIBLE : View.GONE);
	}
	
	public void setItemIconResourse(int iconResid) {
		if (itemIcon!=null) {
			// A zero id is ignored entirely, including the visibility change. A nonzero id also
			// undoes an earlier setItemIconVisible(false).
			if (iconResid != 0) {
				ViewUtils.setViewVisibility(itemIcon, View.VISIBLE);
				itemIcon.setImageResource(iconResid);
			}
		}
	}
	
}
