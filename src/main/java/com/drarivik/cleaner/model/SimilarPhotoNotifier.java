/*
 * Decides whether to post notifications about similar and burst photos and builds them through
 * NotificationSender, using counters, flags and timestamps kept in ServiceConfigManager plus
 * thresholds read from JunkCloudConfig under the photo_similiar_setting section. A single lazily
 * created instance caches the interval and size settings at construction.
 * notifyScreenOffSimilarPhoto posts a notice once a stored screen-off size exists and it has not
 * been shown yet. notifySimilarPhoto is gated by shouldNotifyBurst and picks between a burst
 * notice and a screen-on similar notice. After a successful show, each path updates the stored
 * state that gates later attempts and sends a NotificationReport.
 */
package com.drarivik.cleaner.model;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.alterel.hpsharelib.base.util.net.HtmlUtil;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.oeam.Env;
import com.alterel.hpsharelib.oeam.OEMConfig;
import com.alterel.hpsharelib.utils.JunkSimilarPicUtilProxy;
import com.alterel.junkengine.junk.util.JunkCloudConfig;
import com.alterel.notification.NotificationSender;
import com.alterel.report.notify.NotificationReport;
import com.cm.plugincluster.common.notification.define.NotificationModel;
import com.cm.plugincluster.common.notification.define.NotificationSetting;
import com.cm.plugincluster.core.proxy.JunkSimilarPicJumpActivityProxy;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * 相似照片与连拍照片的通知
 */
public class SimilarPhotoNotifier {

    private static SimilarPhotoNotifier instance = null;

    private SimilarPhotoState photoSettings;
    private ServiceConfigManager configManager;

    /**
     * Cloud interval in days, default 7; it only feeds the report setting code, where 1, 3, 5 and
     * 7 map to 1 through 4.
     */
    private int intervalDays = 7;
  
    /**
     * Cloud size setting, default 50; like intervalDays it only feeds the report code, where 30,
     * 50, 70 and 100 map to 1 through 4.
     */
    private int dupShowSize = 50;


    private SimilarPhotoNotifier() {
        photoSettings = SimilarPhotoState.getInstance();
        configManager = ServiceConfigManager.getInstanse(AppContextHolder.getContext());
        intervalDays = readIntervalDays();

        // A failing cloud lookup leaves the default of 50 in place instead of aborting
        // construction.
        try {
            dupShowSize = JunkCloudConfig.getIntValue(
                    "photo_similiar_setting",
                    "dupulicate_photo_showsize", 50);
        } catch (Exception e) {
            // do nothing
        }

    }

    /**
     * The first call builds the instance and caches the cloud interval and size; later calls
     * return it without reading them again.
     */
    public static SimilarPhotoNotifier getInstance() {
        if (instance == null) {
            instance = new SimilarPhotoNotifier();
        }
        return instance;
    }

   

    /**
     * 读取云设置的照片时间间隔
     */
    public int readIntervalDays() {
        int intervalDays = 7;
        // Any exception from the cloud lookup is swallowed and the default 7 is returned.
        try {
            intervalDays = JunkCloudConfig.getIntValue(
                    "photo_similiar_setting",
                    "dupulicate_photo_intervaltime", 7);
        } catch (Exception e) {
            // do nothing
        }
        return intervalDays;
    }
    
    /**
     * 判断通知开关是否开启且展示次数未达上限
     * @return true: 可以发送通知 false: 无需发送通知
     */
    public static boolean shouldNotifyBurst() {
        // Being static, it fetches the config manager fresh on each call rather than using the
        // instance field.
        ServiceConfigManager configManager = ServiceConfigManager.getInstanse(AppContextHolder.getContext());
        //是否开启
        boolean status = configManager.getSimilarPhotoNotificationSwitch();
        if (!status) {
            return false;
        }
        //展示次数是否超过上限
        int showCount = configManager.getSimilarPhotoNotificationShowCount();
        // Example: a stored count of 2 blocks the notice even with the switch on;
        // notifySimilarPhoto raises this count after each successful show.
        if (showCount >= 2) {
            return false;
        }
        return true;
    }

