package com.alterel.ui.app.provider;

import com.cm.plugincluster.spec.CommandInvoker;
import com.ixvatra.security.AppContextHolder;

/**
 * The host's answer to the download-state commands an ad click sends: by the app (package, url)
 * or, for an ad without a package, by the download's url alone. Answers the state of the app's
 * own download.
 */
public class AdDownloadStateCommand implements CommandInvoker {
    public static final int CMD_STATE_BY_PKG = 1048643;
    public static final int CMD_STATE_BY_URL = 1048639;

    @Override
    public Object invoke(Object... args) {
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance();
        // The by-package command carries (package, url) and the by-url one only the url, so the
        // count tells them apart; args[0] is the package or the url.
        if (args.length > 1) {
            return helper.getDownloadState(AppContextHolder.getContext(), (String) args[0]);
        }
        return helper.getDownloadStateByUrl(AppContextHolder.getContext(), (String) args[0]);
    }
}
