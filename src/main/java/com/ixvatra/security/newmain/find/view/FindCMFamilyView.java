/*
 * Shows a list row with a left icon, a title, up to two icons loaded from URLs, a badge and an
 * arrow. init inflates the layout and binds the child views once. setData fills them, hiding each
 * URL icon whose address is empty. setBackground switches between a 56dp short row and a 60dp long
 * row that has 8dp of bottom padding.
 */
package com.ixvatra.security.newmain.find.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.base.util.ui.RectClickRelativeLayout;
import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.ui.app.utils.VisibilityUtils;
import com.yh.android.speed.R;

/**
 * CM Family 界面
 */
public class FindCMFamilyView extends RectClickRelativeLayout {

    private ImageView iconView;       //左侧图标
    private TextView titleView;       //标题
    private TextView badgeView;       //小红点
    private ImageView arrowView;      //箭头图标

    /**
     * Both URL icons get the same default image resource in init.
     */
    private AppIconImageView iconOne, iconTwo;
    private Context context;

    public FindCMFamilyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindCMFamilyView(Context context) {
        this(context, null);
    }

    private void init(Context ctx) {
        context = ctx;
        LayoutInflater.from(context).inflate(R.layout.i4, this);
        // The row uses AbsListView.LayoutParams so it can sit in a list. Its height is 56dp
        // converted to pixels, which is the same value the short branch of setBackground restores.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(getContext(), 56.0F)));
        setBackgroundResource(R.drawable.rd);

        // The left icon's id comes from a different R class than the rest of the views.
        iconView = (ImageView) findViewById(com.umeng.umcrash.R.id.icon);
        titleView = (TextView) findViewById(R.id.uh);
        iconOne = (AppIconImageView) findViewById(R.id.a9y);
        iconTwo = (AppIconImageView) findViewById(R.id.a9z);
        iconOne.setDefaultImageResId(com.cmcm.ad.R.drawable.default_icon);
        iconTwo.setDefaultImageResId(com.cmcm.ad.R.drawable.default_icon);
        badgeView = (TextView) findViewById(R.id.a9x);
        arrowView = (ImageView) findViewById(R.id.zb);
    }

    /**
     * 添加事项数据
     *
     * @param title         标题
     * @param iconRes       左侧图标资源
     * @param firstUrl      第一个图标地址
     * @param secondUrl     第二个图标地址
     * @param hasUpdate     是否显示小红点(true显示，false不显示)
     */
    public void setData(String title, int iconRes, String firstUrl, String secondUrl, boolean hasUpdate) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);

        // An empty first URL makes iconOne GONE, so it takes no space. An empty second URL makes
        // iconTwo INVISIBLE, so it keeps its space. For example, "" and a valid second URL leave
        // only iconTwo drawn, shifted into the freed space.
        if (!TextUtils.isEmpty(firstUrl)) {
            VisibilityUtils.setVisibility(iconOne, View.VISIBLE);
            iconOne.build(firstUrl, 0, Boolean.TRUE);
        } else {
            VisibilityUtils.setVisibility(iconOne, View.GONE);
        }
        if (!TextUtils.isEmpty(secondUrl)) {
            VisibilityUtils.setVisibility(iconTwo, View.VISIBLE);
            iconTwo.build(secondUrl, 0, Boolean.TRUE);
        } else {
            VisibilityUtils.setVisibility(iconTwo, View.INVISIBLE);
        }

        // The badge takes no space when there is no update.
        if (hasUpdate) {
            VisibilityUtils.setVisibility(badgeView, View.VISIBLE);
        } else {
            VisibilityUtils.setVisibility(badgeView, View.GONE);
        }
    }

    /**
     * 设置背景
     *
     * @param long_img true,使用长图; false,使用短图
     */
    public void setBackground(boolean long_img) {
        // The long row is 60dp tall with 8dp of bottom padding, which leaves 52dp for content. The
        // short branch resets both the height and the padding, so the row can be toggled either
        // way repeatedly.
        if (long_img) {
            setBackgroundResource(R.drawable.ac_);
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(getContext(), 60.0F)));
            setPadding(0, 0, 0, DimenUtils.dp2px(getContext(), 8.0F));
        } else {
            setBackgroundResource(R.drawable.rd);
            setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DimenUtils.dp2px(getContext(), 56.0F)));
            setPadding(0, 0, 0, 0);
        }
    }
}
