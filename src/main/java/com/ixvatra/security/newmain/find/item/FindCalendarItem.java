/*
 * Builds the calendar card in the find list. createView reuses or creates a FindCalendarView and
 * fills it with today's day of month and lunar text from the default time zone. It then picks one
 * of three fillings: built-in strings when there is no card data, the long style, or the short
 * style. loadImages starts image requests chosen by cardData.layoutType. createView reads whatever
 * rightIcon, calendarBg and tipBg hold at that moment, and the view falls back to default
 * drawables when they are null. The highlighted flag outlives each rebuilt view, so highlight and
 * unhighlight keep the card consistent across rebuilds.
 */
package com.ixvatra.security.newmain.find.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.android.volley.toolbox.ImageLoader;
import com.alterel.bitmapcache.MyVolley;
import com.ixvatra.security.newmain.find.card.FindCardData;
import com.ixvatra.security.newmain.find.host.FindItemHost;
import com.ixvatra.security.newmain.find.lunar.LunarCalendar;
import com.ixvatra.security.newmain.find.view.FindCalendarView;
import com.yh.android.speed.R;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日历项
 */

public class FindCalendarItem extends FindItem {

    /**
     * The view from the most recent createView call; it is null until then, so highlight and
     * unhighlight before the first build change only the flag.
     */
    private FindCalendarView calendarView;

    private boolean highlighted = false;   //是否显示高亮提示
    private boolean useType = false;   //是否使用长卡片样式

    private FindCardData cardData;

    FindItemHost host;

    /**
     * Stores the arguments in the inherited context, position and index fields; card data and
     * style are supplied later through the setters.
     */
    public FindCalendarItem(Context ctx, int pos, FindItemHost hst, int idx) {
        context = ctx;
        position = pos;
        host = hst;
        index = idx;
    }

    //添加Card数据
    public void setCardData(FindCardData data) {
        cardData = data;
    }

    //设置日历样式类型
    public void setUseType(boolean isLong) {
        useType = isLong;
    }

    /**
     * Does nothing until setCardData has supplied data. Layout type 1 requests only the right
     * icon, and any other type requests only the calendar background, which matches the branch in
     * createView. The tip background is requested in both cases.
     */
    public void loadImages() {
        ImageLoader imageLoader = MyVolley.getInstance().getImageLoader();
        if (cardData != null) {
            if (cardData.layoutType == 1) {
                imageLoader.get(cardData.rightIconUrl, new RightIconListener(this));
            } else {
                imageLoader.get(cardData.calendarBgUrl, new CalendarBgListener(this));
            }
            imageLoader.get(cardData.tipBgUrl, new TipBgListener(this));
        }

    }

    @Override
    public View createView(View view) {

        View ret = null;
        // A null view also fails the instanceof test, so this one check covers both the null case
        // and the wrong-type case.
        if (view != null && view instanceof FindCalendarView) {
            ret = view;
        } else {
            ret = new FindCalendarView(context);
        }
        // The click listener is set again on reused views as well as new ones, so it always refers
        // to this item.
        ret.setOnClickListener(new CalendarClickListener(this));

        // The date is read at each build, so rebuilding the card on a later day shows the new day
        // and lunar text.
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());

        calendarView = (FindCalendarView) ret;
        // The style must be applied before the text setters, because the one-argument setGuide on
        // the view picks its TextView from this flag.
        calendarView.setUseType(useType);
        // The red dot is shown when the divider line is hidden, and the new-mark dot when the mark
        // is shown.
        calendarView.setBadgeVisibility(!isLineShown(), isMarkShown());
        if (cardData == null) {
            // Without card data the short style is forced whatever setUseType chose, so setGuide
            // below writes to the short guide view.
            calendarView.setUseType(false);  //无卡片数据时使用短卡片样式
            calendarView.setDay(cal.get(Calendar.DAY_OF_MONTH));
            calendarView.setTheLunarCalendar(new LunarCalendar(cal).getLunarText());
            calendarView.setGuide(context.getString(R.string.b0x));
            calendarView.setTip(context.getString(R.string.b0z));
        } else {
            if (useType) { //长卡片
                // In the long style every text takes cardData.textColor, which must be a string
                // Color.parseColor accepts, such as "#RRGGBB"; otherwise parseColor throws
                // IllegalArgumentException.
                calendarView.setDay(cal.get(Calendar.DAY_OF_MONTH), cardData.textColor);
                calendarView.setTheLunarCalendar(new LunarCalendar(cal).getLunarText(), cardData.textColor);
                if (cardData.layoutType == 1) {  //右侧图标布局
                    calendarView.setRightIcon(rightIcon);
                } else {  //背景图布局
                    calendarView.setCalendarBg(calendarBg);
                }
                calendarView.hideDivision();
                calendarView.setGuide(cardData.guideText, cardData.textColor);
                calendarView.setTip(cardData.tipText, cardData.textColor);
                calendarView.setTipBg(tipBg);
                // The stored flag is reapplied here, so a highlight set before a rebuild survives
                // on the new view.
                if (isHighlighted()) {
                    calendarView.showHighlight();
                } else {
                    calendarView.hideHighlight();
                }
            } else {  //短卡片
                // The short style uses the short texts in default colors and does not touch the
                // image views.
                calendarView.setDay(cal.get(Calendar.DAY_OF_MONTH));
                calendarView.setTheLunarCalendar(new LunarCalendar(cal).getLunarText());
                calendarView.setGuide(cardData.shortGuideText);
                calendarView.setTip(cardData.shortTipText);
            }

        }
        return ret;
    }

    /**
     * 对外接口【设置高亮提示，如有则高亮提示】
     */
    public void highlight() {
        // The flag is set before the view is touched, so a later createView also shows the
        // highlight.
        setHighlighted(true);
        if (calendarView != null) {
            calendarView.showHighlight();
        }
    }

    /**
     * 对外接口【去掉高亮提示，如有则标为未点击状态】
     */
    public void unhighlight() {
        setHighlighted(false);
        if (calendarView != null) {
            calendarView.hideHighlight();
        }
    }

    /**
     * 日历项卡片高亮提示状态
     *
     * @param isHighlight 是否正在高亮
     */
    public void setHighlighted(boolean isHighlight) {
        highlighted = isHighlight;
    }

    /**
     * 日历项卡片高亮提示状态
     *
     * @return true, 高亮未点击状态; false, 无需高亮
     */
    public boolean isHighlighted() {
        return highlighted;
    }

    //右侧图标
    Bitmap rightIcon = null;
    //左侧日历背景图
    Bitmap calendarBg = null;
    //提示背景图
    Bitmap tipBg = null;

}
