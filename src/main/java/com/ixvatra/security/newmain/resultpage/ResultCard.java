package com.ixvatra.security.newmain.resultpage;

import android.content.Context;

/**
 * A card of the main list: an icon, a title, a summary of the state it tells of, a button, and
 * a red dot when the state needs the user.
 */
public abstract class ResultCard {

    /** Hears of what is done with a card. */
    public interface ResultCardListener {
        /** The card was tapped. */
        void onCardClick(ResultCard card);
    }

    /**
     * Subclasses set cardType and mRedDot; this class only reads them.
     */
    protected Context mContext;
    /**
     * 0 until a subclass sets it.
     */
    protected int cardType;
    protected boolean mRedDot;
    private String title;
    private CharSequence summary;
    private String buttonText;
    /**
     * A drawable resource id; 0 until set.
     */
    private int icon;
    /**
     * May stay null; a tap then only reports the click.
     */
    private ResultCardListener listener;

    public ResultCard(Context context) {
        mContext = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSummary(CharSequence summary) {
        this.summary = summary;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setListener(ResultCardListener listener) {
        this.listener = listener;
    }

    public String getTitle() {
        return title;
    }

    public CharSequence getSummary() {
        return summary;
    }

    public String getButtonText() {
        return buttonText;
    }

    public int getIcon() {
        return icon;
    }

    /** The state needs the user. */
    public boolean hasRedDot() {
        return mRedDot;
    }

    public int getCardType() {
        return cardType;
    }

    public ResultCardListener getListener() {
        return listener;
    }

    /** Reads the state again; cards with a fixed text keep it. */
    public void refresh() {
    }

    /** Reports a click on the card. */
    public abstract void reportClick();
}
