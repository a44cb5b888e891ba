/*
 * A fixed-height list row shows a title with a leading icon, an optional configuration text, and a
 * right-hand lottery icon and label. Either icon can come from a resource id or be loaded from a
 * URL through AppIconImageView.build. The constructor inflates the layout and caches the child
 * views, which every setter then uses. setMustData sets the title and icons, and the remaining
 * setters show, hide or reload single parts afterward. The hide methods set GONE and the URL
 * setters do not make the icons visible again, so a hidden icon stays hidden after a new URL.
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

public class FindLotteryView extends RectClickRelativeLayout {

	protected AppIconImageView icon;
	protected TextView title; 
	protected TextView configText; 
	protected ImageView line;
	protected AppIconImageView lotteryIcon;//抽奖相关
	protected Context viewContext;
    private TextView lotteryText;//抽奖相关
    public int state = 0;

	public FindLotteryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FindLotteryView(Context context) {
		this(context, null);
	}
	
	protected void initView(Context context){
		viewContext = context;
		LayoutInflater.from(viewContext).inflate(R.layout.ez, this, true);
		setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(getContext(), 58f)) );
		setBackgroundResource(R.drawable.rd);
		// This id is taken from the com.umeng.umcrash R class instead of the app's own R.
		icon = (AppIconImageView) findViewById(com.umeng.umcrash.R.id.icon);
		title = (TextView) findViewById(R.id.uh);
		configText = (TextView) findViewById(R.id.a0g);
		line = (ImageView) findViewById(R.id.zb);
		lotteryText = (TextView) findViewById(R.id.a0i);//抽奖相关
		lotteryIcon = (AppIconImageView) findViewById(R.id.a0h);//抽奖相关
	}

	/**
	 * 设置必要的配置
	 * @param titleStr           标题的String
	 * @param iconResId          标题前面的图标id，为0时不设置
	 * @param titleColor         按钮标题的颜色
	 * @param itemIcon           右侧图标的url
	 */
	public void setMustData(String titleStr, int iconResId, int titleColor, String itemIcon){

		// A zero id keeps the current icon, for example one already loaded by setIconUrl.
		if(iconResId!=0) {
			icon.setImageResource(iconResId);
		}
		title.setText(titleStr);
		title.setTextColor(titleColor);
		
		// An empty URL leaves the lottery icon unchanged rather than clearing it.
		if (lotteryIcon!=null && !TextUtils.isEmpty(itemIcon)) {
			//抽奖相关
			lotteryIcon.build(itemIcon, 0, true);
		}
		
	}
	
	/**
	 * 设置用户配置，为空时隐藏
	 * @param configString       配置文字
	 */
	public void setConfigText(String configString) {
		// Non-empty text also makes a previously hidden view visible again.
		if (!TextUtils.isEmpty(configString)) {
			configText.setText(configString);
			configText.setVisibility(View.VISIBLE);
		} else {
			configText.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * 显示额外的标记视图
	 */
	public void showExtraViews (boolean level1, boolean level2) {
        // False leaves a marker as it was, so this method never hides one.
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
		// The bottom variant is 60 dp tall with 8 dp of bottom padding, so 52 dp remain for
		// content. Otherwise the row is 56 dp with no padding. Both replace the 58 dp set in
		// initView.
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
	
	//抽奖相关
	public void setLotteryText(String lotteryText) {
		// The label is shown even when the text is empty.
		this.lotteryText.setText(lotteryText);
		ViewUtils.setViewVisibility(this.lotteryText, View.VISIBLE);
	}
	//抽奖相关
	public void hideLotteryText() {
		ViewUtils.setViewVisibility(lotteryText, View.GONE);
	}
	//抽奖相关
	public void setLotteryIconUrl(String lotteryIconUrl) {
		//抽奖相关
		if(lotteryIcon!=null && !TextUtils.isEmpty(lotteryIconUrl)) {
			// Visibility is not touched here, so the icon stays hidden after hideLotteryIcon.
			lotteryIcon.build(lotteryIconUrl, 0, true);
		}
	}
	//抽奖相关
	public void hideLotteryIcon() {
		//抽奖相关
		if(lotteryIcon!=null) {
			lotteryIcon.setVisibility(View.GONE);
		}
	}
	//抽奖相关,网络图片的一个占位图
	public void setRightDrawable(int resId) {
		if(lotteryIcon!=null) {
			lotteryIcon.setDefaultImageResId(resId);
		}
	}
	//抽奖相关
	public void setIconUrl(String url) {
		// An empty URL is ignored, leaving the current icon in place.
		if(null!=icon && !TextUtils.isEmpty(url)) {
			icon.build(url, 0, true);
		}
	}
	//抽奖相关,网络图片的一个占位图
	public void setIconDrawable(int resid) {
		if(null!=icon) {
			icon.setDefaultImageResId(resid);
		}
	}
	
	
}
