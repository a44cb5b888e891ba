/*
 * Renders one bottom-tab item whose selection state is a progress value from 0 to 1. setProgress
 * cross-fades the normal and selected icons and blends the label colour from a fixed grey toward
 * the theme colour. The constructor inflates the layout, reads the theme colour from the skin
 * config when that skin is on and from resources otherwise, then starts at progress 0. A separate
 * icon view can be popped in with a scale pulse and, together with the badge view, tells callers
 * whether the item shows a marker.
 */
package com.ixvatra.security.newmain;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.base.util.ui.ViewUtils;
import com.alterel.hpsharelib.base.util.HostHelper;
import com.ixvatra.security.newmain.doubleleven.DoubleElevenSkinConfig;
import com.yh.android.speed.R;

public class MainTabItemView extends RelativeLayout {
    /**
     * Unselected label colour as red, green and blue components, each 192.
     */
    public static final int[] NORMAL_COLOR = {0xC0, 0xC0, 0xC0};

    TextView label;
    ImageView icon;
    TextView badge;

    ImageView normalIcon;
    ImageView selectedIcon;

    /**
     * Static, so every item shares one theme colour; each new item overwrites it in its
     * constructor.
     */
    public static final int[] currentColor = new int[3];

    public MainTabItemView(Context context) {
        this(context, null);
    }

    public MainTabItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // 默认屏幕底部tab 的 主题色
        int defaultTabColor = DoubleElevenSkinConfig.isSkinEnabled() ? DoubleElevenSkinConfig.getColor("skin_tabcolor") :
                getContext().getResources().getColor(R.color.cm_skin_main_page_bottom_tab);
        updateColor(defaultTabColor);
        progress = 0;
    }

    private float progress;

    public void setProgress(float progress) {
        selectedIcon.setAlpha(progress);
        normalIcon.setAlpha(1.0f - progress);
        // Each channel is interpolated linearly. With theme colour (0, 128, 255) and progress 0.5,
        // red is 192 + (0 - 192) * 0.5 = 96, green is 160, and blue is 223.5, cut to 223 by the
        // int cast.
        int color = Color.argb(
                255,
                (int) (NORMAL_COLOR[0] + (currentColor[0] - NORMAL_COLOR[0])
                        * progress),
                (int) (NORMAL_COLOR[1] + (currentColor[1] - NORMAL_COLOR[1])
                        * progress),
                (int) (NORMAL_COLOR[2] + (currentColor[2] - NORMAL_COLOR[2])
                        * progress)
        );
        label.setTextColor(color);
        this.progress = progress;
    }

    private void initViews() {
        // Any inflation failure, including Errors, is rethrown unchecked, so construction fails
        // rather than continuing with null child views.
        try {
            LayoutInflater.from(getContext()).inflate(R.layout.i2, this);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
        label = (TextView) findViewById(R.id.a05);
        icon = (ImageView) findViewById(R.id.a9r);
        normalIcon = (ImageView) findViewById(R.id.a9p);
        selectedIcon = (ImageView) findViewById(R.id.a9q);
        badge = (TextView) findViewById(R.id.a0i);

        setGravity(Gravity.CENTER);
    }

    private void updateColor(int color) {
        currentColor[0] = Color.red(color);
        currentColor[1] = Color.green(color);
        currentColor[2] = Color.blue(color);
    }

    public void setButtonImgText(Drawable img, int id) {
        if (null != img) {
            normalIcon.setImageDrawable(img);
        }
        label.setText(id);
    }

    public void setButtonImgTextSelected(@DrawableRes int resId){
        // -1 is the value MainTabView.getSelectedIconRes returns for an unmatched tab; such calls
        // leave the selected icon unchanged.
        if(resId != -1){
            Drawable img = HostHelper.getAppContext().getResources().getDrawable(resId);
            setButtonImgTextSelected(img);
        }
    }

    public void setButtonImgTextSelected(Drawable img) {
        if (null != img) {
            selectedIcon.setImageDrawable(img);
        }
    }

    public void setButtonText(int resId) {
        label.setText(resId);
    }

    public void setButtonText(String text) {
        label.setText(text);
    }


    public void showIconWithAnimation() {
        ViewUtils.setVisibility(icon, View.VISIBLE);
        animateIcon();

    }

    public void animateIcon() {
        // Scales from 1.0 up to 1.4 and back over 1500 ms. A repeat count of 1 plays the pulse
        // twice, and the X and Y animators are started together.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(icon, "scaleX", 1.0f, 1.4f, 01.f).setDuration(1500);
        scaleXAnimator.setRepeatCount(1);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(icon, "scaleY", 1.0f, 1.4f, 01.f).setDuration(1500);
        scaleYAnimator.setRepeatCount(1);
        scaleXAnimator.start();
        scaleYAnimator.start();

    }

    public boolean hasVisibleBadge() {
        // True when either the pulsing icon or the badge is visible; MainTabView relies on this to
        // decide whether tab clicks are accepted.
        return icon.getVisibility() == View.VISIBLE || badge.getVisibility() == View.VISIBLE;
    }

    public void hideIcon() {
        ViewUtils.setVisibility(icon, View.GONE);
    }

    public void hideBadge() {
        ViewUtils.setVisibility(badge, View.GONE);
    }

    public void resetProgress() {
        this.setProgress(0);
    }

    public void setSelected() {
        this.setProgress(1);
    }
}
