package com.alterel.weather.sdk.news;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the menu's items closes the menu.
 */
class PopupTouchListener implements View.OnTouchListener {
    final NewsWebActivity activity;

    PopupTouchListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && activity.menuPopup != null) {
            activity.menuPopup.dismiss();
        }
        // False, so the touched view still gets the event after the menu closes.
        return false;
    }
}
