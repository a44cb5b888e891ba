package com.alterel.ui.app.provider;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alterel.base.IntentUtils;
import com.cm.plugincluster.spec.CommandInvoker;
import com.ixvatra.security.AppContextHolder;

/**
 * The host's answer to the commands an ad click sends to open a web page: the picks page (url,
 * title, picks json), the picks or H5 page (url, position, title, picks json, flag), the redirect
 * (context, url, position, 1) and the Alipay page (context, url). Opens the URL with a VIEW intent.
 */
public class AdWebCommand implements CommandInvoker {
    public static final int CMD_PICKS_PAGE = 1163266;
    public static final int CMD_H5_PAGE = 1163276;
    public static final int CMD_REDIRECT = 1122505;
    public static final int CMD_ALIPAY = 1122504;

    @Override
    public Object invoke(Object... args) {
        // A command that carries a context carries the URL after it.
        boolean hasContext = args[0] instanceof Context;
        // For example, the redirect (context, url, ...) reads args[1] and the picks page (url,
        // title, ...) reads args[0].
        Context context = hasContext ? (Context) args[0] : AppContextHolder.getContext();
        String url = (String) args[hasContext ? 1 : 0];
        // False for an empty url; otherwise whatever IntentUtils.startActivity answers.
        return !TextUtils.isEmpty(url) && IntentUtils.startActivity(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
