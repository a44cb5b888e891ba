package com.cm.plugincluster.ad.adhandle;

/**
 * The report side of an ad: the values its click and download stats are sent with.
 */
public interface IBusinessRptData {

    /**
     * Type codes sent with the ad's click and download stats.
     */
    int getRptSugType();

    int getRptResType();

    String getAdDes();

    String getThirdClickUrl();

    String getPosId();
}
