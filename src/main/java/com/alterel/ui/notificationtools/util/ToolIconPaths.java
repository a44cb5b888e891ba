package com.alterel.ui.notificationtools.util;

/**
 * The icons of the toolbar tiles, by drawable name; each is drawn in the theme's colour.
 */
public class ToolIconPaths {
    /**
     * These are drawable names for BaseToolItem.getIconPath, not file paths; the file name adds
     * the colour.
     */
    private static final ToolIconPaths INSTANCE = new ToolIconPaths();

    public final String flagIcon = "nt_flag";
    public final String junkIcon = "nt_junk";
    public final String guideIcon = "nt_guide";
    public final String weChatIcon = "nt_wechat";

    public static ToolIconPaths getInstance() {
        return INSTANCE;
    }
}
