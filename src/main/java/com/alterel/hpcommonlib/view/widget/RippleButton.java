package com.alterel.hpcommonlib.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * A button with a ripple on touch. A layout or the caller gives its background; setStyle picks
 * one of the plain rounded looks below.
 */
public class RippleButton extends Button {
    public static final byte STYLE_GREEN = 0;
    public static final byte STYLE_BLUE = 1;
    public static final byte STYLE_RED = 2;
    public static final byte STYLE_WHITE = 3;

    /**
     * Rows are indexed by the STYLE_ constants, so the row order must match their values.
     */
    private static final int[][] STYLE_COLORS = {
            // fill, pressed fill, text
            {0xFF3BB54A, 0xFF2E9A3C, Color.WHITE},
            {0xFF2F6BD6, 0xFF2458B4, Color.WHITE},
            {0xFFDC4439, 0xFFB9362D, Color.WHITE},
            {Color.WHITE, 0xFFE6E6E6, 0xFF2F6BD6},
    };

    public RippleButton(Context context) {
        super(context);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setStyle(byte style) {
        // A style out of range falls back to the green row instead of throwing.
        int[] colors = STYLE_COLORS[style >= 0 && style < STYLE_COLORS.length ? style : STYLE_GREEN];
        // 4 dp in pixels, e.g. 12 px at density 3.
        float radius = 4 * getResources().getDisplayMetrics().density;
        GradientDrawable fill = new GradientDrawable();
        fill.setCornerRadius(radius);
        fill.setColor(colors[0]);
        Drawable background;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With a null mask the ripple, in the pressed colour, is clipped to the fill's rounded
            // shape.
            background = new RippleDrawable(ColorStateList.valueOf(colors[1]), fill, null);
        } else {
            // Before API 21 there is no ripple, so the pressed look is a second rounded shape in
            // the pressed colour.
            GradientDrawable pressed = new GradientDrawable();
            pressed.setCornerRadius(radius);
            pressed.setColor(colors[1]);
            StateListDrawable states = new StateListDrawable();
            states.addState(new int[] {android.R.attr.state_pressed}, pressed);
            // The empty state set matches any state and StateListDrawable takes the first match,
            // so this must come after the pressed state.
            states.addState(new int[0], fill);
            background = states;
        }
        setBackgroundDrawable(background);
        // Replaces any text colour the layout set.
        setTextColor(colors[2]);
    }

    /** colorResId: a colour or colour-selector resource. */
    public void setTextColorResourse(int colorResId) {
        setTextColor(getResources().getColorStateList(colorResId));
    }
}
