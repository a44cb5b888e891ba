/*
 * Routes an ad click to one action and decides whether the click is reported. handleClick chooses
 * a path from the ad's show type or its behavior type: start a dedicated activity, open or
 * download an app, send an action or redirect click through the command bus, or try a deep link
 * and fall back to an H5 page, a brand app store or a download. The app and deep-link paths return
 * a flag that decides whether reportClick runs, and every other path reports unconditionally.
 * Brand store intents are checked for a resolvable activity before they are started from the
 * plugin context.
 */
package com.alterel.ad.clickhandler;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.alterel.ad.Ad;
import com.alterel.ad.pos.AdPosHelper;
import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.pluginscommonlib.CloudConfig;
import com.alterel.pluginscommonlib.RomUtils;
import com.alterel.pluginscommonlib.PluginContext;
import com.cm.plugincluster.ad.IAd;
import com.cm.plugincluster.ad.adhandle.IBusinessRptData;
import com.cm.plugincluster.ad.adhandle.IClickHandlerData;
import com.cm.plugincluster.ad.adhandle.IClickHandlerOutter;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.cm.plugincluster.spec.CommanderManager;
import com.cmcm.ad.adhandlelogic.AdHandleLogic;
import com.cmcm.ad.data.dataProvider.adlogic.deeplink.DeepLinkOpener;
import com.cmcm.ad.data.modules.picks.AdInfoModulePuzzle;
import com.yh.android.speed.R;

import java.util.List;

import org.json.JSONObject;

/**
 * ad click handling logic.
 */
public class AdClickHandler implements IClickHandlerOutter {
    @Override
    public void handleClick(IBusinessRptData businessRptData, IClickHandlerData clickData, IClickReporter reporter) {
        // Null click data, or click data without an ad, is ignored completely and nothing is
        // reported.
        if (clickData != null && clickData.getAd() != null) {
            boolean needReport = true;
            // This show type bypasses the behavior switch and is always reported, even when the
            // activity does not start or the URL is empty.
            if (clickData.getAd().getOriginalAdShowType() == 50021) { // 找到我的顶级应用广告
                this.openFindTopAd(clickData);
                this.reportClick(reporter);
            } else {
                // Only cases 1 and 4 can suppress the report; cases 2, 3, 5 and unknown values
                // leave needReport true.
                switch (clickData.getAdBehaviorType()) {
                    case 1:
                        needReport = this.handleAppBehavior(businessRptData, clickData);
                        break;
                    case 2:
                        this.handleActionClick(clickData);
                        break;
                    case 3:
                        this.handleRedirectClick(clickData);
                        break;
                    case 4:
                        needReport = this.handleDeepLinkClick(businessRptData, clickData);
                        break;
                    case 5:
                        this.dispatchOriginalBehavior(clickData);
                        break;
                    default:
                        break;
                }
                if (needReport) {
                    this.reportClick(reporter);
                }
            }
        }
    }

    /**
     * Returns true only when a cloud-configured prefix is non-empty and the package URL contains
     * it anywhere, so an empty config value turns the check off. Example: prefix "pay/" and URL
     * "x/pay/y" give true.
     */
    public boolean isAlipayUrl(IAd ad) {
        String alipayUrlPre = CloudConfig.getStringValue(1, "cm_cn_alipayurl", "url", "");
        if (!TextUtils.isEmpty(alipayUrlPre) && !TextUtils.isEmpty(ad.getPkgUrl()) && ad.getPkgUrl().contains(alipayUrlPre)) {
            return true;
        }
        return false;
    }

