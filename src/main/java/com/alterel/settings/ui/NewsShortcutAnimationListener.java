/*
 * When an animation in the shortcut guide activity ends, swaps the shortcut button out for the tip
 * text; start and repeat events are ignored.
 */
package com.alterel.settings.ui;

import android.view.View;
import android.view.animation.Animation;

import com.yh.android.speed.R;

class NewsShortcutAnimationListener implements Animation.AnimationListener {

    final NewsShortcutGuideActivity activity;

    NewsShortcutAnimationListener(final NewsShortcutGuideActivity act) {
        activity = act;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The button is both hidden and disabled so it no longer takes clicks once the tip is
        // showing.
        activity.shortcutButton.setVisibility(View.GONE);
        activity.shortcutButton.setEnabled(false);
        // The tip animation starts before the view is made visible and given its text, all in the
        // same callback.
        activity.tipText.startAnimation(activity.tipAnimation);
        activity.tipText.setVisibility(View.VISIBLE);
        activity.tipText.setText(R.string.doy);
    }

}
