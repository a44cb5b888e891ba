package com.alterel.hpsharelib.utils;

import android.content.Intent;
import android.net.Uri;

import com.alterel.base.IntentUtils;
import com.alterel.ui.app.provider.DownloadManagerHelper;
import com.cm.plugincluster.common.interfaces.downloader.DownLoadListener;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.ixvatra.security.AppContextHolder;

import java.io.File;

/**
 * The shared library's door to the app's downloads ({@link DownloadManagerHelper}): each download
 * is kept under the package name it is for, and listeners hear of its state changes.
 */
public class CMDownloadManager {
    private static final String APK_MIME = "application/vnd.android.package-archive";

    public static void addListener(DownLoadListener listener) {
        DownloadManagerHelper.getInstance().addLoadListener(listener);
    }

    public static void removeListener(DownLoadListener listener) {
        DownloadManagerHelper.getInstance().removeLoadListener(listener);
    }

    /** State 0 when the package was never downloaded or its download is gone. */
    public static DownloadState queryStateByPackageName(String packageName) {
        // Looked up by package name, the key each download is kept under.
        return DownloadManagerHelper.getInstance().getDownloadState(AppContextHolder.getContext(), packageName);
    }

    /** Starts the download of a package's apk under the label. */
    public static void downloadApp(String source, String packageName, String url, String label,
            Object appInfo, int from, boolean userAction) {
        // Only the package, label and url go to the helper; the download is filed under the
        // package name.
        DownloadManagerHelper.getInstance().startDownload(AppContextHolder.getContext(), packageName, label, url);
    }

    /** Opens the downloaded file at path (an apk: the installer), with title over the chooser. */
    public static void openDownload(String path, String title) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The type is always the apk type, whatever the file is.
        intent.setDataAndType(Uri.fromFile(new File(path)), APK_MIME);
        // The chooser lets the user pick the app that opens the file, with the title over it.
        IntentUtils.startActivity(AppContextHolder.getContext(), Intent.createChooser(intent, title));
    }
}
