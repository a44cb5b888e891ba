package com.cm.plugincluster.ad.adhandle;

/**
 * The app's handler of ad clicks: the ad SDK hands it each tap on an ad view.
 */
public interface IClickHandlerOutter {

    /** Sends the click stat of the ad that was tapped. */
    interface IClickReporter {
        void reportClick();
    }

    /**
     * The reporter is handed in, so the handler decides when the click stat goes.
     */
    void handleClick(IBusinessRptData businessRptData, IClickHandlerData clickData, IClickReporter reporter);
}
