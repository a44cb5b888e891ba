package com.ixvatra.security.locker.settings;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.pluginscommonlib.PluginCommonUtils;
import com.cm.plugincluster.core.proxy.CoreCommonProxy;
import com.cm.plugincluster.core.proxy.JunkManagerActivityProxy;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.cmcm.ad.data.dataProviderCoordinator.juhe.requestconfig.log.LogHelper;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.locker.BbgsActivity;
import com.ixvatra.security.locker.ByxhActivity;
import com.ixvatra.security.locker.CsfrActivity;
import com.ixvatra.security.locker.CtwzActivity;
import com.ixvatra.security.locker.CylyActivity;
import com.ixvatra.security.locker.HostLockerSettingActivity;
import com.ixvatra.security.locker.JzszActivity;
import com.ixvatra.security.locker.LwklActivity;
import com.ixvatra.security.locker.SxpmActivity;
import com.ixvatra.security.locker.WycmActivity;
import com.ixvatra.security.locker.YjsdActivity;
import com.yh.android.speed.R;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class LockerConfigHelper {
    private static final long ONE_SECOND_MILLIS = TimeUnit.SECONDS.toMillis(1);
    public static final Handler mainHandler;

    private static class LockerMainHandler extends Handler {
        public LockerMainHandler(Looper looper) {
            super(looper);
        }

        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 101) {
                LockerConfigHelper.cancelLockNotification((NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE));
            }
        }
    }

    static {
        mainHandler = new LockerMainHandler(Looper.getMainLooper());
    }

    public static void setAdShowTime(long time) {
        ServiceConfigManager.setLongValue("key_ad_show_time", time);
    }

    public static boolean isAdShowTimeExpired() {
        return System.currentTimeMillis() - ServiceConfigManager.getLongValue("key_ad_show_time", 0) > 10000;
    }

    public static void applyFullScreenFlags(Activity activity, Window window, boolean isAdActivity) {
        if (activity != null && window != null) {
            // show when locked | dismiss keyguard
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            WindowManager.LayoutParams attributes = window.getAttributes();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > Build.VERSION_CODES.JELLY_BEAN_MR2 && attributes != null && !isAdActivity) {
                // translucent status | translucent navigation
                attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                window.setAttributes(attributes);
            }
            if (sdkInt >= Build.VERSION_CODES.LOLLIPOP && !isAdActivity) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
            if (!PluginCommonUtils.shouldSkipShowWhenLocked() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                try {
                    Method declaredMethod = Class.forName("android.app.Activity").getDeclaredMethod("setShowWhenLocked", new Class[]{Boolean.TYPE});
                    declaredMethod.setAccessible(true);
                    declaredMethod.invoke(activity, new Object[]{Boolean.valueOf(true)});
                } catch (Exception e) {
                    LogHelper.d("Plugged_locker", Log.getStackTraceString(e));
                }
            }
        }
    }

    public static void registerAdActivityCallbacks(Application application) {
        if (application != null) {
            application.registerActivityLifecycleCallbacks(new AdActivityLifecycleCallbacks(Arrays.asList(new String[]{"TTLandingPageActivity", "TTVideoLandingPageActivity", "TTPlayableLandingPageActivity", "TTRewardVideoActivity", "TTFullScreenVideoActivity", "TTFullScreenExpressVideoActivity", "ADActivity", "PortraitADActivity"})));
        }
    }

    public static void showLockNotification(@NonNull Context context, @NonNull PendingIntent fullScreenIntent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        createLockNotificationChannel(context, notificationManager);
        cancelLockNotification(notificationManager);
        notificationManager.notify("XX_TAG1", 10101, new NotificationCompat.Builder(context, "xx_cn_mjb_pro_chn_id_88584978").setSmallIcon(R.drawable.ic_locker_notify_small).setFullScreenIntent(fullScreenIntent, true).setCustomHeadsUpContentView(new RemoteViews(context.getPackageName(), R.layout.layout_locker_heads_up)).build());
        // the notification only serves to launch the full screen intent, so it is removed shortly after
        mainHandler.removeMessages(101);
        mainHandler.sendEmptyMessageDelayed(101, ONE_SECOND_MILLIS);
    }

    private static void cancelLockNotification(@NonNull NotificationManager notificationManager) {
        notificationManager.cancel("XX_TAG1", 10101);
    }

    private static void createLockNotificationChannel(@NonNull Context context, @NonNull NotificationManager notificationManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel("xx_cn_mjb_pro_chn_id_88584978") == null) {
            NotificationChannel notificationChannel = new NotificationChannel("xx_cn_mjb_pro_chn_id_88584978", context.getString(R.string.locker_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription(context.getString(R.string.locker_channel_name));
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            notificationChannel.enableLights(false);
            notificationChannel.enableVibration(false);
            notificationChannel.setShowBadge(false);
            notificationChannel.setSound(null, null);
            notificationChannel.setBypassDnd(true);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    public static boolean isNewsEnabled() {
        boolean booleanValue = CloudConfigDataGetter.getBooleanValue(1, "cm_cn_main_open_locker", "open_news", true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("锁屏新闻的云控");
        stringBuilder.append(booleanValue ? "已打开" : "已关闭");
        LogHelper.d("Plugged_locker", stringBuilder.toString());
        return booleanValue;
    }

    public static boolean isTouchClickEnabled() {
        boolean booleanValue = CloudConfigDataGetter.getBooleanValue(1, "cm_touch_click", "main_locker_touch", false);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("锁屏大卡触摸即点击的云控");
        stringBuilder.append(booleanValue ? "已打开" : "已关闭");
        LogHelper.d("Plugged_locker", stringBuilder.toString());
        return booleanValue;
    }

    public static boolean isHostLockerSettingOn() {
        return com.alterel.hpsharelib.configmanager.ServiceConfigManager.getInstance().getBooleanValue("is_host_locker_setting_on", true);
    }

    public static void setHostLockerSettingOn(boolean on) {
        com.alterel.hpsharelib.configmanager.ServiceConfigManager.getInstance().setBooleanValue("is_host_locker_setting_on", on);
    }

    public static boolean isShowSettingEnabled() {
        boolean booleanValue = CloudConfigDataGetter.getBooleanValue(1, "cm_cn_main_open_locker", "show_setting", true);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("锁屏新闻的云控");
        stringBuilder.append(booleanValue ? "已打开" : "已关闭");
        LogHelper.d("Plugged_locker", stringBuilder.toString());
        return booleanValue;
    }

    public static int getLockerActivityFlag() {
        int intValue = CloudConfigDataGetter.getIntValue(1, "cm_cn_main_open_locker", "class_nameid", 1);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("锁屏Activity flag=");
        stringBuilder.append(intValue);
        LogHelper.d("Plugged_locker", stringBuilder.toString());
        return intValue;
    }

    public static Class<?> getLockerActivityClass() {
        Class cls;
        switch (getLockerActivityFlag()) {
            case 1:
                cls = CtwzActivity.class;
                break;
            case 2:
                cls = WycmActivity.class;
                break;
            case 3:
                cls = JzszActivity.class;
                break;
            case 4:
                cls = YjsdActivity.class;
                break;
            case 5:
                cls = SxpmActivity.class;
                break;
            case 6:
                cls = BbgsActivity.class;
                break;
            case 7:
                cls = LwklActivity.class;
                break;
            case 8:
                cls = CylyActivity.class;
                break;
            case 9:
                cls = CsfrActivity.class;
                break;
            case 10:
                cls = ByxhActivity.class;
                break;
            default:
                cls = CtwzActivity.class;
                break;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("锁屏Activity=");
        stringBuilder.append(cls.getSimpleName());
        LogHelper.d("Plugged_locker", stringBuilder.toString());
        return cls;
    }

    public static void startFunction(Context context, byte function) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[startFunction] func:");
        stringBuilder.append(function);
        LogHelper.d("Plugged_locker", stringBuilder.toString());
        switch (function) {
            case (byte) 1:
                CoreCommonProxy.gotoCpuNormalActivity(context, 15);
                return;
            case (byte) 2:
                com.alterel.hpsharelib.configmanager.ServiceConfigManager.getInstance().setJunkSizeForNewMainHeaderTime(System.currentTimeMillis());
                Intent intent = JunkManagerActivityProxy.getLauncherIntent(context, true, (byte) 124);
                // new task | clear top
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                return;
            case (byte) 3:
                ProcessManagerActivityProxy.launchFromOutSide(AppContextHolder.getContext(), 36);
                return;
            case (byte) 4:
                Intent settingIntent = new Intent(context, HostLockerSettingActivity.class);
                settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(settingIntent);
                return;
            default:
                return;
        }
    }
}
