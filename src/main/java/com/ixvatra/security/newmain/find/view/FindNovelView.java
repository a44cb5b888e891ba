/*
 * A fixed-height list row shows a leading icon, a title, an optional description, a small corner
 * image and a tag text, and both images can be loaded from URLs. The constructor inflates the
 * layout and caches the child views, which the setters then use. setMustData sets every main part
 * on each call, so a second call does not keep the first call's description or corner image.
 * setNovelTag, setItemIconUrl and the hide methods then adjust single parts.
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

public class FindNovelView extends RectClickRelativeLayout {

	protected AppIconImageView icon;
	protected TextView title; 
	protected TextView descText; 
	protected ImageView line;
	protected AppIconImageView itemIcon;//小说
	protected Context viewContext;
    private TextView novelTag;//小说
    public int state = 0;

	public FindNovelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FindNovelView(Context context) {
		this(context, null);
	}
	
	protected void initView(Context context){
		viewContext = context;
		LayoutInflater.from(viewContext).inflate(R.layout.n7, this, true);
		setLayoutParams( new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DimenUtils.dp2px(getContext(), 58f)) );
		setBackgroundResource(R.drawable.rd);
		icon = (AppIconImageView) findViewById(com.umeng.umcrash.R.id.icon);
		title = (TextView) findViewById(R.id.uh);
		descText = (TextView) findViewById(R.id.a0g);//配置文字
		line = (ImageView) findViewById(R.id.zb);
		novelTag = (TextView) findViewById(R.id.a0i);//小说图片上面的小标签
		itemIcon = (AppIconImageView) findViewById(R.id.a0h);//小说小图
	}

	/**
	 * Both fields hold the URLs from the last setMustData call and are read only inside it.
	 * setItemIconUrl does not update itemIconUrl.
	 */
	private String itemIconUrl = "";//小说右上角的图标
	private String iconUrl = "";//小说主图标
	/**
	 * 设置必要的配置
	 * @param titleStr           标题的String
	 * @param descStr            描述的String
	 * @param iconResId          标题前面的图标id，url为空时使用
	 * @param titleColor         按钮标题的颜色
	 * @param itemIcon           小说右上角的小图标url
	 * @param iconUrl            标题前面的图标url
	 */
	public void setMustData(String titleStr, String descStr, int iconResId, int titleColor , String itemIcon, String iconUrl) {
		itemIconUrl = itemIcon;
		this.iconUrl = iconUrl;
		// An empty main URL passes the resource id as the default image. Otherwise the URL is
		// loaded and the id is not used.
		if (TextUtils.isEmpty(this.iconUrl)) {
			icon.setDefaultImageResId(iconResId);
		} else {
			icon.build(this.iconUrl, 0, true);
		}
		title.setText(titleStr);
		title.setTextColor(titleColor);
		
		// An empty description hides the view; a non-empty one shows it again.
		descText.setVisibility(TextUtils.isEmpty(descStr) ? View.GONE : View.VISIBLE);
		descText.setText(descStr);
		
		// An empty corner URL clears the previous image.
		if (this.itemIcon!=null && !TextUtils.isEmpty(itemIconUrl)) {
			//小说
			this.itemIcon.build(this.itemIconUrl, 0, true);
		} else if (this.itemIcon != null) {
			this.itemIcon.setImageDrawable(null);
		}
		
	}
	
	/**
	 * 显示额外的标记视图
	 */
	public void showExtraViews (boolean level1, boolean level2) {
        // False leaves a marker untouched, so this method never hides one.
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
		// The bottom variant is 60 dp with 8 dp of bottom padding, which leaves 52 dp for content.
		// The other case is 56 dp with no padding. Both replace the 58 dp from initView.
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
	
	//小说
	public void setNovelTag(String novelTag) {
		// The tag is shown even for empty text.
		this.novelTag.setText(novelTag);
		ViewUtils.setViewVisibility(this.novelTag, View.VISIBLE);
	}
	//小说
	public void hideNovelTag() {
		ViewUtils.setViewVisibility(novelTag, View.GONE);
	}
	//小说
	public void setItemIconUrl(String itemIconUrl) {
		// An empty URL keeps the current image, unlike setMustData, which clears it. Visibility is
		// not restored after hideItemIcon.
		if(itemIcon!=null && !TextUtils.isEmpty(itemIconUrl)) {
			itemIcon.build(itemIconUrl, 0, true);
		}
	}
	
	//小说
	public void hideItemIcon() {
		// setMustData does not change the corner image's visibility, so once it is hidden here it
		// stays hidden across later setMustData calls.
		if(itemIcon!=null) {
			itemIcon.setVisibility(View.GONE);
		}
	}
}
