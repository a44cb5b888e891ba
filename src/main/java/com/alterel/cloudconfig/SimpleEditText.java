package com.alterel.cloudconfig;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text box of a pop-up window's item.
 */
public class SimpleEditText extends EditText {

    /**
     * Having only the attrs constructor, it is made by layout inflation.
     */
    public SimpleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
