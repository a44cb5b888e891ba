package com.alterel.hpsharelib.base.util.net;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.alterel.base.IntentUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;

/**
 * The phone's network, from the ConnectivityManager, and opening web pages.
 */
public class NetworkUtil {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null without a connectivity service or with no default network; the checks below then
        // give false.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether the user lets the app use the network. */
    public static boolean isAllowAccessNetwork(Context context) {
        // A user setting, not the state of the network.
        return ServiceConfigManager.getInstanse(context).isAllowAccessNetwork();
    }

    /** A network is there, connected or connecting. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // True while still connecting too; isNetworkActive needs a connection.
        return info != null && info.isAvailable();
    }

    /** A network is connected. */
    public static boolean isNetworkActive(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifiNetworkUp(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Only the default network counts, so Wi-Fi that is connected but not the default reads
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Opens the page in the browser. */
    public static void jumpBrowserByCMCM(String url, Context context) {
        // Same as openWebsite with the arguments swapped.
        openWebsite(context, url);
    }

    /** Opens the page in the browser; does nothing when no browser is there. */
    public static void openWebsite(Context context, String url) {
        IntentUtils.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
