package com.alterel.weather.sdk.news;

import android.view.KeyEvent;
import android.view.View;

/**
 * The menu and back keys close the open menu.
 */
class PopupKeyListener implements View.OnKeyListener {
    final NewsWebActivity activity;

    PopupKeyListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key up only, so each press closes the menu once; other keys, or no open menu,
        // return false and pass on.
        if ((keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_UP && activity.menuPopup != null
                && activity.menuPopup.isShowing()) {
            activity.menuPopup.dismiss();
            return true;
        }
        return false;
    }
}
