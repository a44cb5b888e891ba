package com.alterel.weather.sdk.news;

import com.alterel.hpsharelib.base.activity.EventBasedActivity;

/**
 * The menu key of a phone with a smart bar opens or closes the page's menu.
 */
class SmartBarMenuListener implements EventBasedActivity.ToggleMenuListener {
    final NewsWebActivity activity;

    SmartBarMenuListener(NewsWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onToggleMenu() {
        // The same toggle as the ⋮ button, so both keep the menu in step.
        activity.toggleMenuPopup();
    }
}
