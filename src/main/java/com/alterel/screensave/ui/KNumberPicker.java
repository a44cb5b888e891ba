package com.alterel.screensave.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Locale;

/**
 * A number picker for an hour or a minute, showing its numbers with two digits.
 */
public class KNumberPicker extends NumberPicker {

    public KNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The formatter changes only the shown text; getValue still gives the plain int.
        setFormatter(new Formatter() {
            @Override
            public String format(int value) {
                return twoDigits(value);
            }
        });
    }

    /** The current value as shown, e.g. "07". */
    public String getDisplayValue() {
        return twoDigits(getValue());
    }

    static String twoDigits(int value) {
        // Locale.US keeps ASCII digits in any device language: 7 gives "07", 123 gives "123".
        return String.format(Locale.US, "%02d", value);
    }
}
