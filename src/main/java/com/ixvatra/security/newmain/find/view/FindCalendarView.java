/*
 * Draws the calendar card. The day of month appears as two digit images drawn from icon-font
 * glyphs, with the lunar text, guide and tip text, optional images, a highlight and two badges.
 * One inflated layout holds both the long and the short card groups. The two-argument setters
 * write to the long-card views with a parsed color. Of the one-argument setters, setGuide picks
 * its view from useType and setTip always writes the short view. setDay narrows the day container
 * to 35dp for single digits and restores the layout width saved in init for two digits.
 */
package com.ixvatra.security.newmain.find.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.base.util.ui.RectClickRelativeLayout;
import com.alterel.hpsharelib.base.util.system.DeviceUtils;
import com.cm.plugincluster.newmain.CmLiteIconFontDef;
import com.ixvatra.security.util.IconFontUtil;
import com.yh.android.speed.R;

/**
 * 日历项视图
 */

public class FindCalendarView extends RectClickRelativeLayout {
    //数字0-9对应的图标
    private CmLiteIconFontDef[] numberIcons = {
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_ZERO,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_ONE,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_TWO,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_THREE,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_FOUR,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_FIVE,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_SIX,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_SEVEN,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_EIGHT,
            CmLiteIconFontDef.CM_LITE_FIND_CALENDAR_NUMBER_NINE};

    /**
     * Besides the group visibility, this flag decides which view the one-argument setGuide writes
     * to.
     */
    private boolean useType = false;  //长卡片-true;短卡片-false
    /** The day container's width in the layout, for two-digit days. */
    private int dayWidth;

    public FindCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FindCalendarView(Context context) {
        this(context, null);
    }

    /**
     * dayWidth is read right after inflation, before any setDay can narrow the container. Reading
     * it later could capture 35dp instead of the layout width.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.dx, this);
        setBackgroundResource(R.drawable.rd);
        dayWidth = findViewById(R.id.xd).getLayoutParams().width;
    }

    /**
     * 设置使用长日历卡片还是短卡片
     * @param use true使用长卡片，false短卡片
     */
    public void setUseType(boolean use) {
        // This call only makes one group visible. The other group keeps whatever visibility the
        // layout or an earlier call gave it.
        useType = use;
        if (useType) { //长卡片
            findViewById(R.id.xm).setVisibility(VISIBLE);
        } else { //短卡片
            findViewById(R.id.xi).setVisibility(VISIBLE);
        }
    }

    /**
     * 显示今天是几号
     *
     * @param day 日期
     */
    public void setDay(int day) {
        ImageView dayImage1 = (ImageView) findViewById(R.id.xe);
        ImageView dayImage2 = (ImageView) findViewById(R.id.xf);
        // For example, day 25 gives tens 2 and units 5, while day 7 gives tens 0, which hides the
        // tens image and narrows the container.
        int number1 = day / 10;
        int number2 = day % 10;

        // A leading 0 is not drawn; the tens image is hidden and the container narrowed to 35dp.
        // A two-digit day shows the image again at the layout's width.
        if (number1 > 0 && number1 <= 3) {
            // Each digit image is rendered from the matching numberIcons entry's glyph text, color
            // and size.
            dayImage1.setImageDrawable(IconFontUtil.getIconDrawable(getContext(),
                    numberIcons[number1].getText(),
                    numberIcons[number1].getTextColor(),
                    numberIcons[number1].getTextSize()));
            showTensDigit(dayImage1);
        } else {
            dayImage1.setVisibility(View.GONE);

            RelativeLayout view1 = (RelativeLayout) findViewById(R.id.xd);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
            params1.width = DeviceUtils.dip2px(getContext(), 35.0F);
            view1.setLayoutParams(params1);
        }

        // For a day from 0 up this is always true. Java's remainder of a negative day is negative,
        // so for example day -3 hides the units image.
        if (number2 >= 0 && number2 <= 9) {
            dayImage2.setImageDrawable(IconFontUtil.getIconDrawable(getContext(),
                    numberIcons[number2].getText(),
                    numberIcons[number2].getTextColor(),
                    numberIcons[number2].getTextSize()));
        } else {
            dayImage2.setVisibility(View.GONE);
        }
    }

    /**
     * 显示今天是几号
     *
     * @param day 日期
     * @param colorValue 颜色字符串
     */
    public void setDay(int day, String colorValue) {
        // Splits the day the same way as setDay(int), but colors both digits with colorValue. That
        // string must be accepted by Color.parseColor, which throws IllegalArgumentException
        // otherwise.
        ImageView dayImage1 = (ImageView) findViewById(R.id.xe);
        ImageView dayImage2 = (ImageView) findViewById(R.id.xf);
        int number1 = day / 10;
        int number2 = day % 10;

        if (number1 > 0 && number1 <= 3) {
            dayImage1.setImageDrawable(IconFontUtil.getIconDrawable(getContext(),
                    numberIcons[number1].getText(),
                    Color.parseColor(colorValue),
                    numberIcons[number1].getTextSize()));
            showTensDigit(dayImage1);
        } else {
            dayImage1.setVisibility(View.GONE);

            RelativeLayout view1 = (RelativeLayout) findViewById(R.id.xd);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
            params1.width = DeviceUtils.dip2px(getContext(), 35.0F);
            view1.setLayoutParams(params1);
        }

        if (number2 >= 0 && number2 <= 9) {
            dayImage2.setImageDrawable(IconFontUtil.getIconDrawable(getContext(),
                    numberIcons[number2].getText(),
                    Color.parseColor(colorValue),
                    numberIcons[number2].getTextSize()));
        } else {
            dayImage2.setVisibility(View.GONE);
        }
    }

