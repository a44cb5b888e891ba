package com.ixvatra.security.newmain.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An entry of the main screen: icon, title and a line of text, grey when all is well and red
 * when it needs the user.
 */
public class EntryCard extends LinearLayout {
    private final ImageView iconView;
    private final TextView titleView;
    private final TextView textView;

    public EntryCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made in code and added in this order: icon, title, text.
        iconView = new ImageView(context);
        titleView = new TextView(context);
        textView = new TextView(context);
        addView(iconView);
        addView(titleView);
        addView(textView);
    }

    public void setContent(int iconRes, String title, String text, boolean normal) {
        iconView.setImageResource(iconRes);
        titleView.setText(title);
        textView.setText(text);
        // Both colours are opaque; only the text line changes colour, while the title keeps its
        // own.
        textView.setTextColor(normal ? 0xFF999999 : 0xFFE5493C);
    }

    /** Its details are open. */
    public boolean isExpanded() {
        // The expanded state is the view's selected state, so setSelected opens and closes the
        // details.
        return isSelected();
    }
}
