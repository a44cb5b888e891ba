package com.ixvatra.security.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The strip below the main screen's title bar, the part of the header that stays when the
 * header folds. It moves up with the header when a tip card folds away.
 */
public class MainBtnRelativeLayout extends RelativeLayout {

    public MainBtnRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Back to its place. */
    public void restore() {
        // Jumps back at once, with no animation.
        setTranslationY(0f);
    }

    /** Up by the distance the header moves when it collapses (22.5 dp). */
    public void shrink() {
        // At density 2.0 this is 45 px up, over 100 ms.
        animate().translationY(-22.5f * getResources().getDisplayMetrics().density).setDuration(100L).start();
    }
}
