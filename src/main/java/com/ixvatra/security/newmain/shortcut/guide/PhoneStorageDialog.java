/*
 * Shows the first home-screen popup asking for phone state, storage and fine location permissions.
 * canShow allows it only when a cloud switch is on, the stored show count is below a cloud
 * maximum, and at least one of those permissions is missing; turning the switch off resets the
 * count to zero. doShow then either requests the permissions straight away or first shows a guide
 * dialog whose message names the missing groups, and in both paths updates the stored count. The
 * Activity must pass its permission result to the static onRequestPermissionsResult, which clears
 * the first-start flag, reports each granted permission and refreshes push state.
 */
package com.ixvatra.security.newmain.shortcut.guide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.util.CMLogUtils;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.newmain.headerview.HeaderViewHelper;
import com.ixvatra.security.newmain.shortcut.report.PermissionStatReporter;
import com.ixvatra.security.splash.SplashDefLayout;
import com.plug.util.PlugUtils;
import com.yh.android.speed.R;
import com.ixvatra.security.update.push.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 弹出获取手机存储等权限的引导弹窗
 */

public class PhoneStorageDialog extends BaseGuideDialog {
    @Override
    public boolean canShow() {
        // The cloud switch defaults to on when no value is configured.
        boolean isSwitchOpen = CloudConfigDataGetter.getBooleanValue(9, "cmcooler_homepop_first",
                "homepop_first_switch", true);

        CMLogUtils.w("phone_storage_dialog", "homePopSwitch " + isSwitchOpen);

        if (!isSwitchOpen) {
            CMLogUtils.w("phone_storage_dialog", "homePopSwitch false clear " +
                    "times before "
                    + ServiceConfigManager.getInstanse().getHomePopFirstHasShowTimes());
            // With the switch off the count is zeroed, so switching it back on restores the full
            // quota.
            ServiceConfigManager.getInstanse().setHomePopFirstHasShowTimes(0);
            CMLogUtils.w("phone_storage_dialog", "homePopSwitch false clear " +
                    "times after " + ServiceConfigManager.getInstanse().getHomePopFirstHasShowTimes());
        } else {
            // Example: with the default maximum of 2 and a stored count of 2 nothing is shown; at
            // count 1 the popup shows if any permission is missing.
            int maxShowTimes = CloudConfigDataGetter.getIntValue(9, "cmcooler_homepop_first",
                    "homepop_first_maxtime", 2);
            CMLogUtils.w("phone_storage_dialog", " maxShowTimes " + maxShowTimes + " times " + ServiceConfigManager.getInstanse().getHomePopFirstHasShowTimes() + " maxShowTimes " +
                    maxShowTimes);
            if (ServiceConfigManager.getInstanse().getHomePopFirstHasShowTimes() >= maxShowTimes) {
                CMLogUtils.w("phone_storage_dialog", " times is max");
            } else {
                if (getMissingPermissions().size() > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void doShow() {
        handlePermissions();
    }

    /**
     * 处理权限
     *
     * @return 是否弹出了权限
     */
    private boolean handlePermissions() {
        // Recomputed here, so the list reflects any grants made after canShow ran.
        ArrayList<String> request = getMissingPermissions();
        if (request.size() > 0) {
            boolean supportMuiltPermission = HeaderViewHelper.isSupportMultiPermission();
            // The system prompt is requested directly only where multiple permissions are
            // supported and either the OEM privacy check is disabled or the first-start flag is
            // not yet set; otherwise the guide dialog comes first.
            if (supportMuiltPermission
                    && (SplashDefLayout.isPrivacyDisabledByOem()
                    || !CleanConfigManager.getInstance().getHomePopFirstStart())) {
                String requests[] = new String[request.size()];
                // Request code 19 is what the Activity receives in its result callback; the
                // first-start flag set below is cleared again by onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, request.toArray(requests), 19);
                ServiceConfigManager.getInstanse().setHomePopFirstHasShowTimes();
                CleanConfigManager.getInstance().setHomePopFirstStart(true);
                return true;
            } else {
                String title = activity.getString(R.string.avd);
                String message = buildMessage(request);
                showCommonDialog(title, message,
                        R.drawable.a1i,
                        new DialogCallback() {
                            @Override
                            public void onConfirm() {
                                String requests[] = new String[request.size()];
                                ActivityCompat.requestPermissions(activity, request
                                        .toArray(requests), 19);
                                // Confirm also refreshes push state at once, before the user has
                                // answered the system prompt.
                                refreshPushState();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                // The count is updated and reported when the guide appears, whether or not the
                // user goes on to confirm.
                ServiceConfigManager.getInstanse().setHomePopFirstHasShowTimes();
                PermissionStatReporter.reportDialogShown(ServiceConfigManager.getInstanse().getHomePopFirstHasShowTimes());
                return true;
            }
        }

        return false;
    }

    @SuppressLint("InlinedApi")
    private ArrayList<String> getMissingPermissions() {
        ArrayList<String> request = new ArrayList<String>();

        // Each check adds at most one permission, so the list holds zero to four entries in this
        // fixed order.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            request.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            request.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // 4.1 以上需申请读取权限。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(activity, Manifest
                .permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            request.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            request.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return request;
    }

    private String buildMessage(List<String> request) {
        if (request == null || request.size() == 0) {
            return "";
        }

        List<String> list = new ArrayList<String>();
        for (int i = 0; i < request.size(); i++) {
            String permissionItemName = null;
            // Read and write storage share one display name, which is added only once, so four
            // permissions yield at most three names; for example, missing phone state plus both
            // storage permissions gives two names.
            switch (request.get(i)) {
                case Manifest.permission.READ_PHONE_STATE:
                    permissionItemName = activity.getString(R.string.avj);
                    list.add(permissionItemName);
                    break;
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionItemName = activity.getString(R.string.avf);
                    if (!list.contains(permissionItemName)) {
                        list.add(permissionItemName);
                    }
                    break;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                    permissionItemName = activity.getString(R.string.avg);
                    list.add(permissionItemName);
                    break;
                default:
                    break;
            }
        }
        final String prefix = activity.getString(R.string.ave);
        String permissionName = "";
        // Each name is first wrapped by the prefix format; one name stands alone, two are joined
        // with av8, and three get av9 after the first and av8 before the last.
        if (list.size() == 1) {
            permissionName = String.format(prefix, list.get(0));
            return formatString(R.string.avc, permissionName);
        } else if (list.size() == 2) {
            permissionName = String.format(prefix, list.get(0)) + activity.getString(R.string.av8)
                    + String.format(prefix, list.get(1));
            return formatString(R.string.avc, permissionName);
        } else {
            permissionName = String.format(prefix, list.get(0)) + activity.getString(R.string.av9)
                    + String.format(prefix, list.get(1)) + activity.getString(R.string.av8) +
                    String.format(prefix, list.get(2));

            return formatString(R.string.avc, permissionName);
        }
    }

    /**
     * Loads the format string and fills its single placeholder with the joined permission text.
     */
    private String formatString(int resId, String permission) {
        String format = activity.getString(resId);
        return String.format(format, permission);
    }

    @SuppressLint("InlinedApi")
    public static void onRequestPermissionsResult(@NonNull String[] permissions, @NonNull int[] grantResults) {
        // Clearing the flag lets the next handlePermissions call request directly again where
        // multiple permissions are supported.
        CleanConfigManager.getInstance().setHomePopFirstStart(false);
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                // Push state is refreshed once for each granted permission, and the report codes
                // are 1 phone state, 2 read storage, 3 write storage, 4 fine location.
                refreshPushState();
                switch (permissions[i]) {
                    case Manifest.permission.READ_PHONE_STATE:
                        PermissionStatReporter.reportPermissionGranted(1);
                        break;
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                        PermissionStatReporter.reportPermissionGranted(3);
                        break;
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        PermissionStatReporter.reportPermissionGranted(2);
                        break;
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        PermissionStatReporter.reportPermissionGranted(4);
                        break;
                    default:
                }

            }
        }

    }

    public static void refreshPushState() {
        // Refreshes only when PlugUtils reports item 20 enabled, and passes the application
        // context rather than an Activity.
        if (PlugUtils.isEnabled(20)) {
            PushManager.getInstance().refresh(AppContextHolder.getAppContext());
        }
    }

}
