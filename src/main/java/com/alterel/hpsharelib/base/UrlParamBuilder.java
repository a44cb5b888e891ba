package com.alterel.hpsharelib.base;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.AppContextHolder;

/**
 * Query strings for the app's web pages.
 */
public class UrlParamBuilder {

    /**
     * The FAQ page's query, starting with "?": the app's language and version, the section to
     * open (when given) and whether it goes on top.
     */
    public static String getFAQParam(String expand, boolean top) {
        Context context = AppContextHolder.getContext();
        int versionCode = 0;
        try {
            // A package that cannot be found leaves v=0; the query is still built.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // stays 0
        }
        // e.g. "?lang=…&v=123&expand=a%20b&top=1".
        StringBuilder sb = new StringBuilder("?lang=");
        sb.append(ServiceConfigManager.getInstanse(context).getLanguageSelected(context).getLanguageWithCountry());
        sb.append("&v=").append(versionCode);
        if (!TextUtils.isEmpty(expand)) {
            // Only expand is encoded, e.g. a space becomes %20. The language goes in as the config
            // gives it.
            sb.append("&expand=").append(Uri.encode(expand));
        }
        if (top) {
            sb.append("&top=1");
        }
        return sb.toString();
    }
}
