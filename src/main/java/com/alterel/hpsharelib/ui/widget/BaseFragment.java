package com.alterel.hpsharelib.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import client.core.model.Event;

/**
 * Base of the app's pages: a title for a tab strip and the event bus's events, which the host
 * screen hands on.
 */
public class BaseFragment extends Fragment {

    /** The host screen's title unless a page names its own. */
    public CharSequence getTitle() {
        Activity activity = getActivity();
        // Null while the fragment is not attached to an activity.
        return activity != null ? activity.getTitle() : null;
    }

    public Activity getActivityContext() {
        return getActivity();
    }

    /**
     * Does nothing here; pages override it to react to events.
     */
    public void onEventInUiThread(Event event) {
    }

    /** The host screen got a new intent. */
    public void handleNewIntent(Intent intent) {
    }
}
