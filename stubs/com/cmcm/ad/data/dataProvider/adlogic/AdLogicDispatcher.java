/*
 * Stand-in for the ad SDK's ad request logic, which cannot be had here. It never has an ad: every
 * request is answered at once through the listener's "no ad" callback, so the caller falls back
 * to its own screen.
 */
package com.cmcm.ad.data.dataProvider.adlogic;

import android.util.Log;
import android.view.View;

public class AdLogicDispatcher {
    /** The answer when no ad could be had. */
    public static final int ERROR_NO_AD = 1;

    /** Hears the answer to an ad request. */
    public interface AdListener {
        void onAdLoaded(View adView);

        void onAdFailed(int errorCode);
    }

    public static void dispatch(AdListener listener) {
        Log.d("AdLogicDispatcher", "no ad");
        listener.onAdFailed(ERROR_NO_AD);
    }
}
