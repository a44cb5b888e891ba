package com.ixvatra.security.splash.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.cmcm.ad.data.dataProvider.adlogic.AdLogicDispatcher;

/**
 * The banner splash ad of an ad platform: made for its container, it asks the ad SDK for the
 * ad at once; the listener hears the answer.
 */
public class SplashPlatformView {

    public SplashPlatformView(Activity activity, FrameLayout container, AdLogicDispatcher.AdListener listener) {
        // The activity and container are not used; constructing the object starts the request.
        AdLogicDispatcher.dispatch(listener);
    }
}
