/*
 * Picks a notification-bar theme, each constant pairing a layout resource with an icon colour and
 * a text colour given as hex strings. Callers read these three values through the getters once a
 * theme is chosen. The static selectors decide from the device rather than from stored state.
 * parseOrdinal walks an ordered chain of ROM, brand, SDK and night-mode checks and returns the
 * first match. getProblemStateStyle chooses only between the two problem-state variants.
 */
package com.alterel.ui.notificationtools.util;

import android.os.Build;
import android.support.annotation.RequiresApi;

import com.alterel.hpsharelib.base.util.system.PhoneModelUtils;
import com.yh.android.speed.R;

/**
 * 通知栏主题
 */
public enum NotificationToolTheme {

    /**
     * 黑色主题
     */
    BLACK(R.layout.ju, "#d4d4d4", "#d4d4d4"),
    /**
     * 白色主题
     */
    WHITE(R.layout.k0, "#333333", "#333333"),
    /**
     * 华为荣耀4.4样式（类似emui3.0+），与EMUI一样用统一样式的效果图
     */
    HONOR19(R.layout.jv, "#000000", "#000000"),
    /**
     * emui样式
     */
    EMUI(R.layout.jv, "#ffffff", "#ffffff"),
    /**
     * emui特殊机型，与EMUI一样用统一样式的效果图
     */
    EMUISPECIALPHONE(R.layout.jv, "#000000", "#000000"),
    /**
     * funtouch 4.0
     */
    FUNTOUCH40(R.layout.jv, "#000000", "#000000"),
    /**
     * 存在问题项的黑色主题
     */
    PROBLEM_STATE_BLACK(R.layout.jx, "#d4d4d4", "#d4d4d4"),
    /**
     * 存在问题项的白色主题
     */
    PROBLEM_STATE_WHITE(R.layout.jy, "#333333", "#333333");

    /**
     * 默认样式
     */
    private static final NotificationToolTheme DEFAULT_THEME = NotificationToolTheme.BLACK;

    /**
     * Layout resource inflated for this theme; several constants share one layout and differ only
     * in colours, or not at all.
     */
    private int     mLayoutId;
    private String  mIconColor;     //图标颜色
    private String  mFontColor;     //文字颜色

    NotificationToolTheme(int layoutId, String iconColor, String fontColor) {
        mLayoutId = layoutId;
        mIconColor = iconColor;
        mFontColor = fontColor;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public String getIconColor() {
        return mIconColor;
    }

    public String getFontColor() {
        return mFontColor;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static NotificationToolTheme getProblemStateStyle() {
        // The white variant is chosen only when both RomFeatureUtils checks return false; any
        // other combination gives the black one.
        boolean whiteTheme = !RomFeatureUtils.isNotFlymeRom() && !RomFeatureUtils.isNotFlymeBrand();
        return (whiteTheme) ? PROBLEM_STATE_WHITE : PROBLEM_STATE_BLACK;
    }

    public static NotificationToolTheme parseOrdinal(int ordinal, NotificationToolTheme defaultTheme) {
        // The checks run top to bottom and the first match wins, so an EMUI 3+ device running
        // exactly KitKat on a board named honor (any case) gets HONOR19 before the broader EMUI
        // check can claim it.
        if (PhoneModelUtils.isEMUIAbove3() && isHonorBoard() && Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            return HONOR19;
        } else if (PhoneModelUtils.isEmuiSpecialPhone()) {
            return EMUISPECIALPHONE;
        } else if (PhoneModelUtils.isEMUIAbove3() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return EMUI;
        } else if (PhoneModelUtils.isEqualFunTouchOS(4, 0)) {
            return FUNTOUCH40;
        } else if (ColorThemeUtils.isNightMode()) {
            return WHITE;
        } else {
            boolean whiteTheme = !RomFeatureUtils.isNotFlymeRom() && !RomFeatureUtils.isNotFlymeBrand();
            return whiteTheme ? WHITE : BLACK;
        }

    }

    public static NotificationToolTheme parseOrdinal(int ordinal) {
        return parseOrdinal(ordinal, DEFAULT_THEME);
    }

    public static final String  BRAND_HONOR  = "honor";

    private static boolean isHonorBoard() {
        return BRAND_HONOR.equalsIgnoreCase(Build.BOARD);
    }
}
