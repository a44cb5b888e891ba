/*
 * Stand-in for the ad SDK's deep-link opener, which cannot be had here: opens the link with the
 * app that handles it, if any.
 */
package com.cmcm.ad.data.dataProvider.adlogic.deeplink;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.cm.plugincluster.ad.adhandle.IBusinessRptData;

public class DeepLinkOpener {

    /** Opens the link in the app {@code pkg}; false when that app does not handle it. */
    public static boolean openAppDeepLink(Context context, String pkg, String link, IBusinessRptData rptData) {
        return open(context, pkg, link);
    }

    /** Opens the link in whichever app handles it; false when none does. */
    public static boolean openDeepLink(Context context, String link, IBusinessRptData rptData) {
        return open(context, null, link);
    }

    private static boolean open(Context context, String pkg, String link) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent.setPackage(pkg);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
