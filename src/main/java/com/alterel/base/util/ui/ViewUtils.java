package com.alterel.base.util.ui;

import android.view.View;

/**
 * Visibility changes that skip a missing view and leave an unchanged one alone.
 */
public class ViewUtils {

    public static void setVisibility(View view, int visibility) {
        // A null view is skipped, and a view already in that state gets no call.
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Same as setVisibility.
     */
    public static void setViewVisibility(View view, int visibility) {
        setVisibility(view, visibility);
    }
}