    private void openFindTopAd(IClickHandlerData clickData) {
        Intent intent = new Intent();
        String activityClassName = "com.alterel.findtopad.FindTopAdActivity";
        intent.setClassName(clickData.getViewContext(), activityClassName);
        String url = clickData.getAd().getPkgUrl();
        // With an empty URL no activity is started, but handleClick still reports the click.
        if (!TextUtils.isEmpty(url)) {
            intent.putExtra("findTopAdUrl", url);
            // NEW_TASK is needed because the view context is not guaranteed to be an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                clickData.getViewContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * handle click in install
     *
     * @param businessRptData
     * @param clickData
     * @return true: need report click. false: no need report
     */
    private boolean handleAppBehavior(IBusinessRptData businessRptData, IClickHandlerData clickData) {
        //  step 1. check app installed or not
        boolean needReport = true;
        // An installed app is opened and the click is reported; otherwise the result of the
        // download attempt decides.
        if (this.isAppInstalled(clickData)) {
            // step 1 - yes. open app.
            this.openApp(clickData);

        } else {
            // step 1 - no. download it
            needReport = this.handleDownloadClick(businessRptData, clickData);
        }
        return needReport;
    }

    private boolean isAppInstalled(IClickHandlerData clickData) {
        IAd ad = clickData.getAd();
        // Download state 8 counts as installed, so the ad must carry download info before this
        // runs.
        return ad.getDownloadInfo().getState() == 8;
    }

    private void openApp(IClickHandlerData clickData) {
        IAd ad = clickData.getAd();
        PackageUtils.openApp(clickData.getViewContext(), ad.getPkg());
    }

    /**
     * handle click for activity behavior.
     *
     * @param clickData
     */
    private void handleActionClick(IClickHandlerData clickData) {
        IAd ad = clickData.getAd();
        // A prefix match sends the URL to a dedicated command together with the view context, and
        // no picks or extension handling is done.
        if (isAlipayUrl(ad) && !TextUtils.isEmpty(ad.getPkgUrl())) {
            CommanderManager.invokeCommand(1122504, null, clickData.getViewContext(), ad.getPkgUrl());
        } else {
            String posID = ad.getPosId();
            // A promotion URL leads to no action here, yet handleClick still reports the click.
            if (!isPromotionUrl(ad)) {
                if (isPicksPosition(ad)) {
                    // Picks positions open the URL with the picks JSON and a final true flag;
                    // openH5OrMarket calls the same command with false.
                    CommanderManager.invokeCommand(1163276,
                            null, ad.getPkgUrl(), ad.getPosId(), ad.getAdTitle(), clickData.getPicksAdJson(), true);
                } else {
                    String extension = clickData.getAdExtension();
                    int action = 0;

                    int appid = 0;
                    String appName = "";
                    // Missing keys or unparseable extension JSON leave action and appid at 0,
                    // which selects the plain URL command below.
                    try {
                        JSONObject ext = new JSONObject(extension);
                        if (ext.has("action")) {
                            action = ext.getInt("action");
                        }
                        if (ext.has("appid")) {
                            appid = ext.getInt("appid");
                        }
                        if (ext.has("app_name")) {
                            appName = ext.getString("app_name");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Example: an extension of {"action":2,"appid":7} takes the else branch with
                    // true, action 1 passes false, and a missing appid falls back to the URL
                    // command.
                    if (action == 0 || appid == 0) {
                        CommanderManager.invokeCommand(1163266,
                                null, ad.getPkgUrl(), ad.getAdTitle(), clickData.getPicksAdJson());
                    } else {
                        int numericPosId = 0;

                        try {
                            // A null or non-numeric position id becomes 0 rather than aborting the
                            // click.
                            numericPosId = posID == null ? 0 : Integer.parseInt(posID);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        CommanderManager.invokeCommand(1163272, null, numericPosId, appid, action == 2 ? true : false, appName);
                    }
                }
            }
        }
    }

    /**
     * handle click for re-direct behavior.
     *
     * @param clickData
     */
    private void handleRedirectClick(IClickHandlerData clickData) {
        IAd ad = clickData.getAd();
        // Redirect clicks are forwarded without any local check of the URL and are always reported
        // afterwards.
        CommanderManager.invokeCommand(1122505, null,
                clickData.getViewContext(), ad.getPkgUrl(), ad.getPosId(), 1);
    }

    /**
     * handle click in deeplink:
     * 1. if deep link is not null then try to open it
     * 2. if not exsit then open the pkgurl
     *
     * @param businessRptData
     * @param clickData
     * @return true: need report click. false: no need report
     */
    private boolean handleDeepLinkClick(IBusinessRptData businessRptData, IClickHandlerData clickData) {
        // The flag starts true, and only a successful deep-link open assigns it, again to true.
        boolean needReport = true;
        IAd ad = clickData.getAd();

        // With a package name, a deep link is tried only when that package is on the device;
        // without one, any non-empty deep link is tried directly. Every failure ends in
        // openH5OrMarket.
        if (ad != null) {
            // check app installed
            if (!TextUtils.isEmpty(ad.getPkg())) {
                // if installed then try to open by deeplink
                if (PackageUtils.isHasPackage(clickData.getViewContext(), ad.getPkg())) {
                    // open deep link first. if failed then open marker link.
                    boolean openByDeeplink = DeepLinkOpener.openAppDeepLink(clickData.getViewContext(), ad.getPkg(), clickData.getDeepLink(), businessRptData);
                    if (openByDeeplink) {
                        needReport = openByDeeplink;
                    } else {
                        this.openH5OrMarket(businessRptData, clickData, ad, needReport);
                    }
                } else {
                    // not installed: fall back to the H5 page or the market
                    this.openH5OrMarket(businessRptData, clickData, ad, needReport);
                }
            } else {
                // if has deeplink then try to  open it
                if (!TextUtils.isEmpty(clickData.getDeepLink())) {

                    // open deep link first. if failed then open marker link.
                    boolean openByDeeplink = DeepLinkOpener.openDeepLink(clickData.getViewContext(), clickData.getDeepLink(), businessRptData);
                    if (openByDeeplink) {
                        needReport = openByDeeplink;
                    } else {
                        this.openH5OrMarket(businessRptData, clickData, ad, needReport);
                    }
                } else {
                    this.openH5OrMarket(businessRptData, clickData, ad, needReport);
                }
            }
        }
        return needReport;
    }

    private void openH5OrMarket(IBusinessRptData businessRptData, IClickHandlerData clickData, IAd ad, boolean needReport) {
        // An H5 URL wins and is reported with code 257. Otherwise, if the ad has a package URL, a
        // brand store is tried, and a download is started and reported with code 258 only when
        // that does not happen. With neither URL, nothing is done.
        String h5Url = clickData.getDeeplinkH5Url();

        // Both values are read by key from the click data's common map and cast, and the brand
        // list is consulted only when a store package name is set.
        String marketPkgName = (String) clickData.getCommon("market_package_name");
        List<String> marketBrand = (List<String>) clickData.getCommon("market_brands");

        if (!TextUtils.isEmpty(h5Url)) {
            CommanderManager.invokeCommand(1163276,
                    null, h5Url, ad.getPosId(), ad.getAdTitle(), clickData.getPicksAdJson(), false);

            AdHandleLogic.getInstance().getReporter().report(businessRptData, 257);
        } else if (!TextUtils.isEmpty(ad.getPkgUrl())) {
            // An empty store package name short-circuits past launchBrandMarket and goes straight
            // to the download.
            if (TextUtils.isEmpty(marketPkgName) || !this.launchBrandMarket(ad.getPkg(), marketBrand)) {
                this.handleDownloadClick(businessRptData, clickData);
                AdHandleLogic.getInstance().getReporter().report(businessRptData, 258); // boosterOPTDownload
            }

        }
    }

    private void dispatchOriginalBehavior(IClickHandlerData clickData) {
        // Only original behavior type 1024 is dispatched, and all other types do nothing, though
        // the click is still reported.
        if (this.isSpecialBehavior(clickData)) {
            this.handleSpecialBehavior(clickData);
        }
    }

    private boolean isSpecialBehavior(IClickHandlerData clickData) {
        return clickData.getOriginalAdBehaviorType() == 1024;
    }

    private void handleSpecialBehavior(IClickHandlerData clickData) {

    }

    private boolean isPicksPosition(IAd ad) {
        return AdPosHelper.isPicksPosId(ad.getPosId());
    }

    /**
     * This is an exact match against one fixed URL, not a prefix test.
     */
    private boolean isPromotionUrl(IAd ad) {
        return "http://promo.example/2017/huodong/xyysll/index.html".equals(ad.getPkgUrl());
    }

    /**
     * start or resume the download of the ad's app.
     *
     * @param businessRptData
     * @param clickData
     * @return true: need report click. false: no need report
     */
    private boolean handleDownloadClick(IBusinessRptData businessRptData, IClickHandlerData clickData) {
        // The report flag defaults to false, becomes true only for download states 0 or 3, and
        // stays false for a null ad.
        boolean needReport = false;
        IAd ad = clickData.getAd();
        if (ad != null) {
            DownloadState downloadState;
            // Without a package name the download state is requested by URL alone; with one, it is
            // requested by package and URL.
            if (TextUtils.isEmpty(ad.getPkg())) {
                downloadState = (DownloadState) CommanderManager.invokeCommand(1048639, null, ad.getPkgUrl());
            } else {
                downloadState = (DownloadState) CommanderManager.invokeCommand(1048643, null, ad.getPkg(), ad.getPkgUrl());
            }

            // A null state from the command leaves the existing download info unchanged.
            if (downloadState != null && ad.getDownloadInfo() != null) {
                ad.getDownloadInfo().setDownloadState(downloadState);
            }

            needReport = ad.getDownloadInfo().getState() == 0 || ad.getDownloadInfo().getState() == 3;

            // For a picks ad that would be reported, an isGpApp ad suppresses the report and any
            // other ad gets onDownloadStart. The cast relies on isPicksAd being true only for
            // AdInfoModulePuzzle instances.
            if (ad.isPicksAd() && needReport) {
                AdInfoModulePuzzle picksAd = (AdInfoModulePuzzle) ad;
                if (picksAd.isGpApp()) {
                    needReport = false;
                } else {
                    picksAd.onDownloadStart();
                }
            }

            // Builds a fresh Ad snapshot from the ad, the report data and the deep link, which is
            // passed to the download command below.
            Ad adInfo = new Ad();
            adInfo.setPkg(ad.getPkg());
            adInfo.setPkgUrl(ad.getPkgUrl());
            adInfo.setTitle(ad.getAdTitle());
            adInfo.setPicUrl(ad.getAdIconUrl());
            adInfo.setSugType(businessRptData.getRptSugType());
            adInfo.setDes(businessRptData.getAdDes());
            adInfo.setResType(businessRptData.getRptResType());
            adInfo.setClickTrackingUrl(businessRptData.getThirdClickUrl());
            adInfo.setDeepLink(clickData.getDeepLink());
            Object adStatus = ad.getCommon("ad_status");
            // Only an Integer ad_status is copied, and a value of any other type is ignored.
            if (adStatus != null && adStatus instanceof Integer) {
                adInfo.setAdStatus((Integer) adStatus);
            }

            // States 2 and 4 only show a toast, and the download command below still runs for
            // them.
            if (ad.getDownloadInfo().getState() == 2) {
                Toast.makeText(clickData.getViewContext(), clickData.getViewContext().getString(R.string.ad_toast_downloading), Toast.LENGTH_SHORT).show();
            } else if (ad.getDownloadInfo().getState() == 4) {
                Toast.makeText(clickData.getViewContext(), clickData.getViewContext().getString(R.string.ad_toast_need_update), Toast.LENGTH_SHORT).show();
            }

            // Runs for every download state and passes the business report's position id, not the
            // ad's own.
            CommanderManager.invokeCommandExpNull(1048656, clickData.getViewContext(), ad.getDownloadInfo(),
                    businessRptData.getPosId(), adInfo, "", false, false);
        }
        return needReport;
    }

    /**
     * report click.
     *
     * @param reporter
     */
    private void reportClick(IClickReporter reporter) {
        // A null reporter makes reporting a no-op.
        if (reporter != null) {
            reporter.reportClick();
        }
    }

    /**
     * Each ROM check runs in turn and a later match overwrites the result of an earlier one. A
     * store is tried only when the device ROM matches and its brand key appears in the list, so
     * the list must be non-null whenever a ROM check passes.
     */
    private boolean launchBrandMarket(String pkgName, List<String> brands) {
        boolean hasLaunchMarket = false;
        if (RomUtils.isMiui() && brands.contains("xiaomi")) {
            hasLaunchMarket = startIntentSafely(buildXiaomiMarketIntent(pkgName));
        }

        if (RomUtils.isEmui() && brands.contains("huawei")) {
            hasLaunchMarket = startIntentSafely(buildHuaweiMarketIntent(pkgName));
        }

        if (RomUtils.isOppo() && brands.contains("oppo")) {
            hasLaunchMarket = startIntentSafely(buildOppoMarketIntent(pkgName));
        }

        if (RomUtils.isVivo() && brands.contains("vivo")) {
            hasLaunchMarket = startIntentSafely(buildVivoMarketIntent(pkgName));
        }

        return hasLaunchMarket;
    }
    private static boolean startIntentSafely(Intent intent) {
        boolean launch = false;
        // Only resolvable intents are started, and any exception while starting still yields
        // false, so the caller falls back to a download.
        if (canResolveIntent(intent)) {
            try {
                // This starts from the plugin context rather than the view context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PluginContext.getContext().startActivity(intent);
                launch = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return launch;
    }

    private static boolean canResolveIntent(Intent intent) {
        boolean resolvable = false;
        // A null intent or any package manager exception counts as unresolvable, and a non-empty
        // activity list counts as resolvable.
        if (intent != null) {
            try {
                PackageManager pm = PluginContext.getContext().getPackageManager();
                List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
                if ((infos != null) && (!infos.isEmpty()) && (infos.size() > 0)) {
                    resolvable = true;
                }
            } catch (Exception e) {
            }
        }
        return resolvable;
    }

    /**
     * The package name is appended without encoding, and pinning the intent to one store package
     * makes canResolveIntent fail when that store is absent.
     */
    private static Intent buildOppoMarketIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(new StringBuilder().append("oppomarket://details?packagename=").append(packageName).toString()));
        intent.putExtra("extra.key.productdetail_start_with_download", true);
        intent.setPackage("com.oppo.market");
        return intent;
    }

    /**
     * The query appends fixed ref and startDownload parameters after the unencoded package name.
     */
    private static Intent buildXiaomiMarketIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(new StringBuilder().append("market://details/detailmini?id=").append(packageName).append("&").append("ref").append("=").append("sample").append("&").append("startDownload").append("=").append("true").toString()));
        intent.setPackage("com.xiaomi.market");
        return intent;
    }

    /**
     * The generic market scheme is used, but the pinned store package keeps other market apps from
     * handling it.
     */
    private static Intent buildVivoMarketIntent(String pkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(new StringBuilder().append("market://details?id=").append(pkg).toString()));
        intent.setPackage("com.bbk.appstore");
        intent.putExtra("com.bbk.appsotore.BaseListView.IS_OTHER_APPLICATION_JUMP_DETAIL", true);
        intent.putExtra("com.bbk.appstore.ikey.DETAIL_SHOW_AFTER_DOWN_REC_DIRECTLY", true);
        return intent;
    }

    /**
     * This differs from the generic market intent only by its target package, and no extras are
     * added.
     */
    private static Intent buildHuaweiMarketIntent(String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(new StringBuilder().append("market://details?id=").append(packageName).toString()));
        intent.setPackage("com.huawei.appmarket");

        return intent;
    }
}
