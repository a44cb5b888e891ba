/*
 * Shows a game-center list row: left icon, title, badge image, and a detail area holding a
 * subtitle and an app icon. The detail area is visible only when asked for and when both the
 * stored subtitle and icon URL are non-empty. iconUrl and subtitle keep the last values from
 * setData or setItemAttri, so setDetailVisible can decide later without new data. setBackground
 * switches between 56dp and 60dp row heights, the same way as the other list rows.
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
 * 游戏中心界面
 */
public class FindGameView extends RectClickRelativeLayout {
    private Context context;

    //左侧图标
    private ImageView iconView;
    //标题
    private TextView titleView;

    //角标
    private ImageView badgeView;

    //游戏中心的详细描述
    private View detailArea;     //包含游戏类型描述及应用图标
    private TextView subtitleView;     //游戏描述
    private AppIconImageView appIconView;    //应用图标

    /**
     * Both start empty, so calling setDetailVisible(true) before any data keeps the detail hidden.
     */
    private String iconUrl = "";
    private String subtitle = "";

    public FindGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindGameView(Context context) {
        this(context, null);
    }

    private void init(Context ctx) {
        context = ctx;
        LayoutInflater.from(context).inflate(R.layout.i6, this);
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DimenUtils.dp2px(getContext(), 56.0F)));
        setBackgroundResource(R.drawable.rd);
        titleView = (TextView) findViewById(R.id.uh);
        subtitleView = (TextView) findViewById(R.id.a_3);
        appIconView = (AppIconImageView) findViewById(R.id.a_4);
        iconView = (ImageView) findViewById(com.umeng.umcrash.R.id.icon);
        badgeView = (ImageView) findViewById(R.id.zb);
        detailArea = findViewById(R.id.a_5);
    }

    /**
     * 添加游戏中心数据
     *
     * @param title        标题
     * @param iconRes      左侧图标资源
     * @param icon         应用图标地址
     * @param subtitleText 游戏描述
     * @param showDetail   是否显示游戏描述
     */
    public void setData(String title, int iconRes, String icon, String subtitleText, boolean showDetail) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);

        // The values are stored first because the visibility check below and setDetailVisible both
        // read the fields.
        iconUrl = icon;
        subtitle = subtitleText;

        // The app icon is built whenever a URL is given, even when the detail area ends up hidden.
        if (!TextUtils.isEmpty(icon) && appIconView != null) {
            appIconView.build(icon, 0, Boolean.TRUE);
        }
        if (subtitleView != null){
            if (!TextUtils.isEmpty(subtitleText)) {
                subtitleView.setText(subtitleText);
            } else {
                // Clearing the text keeps a reused row from showing an older subtitle.
                subtitleView.setText("");
            }
        }

        // All three conditions must hold. For example, showDetail true with subtitle "" hides the
        // detail area and both of its children.
        if (subtitleView != null && appIconView != null && showDetail
                && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(iconUrl)){
            appIconView.build(icon, 0, Boolean.TRUE);
            subtitleView.setText(subtitleText);
            VisibilityUtils.setVisibility(detailArea, View.VISIBLE);
            VisibilityUtils.setVisibility(appIconView, View.VISIBLE);
            VisibilityUtils.setVisibility(subtitleView, View.VISIBLE);
        } else {
            VisibilityUtils.setVisibility(detailArea, View.GONE);
            VisibilityUtils.setVisibility(appIconView, View.GONE);
            VisibilityUtils.setVisibility(subtitleView, View.GONE);
        }
    }

    /**
     * 设置小红点、新小红点
     * @param missed 小红点是否显示
     * @param filled 新小红点是否显示
     */
    public void setBadgeVisibility(boolean missed, boolean filled) {
        // This method only shows the xt and xu views. Passing false does not hide them.
        if (missed) {  //小红点
            findViewById(R.id.xt).setVisibility(VISIBLE);
        }
        if (filled) {  //新小红点
            findViewById(R.id.xu).setVisibility(VISIBLE);
        }
    }
    /**
     * 设置背景
     *
     * @param long_img true,使用长图; false,使用短图
     */
    public void setBackground(boolean long_img) {
        // The long row is 60dp tall with 8dp of bottom padding, and the short branch restores the
        // 56dp height and zero padding set in init.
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


    //显示角标
    public void showBadge() {
        // showBadge and hideBadge control the zb image, which is separate from the two views set
        // by setBadgeVisibility.
        if (badgeView != null) {
            badgeView.setVisibility(VISIBLE);
        }
    }

    //隐藏角标
    public void hideBadge() {
        if (badgeView != null) {
            badgeView.setVisibility(GONE);
        }
    }

    /**
     * The decision uses the stored subtitle and iconUrl rather than the text currently on screen.
     * For example, after setItemAttri("new", "") a call with true hides the detail.
     */
    public void setDetailVisible(boolean visible) {
        if (detailArea != null && subtitleView != null
                && appIconView != null) {
            if (visible && !TextUtils.isEmpty(subtitle) && !TextUtils.isEmpty(iconUrl)){
                VisibilityUtils.setVisibility(detailArea, View.VISIBLE);
                VisibilityUtils.setVisibility(appIconView, View.VISIBLE);
                VisibilityUtils.setVisibility(subtitleView, View.VISIBLE);
            } else {
                VisibilityUtils.setVisibility(detailArea, View.GONE);
                VisibilityUtils.setVisibility(appIconView, View.GONE);
                VisibilityUtils.setVisibility(subtitleView, View.GONE);
            }
        }
    }

    /**
     * Only the stored fields change; the views are not updated here. The new values take effect at
     * the next setDetailVisible, and a later setData overwrites them.
     */
    public void setItemAttri(String subtitle, String iconUrl){
        this.iconUrl = iconUrl;
        this.subtitle = subtitle;
    }
}
