/*
 * Stand-in for the ad SDK, which cannot be had here. It never has an ad, so every ad path falls
 * through to the app's own fallback; its reports are logged instead of being sent.
 */
package com.cmcm.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.cm.plugincluster.ad.IAd;
import com.cm.plugincluster.ad.data.IAdDataErrorMsg;
import com.cm.plugincluster.ad.data.IAdFetchListener;
import com.cm.plugincluster.ad.ui.IAdView;

public class AdSdk {
    private static final String TAG = "AdSdk";
    private static final AdSdk INSTANCE = new AdSdk();

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    /** Reports that the ad position {@code posId} was shown. */
    public void reportAdView(String posId, int type, int action, Object extra) {
        Log.d(TAG, "reportAdView pos=" + posId + " type=" + type + " action=" + action);
    }

    /** Builds the view of an ad this SDK served; it serves none, so there is no view. */
    public IAdView createAdView(Context context, IAd ad, Object style, Object extra) {
        return null;
    }

    /** Fetches an ad for {@code posId}; there is none, so the fetch ends in onAdFetchFail. */
    public void loadAd(final String posId, final IAdFetchListener listener) {
        Log.d(TAG, "loadAd pos=" + posId + ": no ad");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFetchFail(new IAdDataErrorMsg() {
                    @Override
                    public String toString() {
                        return "no ad for " + posId;
                    }
                });
            }
        });
    }
}
