package com.alterel.weather.sdk.news;

import android.view.View;

/**
 * The ⋮ button opens or closes the page's menu.
 */
class MenuButtonClickListener implements View.OnClickListener {
    final NewsWebActivity activity;

    MenuButtonClickListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A toggle, so a second tap closes the menu it opened.
        activity.toggleMenuPopup();
    }
}
