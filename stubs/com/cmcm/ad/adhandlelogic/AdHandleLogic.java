/*
 * Stand-in for the ad SDK's click handling, which cannot be had here. As the SDK would, it holds
 * the app's one click handler and hands it each tap on an ad view; its reports are logged
 * instead of being sent.
 */
package com.cmcm.ad.adhandlelogic;

import android.util.Log;
import android.view.View;

import com.alterel.ad.clickhandler.AdClickHandler;
import com.cm.plugincluster.ad.adhandle.IBusinessRptData;
import com.cm.plugincluster.ad.adhandle.IClickHandlerData;
import com.cm.plugincluster.ad.adhandle.IClickHandlerOutter;

public class AdHandleLogic {
    private static final String TAG = "AdHandleLogic";
    private static final AdHandleLogic INSTANCE = new AdHandleLogic();

    private final IClickHandlerOutter clickHandler = new AdClickHandler();
    private final Reporter reporter = new Reporter();

    public static AdHandleLogic getInstance() {
        return INSTANCE;
    }

    public Reporter getReporter() {
        return reporter;
    }

    /** Makes a tap on the shown ad's view a click of that ad. */
    public void bindClick(View adView, final IBusinessRptData rptData, final IClickHandlerData clickData,
                          final IClickHandlerOutter.IClickReporter clickReporter) {
        adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickHandler.handleClick(rptData, clickData, clickReporter);
            }
        });
    }

    /** The SDK's business report channel. */
    public static class Reporter {
        public void report(IBusinessRptData rptData, int action) {
            Log.d(TAG, "report pos=" + (rptData != null ? rptData.getPosId() : null) + " action=" + action);
        }
    }
}