    /**
     * Undoes the 35dp narrowing, so a reused view that goes from day 7 to day 12 shows its tens
     * digit at the original width.
     */
    private void showTensDigit(ImageView dayImage1) {
        dayImage1.setVisibility(View.VISIBLE);
        RelativeLayout view1 = (RelativeLayout) findViewById(R.id.xd);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        params1.width = dayWidth;
        view1.setLayoutParams(params1);
    }

    /**
     * 设置阴历（农历）
     *
     * @param text 农历文字
     */
    public void setTheLunarCalendar(String text) {
        TextView theLunarCalendar = (TextView) findViewById(R.id.xg);
        theLunarCalendar.setText(text);
    }

    /**
     * 设置阴历（农历）
     *
     * @param text 农历文字
     * @param colorValue 颜色字符串
     */
    public void setTheLunarCalendar(String text, String colorValue) {
        // colorValue is parsed with Color.parseColor and must be a valid color string.
        TextView theLunarCalendar = (TextView) findViewById(R.id.xg);
        theLunarCalendar.setText(text);
        theLunarCalendar.setTextColor(Color.parseColor(colorValue));
    }

    /**
     * 设置引导语
     *
     * @param text 引导语
     */
    public void setGuide(String text) {
        // The target view depends on useType, so setUseType must run first to reach the intended
        // group.
        TextView guide;
        if (useType) {
            guide = (TextView) findViewById(R.id.xo);
        } else {
            guide = (TextView) findViewById(R.id.xj);
        }
        guide.setText(text);
    }

    /**
     * 设置引导语
     *
     * @param text 引导语
     * @param colorValue 颜色字符串
     */
    public void setGuide(String text, String colorValue) {
        // Always writes the long-card guide whatever useType is. An empty color keeps the view's
        // current color.
        TextView guide = (TextView) findViewById(R.id.xo);
        if (!TextUtils.isEmpty(colorValue)) {
            guide.setTextColor(Color.parseColor(colorValue));
        }
        guide.setText(text);
    }

    /**
     * 设置提示语
     *
     * @param text 提示语
     */
    public void setTip(String text) {
        // Always writes the short-card tip view, independent of useType.
        TextView tip = (TextView) findViewById(R.id.xk);
        tip.setText(text);
    }

    /**
     * 设置提示语
     *
     * @param text 提示语
     * @param colorValue 颜色字符串
     */
    public void setTip(String text, String colorValue) {
        // Always writes the long-card tip view. An empty color leaves the current text color
        // unchanged.
        TextView tip = (TextView) findViewById(R.id.xs);
        if (!TextUtils.isEmpty(colorValue)) {
            tip.setTextColor(Color.parseColor(colorValue));
        }
        tip.setText(text);
    }

    /**
     * 设置提示语的背景图
     * 如果bitmap为空则使用默认的背景图
     *
     * @param bitmap 背景图
     */
    public void setTipBg(Bitmap bitmap) {
        // The tip background is made visible even when no bitmap has loaded, and drawable c8 is
        // used in that case.
        ImageView tipBg = (ImageView) findViewById(R.id.xr);
        tipBg.setVisibility(VISIBLE);
        if (bitmap != null) {
            tipBg.setImageBitmap(bitmap);
        } else {
            tipBg.setImageResource(R.drawable.c8);
        }
    }

    /**
     * 设置长卡片样式的背景图
     * 如果bitmap为空则使用默认的背景图
     *
     * @param bitmap 背景图
     */
    public void setCalendarBg(Bitmap bitmap) {
        // The background container is shown in both cases, and drawable w6 is used when the bitmap
        // is null.
        findViewById(R.id.xb).setVisibility(VISIBLE);
        ImageView calendarBg = (ImageView) findViewById(R.id.xc);
        if (bitmap != null) {
            calendarBg.setImageBitmap(bitmap);
        } else {
            calendarBg.setImageResource(R.drawable.w6);
        }
    }

    /**
     * 设置长卡片样式的分割线颜色
     *
     * @param colorValue 颜色字符串
     */
    public void setDivisionColor(String colorValue) {
        // colorValue must be parseable by Color.parseColor.
        findViewById(R.id.xh).setBackgroundColor(Color.parseColor(colorValue));
    }

    /**
     * 隐藏长卡片样式的分割线
     */
    public void hideDivision() {
        findViewById(R.id.xh).setVisibility(GONE);
    }

    /**
     * 显示高亮提示
     */
    public void showHighlight() {
        ImageView imgView = (ImageView)findViewById(R.id.xp);
        imgView.setVisibility(VISIBLE);
    }

    /**
     * 隐藏高亮提示
     */
    public void hideHighlight() {
        ImageView imgView = (ImageView)findViewById(R.id.xp);
        imgView.setVisibility(GONE);
    }

    /**
     * 设置长卡片右侧图标
     * 如果bitmap为空则使用默认图标
     * @param bitmap 图标
     */
    public void setRightIcon(Bitmap bitmap) {
        // The icon is made visible even without a bitmap, and drawable a00 is used in that case.
        ImageView rightIcon = (ImageView)findViewById(R.id.xq);
        rightIcon.setVisibility(VISIBLE);
        if (bitmap != null) {
            rightIcon.setImageBitmap(bitmap);
        } else {
            rightIcon.setImageResource(R.drawable.a00);
        }
    }

    /**
     * 设置小红点、新小红点
     * @param missed 小红点是否显示
     * @param filled 新小红点是否显示
     */
    public void setBadgeVisibility(boolean missed, boolean filled) {
        // This method only shows badges. Passing false leaves a badge in whatever state it already
        // had.
        if (missed) {  //小红点
            findViewById(R.id.xt).setVisibility(VISIBLE);
        }
        if (filled) {  //新小红点
            findViewById(R.id.xu).setVisibility(VISIBLE);
        }
    }
}
