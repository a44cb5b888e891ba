package com.ixvatra.security.newmain;

import com.cm.plugincluster.newmain.CmLiteIconFontDef;

/**
 * A tool of the tools tab: its id, title (a custom one wins), icon glyph on a coloured circle,
 * whether its "new" badge is hidden and whether it shows a count.
 */
public class ToolBean {
    private final int toolId;
    private final CharSequence title;
    /**
     * Null when the cloud sets no title.
     */
    private final String customTitle;
    /**
     * Null for tools drawn without a glyph.
     */
    private final CmLiteIconFontDef icon;
    /**
     * An ARGB colour; 0xFF in the top byte makes it opaque.
     */
    private final int iconBgColor;
    /**
     * Fixed at creation; opening the tool later does not change it.
     */
    private final boolean badgeHidden;
    private final boolean countShown;

    public ToolBean(int toolId, CharSequence title, String customTitle, CmLiteIconFontDef icon,
            int iconBgColor, boolean badgeHidden, boolean countShown) {
        this.toolId = toolId;
        this.title = title;
        this.customTitle = customTitle;
        this.icon = icon;
        this.iconBgColor = iconBgColor;
        this.badgeHidden = badgeHidden;
        this.countShown = countShown;
    }

    public int getToolId() {
        return toolId;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public CmLiteIconFontDef getIcon() {
        return icon;
    }

    public int getIconBgColor() {
        return iconBgColor;
    }

    public boolean isBadgeHidden() {
        return badgeHidden;
    }

    public boolean isCountShown() {
        return countShown;
    }
}
