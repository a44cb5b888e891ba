package com.alterel.internalapp.ad.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alterel.ui.app.provider.DownloadManagerHelper;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;
import com.yh.android.speed.R;

/**
 * The recommendation card of the battery doctor: its download runs through the app's
 * downloads, whose state changes reach the card's button.
 */
public class BatteryDoctorCardActivity extends RecommendCardBaseActivity {

    public static final String PKG = "com.drarivik.kbatterydoctor";
    static final String DOWNLOAD_URL = "http://dl.example/apk/kbatterydoctor.apk";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DownloadManagerHelper helper = DownloadManagerHelper.getInstance();
        // The card hears this package's state changes.
        helper.setStateListener(PKG, stateListener);
        setDownloadCallBack(new DownloadActionCallBack() {
            @Override
            public void startDownload() {
                // Starts with no cookie and click position 0, the card's button.
                helper.startDownload(BatteryDoctorCardActivity.this, PKG, getAppName(), buildDownloadUrl(null, 0));
            }

            @Override
            public void pauseDownload() {
                helper.pauseDownload(BatteryDoctorCardActivity.this, PKG);
            }

            @Override
            public void resumeDownload() {
                // Resume goes by the stored download's uri, not by the package.
                helper.resumeDownload(BatteryDoctorCardActivity.this, appInfo.getDownloadState().getUri());
            }

            @Override
            public void successDownload() {
                // Nothing to record: the install follows.
            }

            @Override
            public void install() {
                // The state is read again at install time, so the uri is the finished download's.
                helper.installApk(BatteryDoctorCardActivity.this,
                        helper.getDownloadState(BatteryDoctorCardActivity.this, PKG).getUri());
            }
        });
        // The button shows the stored state at once, before any event comes.
        updateStatus(new DownloadAppInfo(helper.getDownloadState(this, PKG)));
    }

    @Override
    protected void initViews() {
        super.initViews();
        iconView.setImageResource(R.drawable.bd_icon);
        appNameView.setText(getAppName());
        sizeView.setText(R.string.bd_card_size);
        descView.setText(R.string.bd_card_desc);
        statusView.setText(R.string.bd_card_status);
        hintView.setText(R.string.bd_card_hint);
    }

    @Override
    public String getAppPackageName() {
        return PKG;
    }

    @Override
    public String getAppName() {
        return getString(R.string.bd_app_name);
    }

    /** The card's button is click position 0; a cookie goes along when there is one. */
    @Override
    protected String buildDownloadUrl(String cookie, int clickPosition) {
        // Position 0 and cookie "abc" give DOWNLOAD_URL?pos=0&cookie=abc; the builder encodes the
        // values.
        Uri.Builder url = Uri.parse(DOWNLOAD_URL).buildUpon().appendQueryParameter("pos", String.valueOf(clickPosition));
        // A null or empty cookie adds no parameter.
        if (!TextUtils.isEmpty(cookie)) {
            url.appendQueryParameter("cookie", cookie);
        }
        return url.toString();
    }
}
