package com.alterel.ad;

/**
 * The app to download for an ad, as it is handed to the downloader: package, download url,
 * title, icon, the report values and the ad's links.
 */
public class Ad {
    private String pkg;
    private String pkgUrl;
    private String title;
    private String picUrl;
    private int sugType;
    private String des;
    private int resType;
    private String clickTrackingUrl;
    private String deepLink;
    private int adStatus;

    /**
     * Setters store what they get, null included; nothing here checks or trims a value.
     */
    public void setPkg(String pkg) {
        this.pkg = pkg;
    }

    public void setPkgUrl(String pkgUrl) {
        this.pkgUrl = pkgUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSugType(int sugType) {
        this.sugType = sugType;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setResType(int resType) {
        this.resType = resType;
    }

    public void setClickTrackingUrl(String clickTrackingUrl) {
        this.clickTrackingUrl = clickTrackingUrl;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setAdStatus(int adStatus) {
        this.adStatus = adStatus;
    }

    /**
     * Only the package, download url and title have getters; the other fields are written through
     * their setters alone.
     */
    public String getPkg() {
        return pkg;
    }

    public String getPkgUrl() {
        return pkgUrl;
    }

    public String getTitle() {
        return title;
    }
}