    public void notifyScreenOffSimilarPhoto(Context context) {
        // Four gates must pass: feature enabled, switch on, a non-empty stored size, and the shown
        // flag not yet set; the flag is set after a successful show, so a repeat call returns
        // early.
        if (!JunkSimilarPicUtilProxy.isFunctionEnable()) {
            return;
        }
        if (!configManager.getSimilarPhotoNotificationSwitch()) {
            return;
        }
        String size = ServiceConfigManager.getInstanse(context)
                .getScreenOffSimilarPhoto();
        boolean isShow = ServiceConfigManager.getInstanse(context)
                .getScreenOffSimilarPhotoIsShow();
        if (TextUtils.isEmpty(size) || isShow) {
            return;
        }

        Context appContext = context;

        // Tap and dismiss both target the same activity class, differing only in
        // notification_type_key (1 for the tap, 2 for the delete intent), and both carry source
        // 24.
        Intent intent = new Intent(appContext, JunkSimilarPicJumpActivityProxy.getActClass());
        String pkgName = Env.getPkgName();
        intent.setPackage(pkgName);
        
        intent.putExtra("notification_type_key", 1);
        intent.putExtra("notification_from_key", 24);

        // 通知被删除时使用的Intent
        Intent deleteIntent = new Intent(appContext,JunkSimilarPicJumpActivityProxy.getActClass());
        deleteIntent.setPackage(pkgName);
        deleteIntent.putExtra("notification_type_key", 2);
        deleteIntent.putExtra("notification_from_key", 24);
        
        // The string resource is formatted with the stored size and the lower-cased A/B title
        // string, then parsed as HTML.
        Spanned content = Html.fromHtml(appContext.getString(
                R.string.bhx, size, AppContextHolder.getContext().getString(
                        JunkSimilarPicUtilProxy.getSimilarTitleAbTestStringID()).toLowerCase()));
        String contentSub = appContext.getString(R.string.bhu);
        
        // notify
        final NotificationSetting setting = new NotificationSetting();
        // notifySimilarPhoto reuses notify id 1793 but sets a different unique id for each of its
        // sources.
        setting.mNotifyId = 1793;
        setting.mUniqueId = 1793;
        setting.mUiType = 2;
        if (OEMConfig.isSetOFFNotificationSetting()) {
            setting.mIsUserAllow = true;
        }

        final NotificationModel model = new NotificationModel();

        model.mTickerTitle = content;
        model.mTitle = content;
        model.mContent = contentSub;
        // 左侧图标
        model.mLeftIconType = 2;
        // 右侧按钮
        model.mRightText = appContext.getString(R.string.abn);
        model.isRightBtnShow = true;

        model.mIntent = intent;
        model.mDeleteIntent = deleteIntent;
        model.mFunction = 2323;

        // Only a successful show marks the screen-off notice as shown and reports it; the show
        // count checked by shouldNotifyBurst is not raised here.
        final boolean isSuccess = NotificationSender.getInstance().show(setting, model);
        if (isSuccess) {
            ServiceConfigManager.getInstanse(context)
                    .setScreenOffSimilarPhotoIsShow(true);
            // 上报
            new NotificationReport().setSource(24).report();
        }
    }

