package com.cm.plugincluster.ad;

import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;

/**
 * One ad as the ad SDK hands it out: what it promotes (package, its download or landing url,
 * title, icon), the position it was fetched for, and how it is shown.
 */
public interface IAd {

    String getPkg();

    /**
     * The download or landing url, depending on the ad.
     */
    String getPkgUrl();

    String getPosId();

    String getAdTitle();

    String getAdIconUrl();

    /** True for ads of the app-recommendation network. */
    boolean isPicksAd();

    /**
     * The show type as the ad came, kept apart from any later setShowType.
     */
    int getOriginalAdShowType();

    void setShowType(int showType);

    /** A value the SDK keeps with the ad under {@code key}, or null. */
    Object getCommon(String key);

    /** The download of the promoted app. */
    DownloadAppInfo getDownloadInfo();
}
