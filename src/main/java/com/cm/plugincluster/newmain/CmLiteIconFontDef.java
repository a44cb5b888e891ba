package com.cm.plugincluster.newmain;

/**
 * The main screen's icon glyphs: each is a text drawn as an icon, with its colour and size (dp).
 */
public enum CmLiteIconFontDef {
    /**
     * Ordinals 0 to 9 match the digit each of these entries shows.
     */
    CM_LITE_FIND_CALENDAR_NUMBER_ZERO("0"),
    CM_LITE_FIND_CALENDAR_NUMBER_ONE("1"),
    CM_LITE_FIND_CALENDAR_NUMBER_TWO("2"),
    CM_LITE_FIND_CALENDAR_NUMBER_THREE("3"),
    CM_LITE_FIND_CALENDAR_NUMBER_FOUR("4"),
    CM_LITE_FIND_CALENDAR_NUMBER_FIVE("5"),
    CM_LITE_FIND_CALENDAR_NUMBER_SIX("6"),
    CM_LITE_FIND_CALENDAR_NUMBER_SEVEN("7"),
    CM_LITE_FIND_CALENDAR_NUMBER_EIGHT("8"),
    CM_LITE_FIND_CALENDAR_NUMBER_NINE("9"),
    // The tools tab's tools
    CM_LITE_TOOL_JUNK("清", 0xFFFFFFFF, 22),
    CM_LITE_TOOL_BOOST("速", 0xFFFFFFFF, 22),
    CM_LITE_TOOL_COOLER("温", 0xFFFFFFFF, 22),
    CM_LITE_TOOL_SECURITY("安", 0xFFFFFFFF, 22),
    CM_LITE_TOOL_WECHAT("微", 0xFFFFFFFF, 22),
    CM_LITE_TOOL_NOTIFICATION("通", 0xFFFFFFFF, 22),
    CM_LITE_TOOL_APP_MANAGER("软", 0xFFFFFFFF, 22),
    CM_LITE_TOOL_SPACE("空", 0xFFFFFFFF, 22);

    private final String text;
    /**
     * An ARGB int with full alpha (0xFF...).
     */
    private final int textColor;
    /**
     * In dp, as the type comment says; convert it before passing it to pixel APIs.
     */
    private final int textSize;

    /**
     * Calendar digits are blue 0xFF2F6BD6 at 30 dp, where the tools are white at 22 dp.
     */
    CmLiteIconFontDef(String text) {
        this(text, 0xFF2F6BD6, 30);
    }

    CmLiteIconFontDef(String text, int textColor, int textSize) {
        this.text = text;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }
}