    /**
     * 连拍照片 & 亮屏重复照片通知
     */
    public void notifySimilarPhoto() {
        if (!shouldNotifyBurst()) {
            return;
        }
        // canNotify is the burst case: the time since the last burst notice must reach the cloud
        // interval in days (default 3) and the burst count must reach the cloud threshold (default
        // 20). Example: last shown 4 days ago with 25 bursts gives 345600000 ms against 259200000
        // ms and 25 against 20, so it is true.
        int burstCount = configManager.getSimilarPhotoBurstCount();
        long now = System.currentTimeMillis();
        boolean canNotify = now - configManager.getLastBurstNotificationShowTime()
                >= 86400000L * JunkCloudConfig.getLongValue(
                "photo_similiar_setting",
                "burst_notif_interval", 3L)
                && burstCount >= JunkCloudConfig.getLongValue(
                "photo_similiar_setting",
                "burst_num", 20L);
        String size = configManager.getShowScanSimilarSizeOnScreenOn();
        //至少需要满足有一个通知场景，不能都为空
        if (!canNotify && TextUtils.isEmpty(size)) {
            return;
        }
        //满足连拍通知条件时，通知内容不一样
        int notifyFrom = canNotify ? 28 :
                (JunkSimilarPicUtilProxy.getSimilarTitleAbTestCase() == 1
                        ? 15
                        : 29);
        Context appContext = AppContextHolder.getContext().getApplicationContext();
        Intent intent = new Intent(appContext,
                JunkSimilarPicJumpActivityProxy.getActClass());
        String pkgName = Env.getPkgName();
        intent.setPackage(pkgName);
        intent.putExtra("notification_type_key", 1);

        intent.putExtra("notification_from_key",
                notifyFrom);

        Intent deleteIntent = new Intent(appContext,
                JunkSimilarPicJumpActivityProxy.getActClass());
        deleteIntent.setPackage(pkgName);
        deleteIntent.putExtra("notification_type_key", 2);
        deleteIntent.putExtra("notification_from_key",
                notifyFrom);
        
        Spanned bigTitle;
        String contentSub;
        String contentBig;
        //确定要显示的字符串
        if (canNotify) {
            // Cloud strings fall back to the local resources; the burst title is formatted with
            // burstCount, the similar title with the stored size and the lower-cased A/B title,
            // and in both cases the body equals contentSub.
            bigTitle = HtmlUtil.fromHtml(
                    JunkCloudConfig.getStringOfLocalLanguage(
                    "photo_similiar_setting",
                    "burst_notif_title", appContext.getString(
                    R.string.bhw), false, burstCount));
            contentSub = JunkCloudConfig.getStringOfLocalLanguage(
                    "photo_similiar_setting",
                    "burst_notif_content",
                    appContext.getString(R.string.bhv), false);
            contentBig = contentSub;
        } else {
            bigTitle = HtmlUtil.fromHtml(JunkCloudConfig.getStringOfLocalLanguage(
                    "photo_similiar_setting",
                    "similar_notif_title", appContext.getString(
                    R.string.bhx), false, size, AppContextHolder.getContext().
                    getString(JunkSimilarPicUtilProxy
                            .getSimilarTitleAbTestStringID()).toLowerCase()));
            contentSub = JunkCloudConfig.getStringOfLocalLanguage(
                    "photo_similiar_setting",
                    "similar_notif_content",
                    appContext.getString(R.string.bhu), false);
            contentBig = contentSub;
        }
        // notify
        final NotificationSetting setting = new NotificationSetting();
        setting.mNotifyId = 1793;
        // notifyFrom can only be 28, 15 or 29, so one branch always sets the unique id: 1796, 1797
        // or 1798.
        if (notifyFrom == 28) {
            setting.mUniqueId = 1796;
        } else if (notifyFrom == 15) {
            setting.mUniqueId = 1797;
        } else if (notifyFrom == 29) {
            setting.mUniqueId = 1798;
        }
        setting.mUiType = 2;
        if (OEMConfig.isSetOFFNotificationSetting()) {
            setting.mIsUserAllow = true;
        }

        final NotificationModel model = new NotificationModel();

        model.mTickerTitle = bigTitle;
        model.mTitle = bigTitle;
        model.mContent = contentBig;
        // 左侧图标
        model.mLeftIconType = 2;
        // 右侧按钮
        model.isRightBtnShow = true;
        model.mRightText = appContext.getString(R.string.abn);
        model.mIntent = intent;
        model.mDeleteIntent = deleteIntent;
        model.mFunction = 2323;

        final boolean isSuccess = NotificationSender.getInstance().show(setting, model);
        if (isSuccess) {
            //更新所有的计数和最后计数时间
            configManager.setSimilarPhotoNotificationShowCount(
                    configManager.getSimilarPhotoNotificationShowCount() + 1);
            // Only the burst case records the screen-off scan time; the lines after it run for
            // both cases, so a similar notice also restarts the burst interval and zeroes the
            // burst count, and clearing the screen-on size keeps that notice from repeating.
            if (canNotify) {
                configManager.setLastTimeScanSimilarPhotoOnScreenOffPowerOn(now);
            }
            configManager.setShowScanSimilarSizeOnScreenOn("");
            configManager.setLastBurstNotificationShowTime(now);
            configManager.setSimilarPhotoBurstCount(0);
            
            // Both settings map their known values to 1 through 4 and anything else to 0.
            int intervalCode = 0;
            switch (intervalDays) {
            case 1:
                intervalCode = 1;
                break;
            case 3:
                intervalCode = 2;
                break;
            case 5:
                intervalCode = 3;
                break;
            case 7:
                intervalCode = 4;
                break;
            default:
                intervalCode = 0;
            }

            int sizeCode = 0;
            switch (dupShowSize) {
            case 30:
                sizeCode = 1;
                break;
            case 50:
                sizeCode = 2;
                break;
            case 70:
                sizeCode = 3;
                break;
            case 100:
                sizeCode = 4;
                break;
            default:
                sizeCode = 0;
            }
            // Burst notices always report 0; others report the sum, e.g. 7 days (4) and size 50
            // (2) give 6.
            int code = 0;
            if (canNotify) {
                code = 0;
            } else {
                code = intervalCode + sizeCode;
            }
            // 上报
            new NotificationReport().setSource(notifyFrom).setSettingCode(code).report();
        }
    }
}
