package com.cm.plugincluster.ad.ui;

import android.view.View;

/**
 * The view the ad SDK builds for one ad: added to a container, then shown.
 */
public interface IAdView {

    View getView();

    /** Hears what the user does with the ad (operation 0: closed it). */
    void setAdOperatorListener(IAdOperatorListener listener);

    /** Hands a setting to the view by name, e.g. "is_touch_click". */
    void cmdCommon(String cmd, Object value);

    /**
     * The last step, after the view is in its container and the listener is set.
     */
    void show();
}
