/*
 * A fixed-height list row shows a title with a leading icon, which is loaded from a URL or falls
 * back to a resource id, plus optional configuration and hint texts. The constructor inflates the
 * layout and caches the child views for the setters. setMustData fills the icon and title, and the
 * other setters change single parts afterward.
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
import com.alterel.bitmapcache.AppIconImageView;
import com.yh.android.speed.R;

public class FindNormalView extends RectClickRelativeLayout {

	protected AppIconImageView icon;
	protected TextView title; 
	protected TextView configText; 
	protected ImageView line;
	protected Context viewContext;
    private TextView hintText;//提示文本
    public int state = 0;

	public FindNormalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FindNormalView(Context context) {
		this(context, null);
	}
	
	protected void initView(Context context){
		viewContext = context;
		LayoutInflater.from(viewContext).inflate(R.layout.f0, this, true);
		setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(getContext(), 58f)) );
		setBackgroundResource(R.drawable.rd);
		// This id is taken from the com.umeng.umcrash R class, not from the app's R.
		icon = (AppIconImageView) findViewById(com.umeng.umcrash.R.id.icon);
		title = (TextView) findViewById(R.id.uh);
		configText = (TextView) findViewById(R.id.a0g);//用户配置
		line = (ImageView) findViewById(R.id.zb);
		hintText = (TextView) findViewById(R.id.a0i);//提示
	}

	/**
	 * 设置必要的配置
	 * @param titleStr           标题的String
	 * @param iconResId          标题前面的图标id，url为空时使用
	 * @param titleColor         按钮标题的颜色
	 * @param itemIconUrl        标题前面的图标url
	 */
	public void setMustData(String titleStr, int iconResId, int titleColor, String itemIconUrl){
		
		// With an empty URL, the resource id is passed as the default image and nothing is loaded.
		// Otherwise the URL is loaded and the id is unused.
		if (TextUtils.isEmpty(itemIconUrl)) {
			icon.setDefaultImageResId(iconResId);
		} else {
			icon.build(itemIconUrl, 0, true);
		}
		title.setText(titleStr);
		title.setTextColor(titleColor);
		
	}
	
	/**
	 * 设置用户配置
	 */
	public void setConfigText(String configString) {
		// Empty text changes nothing, so an earlier text stays visible. Nothing in this method
		// hides the view.
		if (!TextUtils.isEmpty(configString)) {
			configText.setText(configString);
			configText.setVisibility(View.VISIBLE);
		}
		
	}
	
	/**
	 * 显示额外的标记视图
	 */
	public void showExtraViews (boolean level1, boolean level2) {
        // False leaves a marker untouched, so markers are only ever turned on here.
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
	
	public void setBackground(boolean hasBottomBackground) {
		// The bottom variant is 60 dp with 8 dp of bottom padding, leaving 52 dp; the other is 56
		// dp with none. Both replace the 58 dp set in initView.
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
	
	
	public void setHintText(String hintText) {
		// The hint is shown even for empty text, and hideHintText is the only way back to GONE.
		this.hintText.setText(hintText);
		ViewUtils.setViewVisibility(this.hintText, View.VISIBLE);
	}
	
	public void hideHintText() {
		ViewUtils.setViewVisibility(this.hintText, View.GONE);
	}
	
}
