package com.alterel.ui.app.utils;

import android.view.View;

import com.alterel.base.util.ui.ViewUtils;

/**
 * {@link ViewUtils} under the name the find rows call it by.
 */
public class VisibilityUtils {

    /**
     * Passes the value through unchanged: View.VISIBLE, INVISIBLE or GONE.
     */
    public static void setVisibility(View view, int visibility) {
        ViewUtils.setVisibility(view, visibility);
    }
}
