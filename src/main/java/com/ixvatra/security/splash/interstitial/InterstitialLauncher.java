package com.ixvatra.security.splash.interstitial;

import android.app.Activity;
import android.widget.FrameLayout;

import com.cmcm.ad.data.dataProvider.adlogic.AdLogicDispatcher;

/**
 * Asks the ad SDK for an interstitial splash ad; the listener hears the answer.
 */
public class InterstitialLauncher {

    public static void launch(Activity activity, FrameLayout container, AdLogicDispatcher.AdListener listener) {
        // The same request as the banner view; the activity and container are not used.
        AdLogicDispatcher.dispatch(listener);
    }
}
