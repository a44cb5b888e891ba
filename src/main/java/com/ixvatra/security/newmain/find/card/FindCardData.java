package com.ixvatra.security.newmain.find.card;

/**
 * What the cloud gives the find tab's calendar card: its layout (1: icon on the right, else a
 * background picture), pictures, text colour ("#rrggbb") and texts.
 */
public class FindCardData {
    public int layoutType;
    public String rightIconUrl;
    public String calendarBgUrl;
    public String tipBgUrl;
    public String textColor;
    public String guideText;
    public String tipText;
    public String shortGuideText;
    public String shortTipText;
}
