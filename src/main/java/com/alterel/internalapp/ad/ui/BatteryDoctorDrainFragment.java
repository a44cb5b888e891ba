package com.alterel.internalapp.ad.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alterel.base.widget.ProgressBtnView;
import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.hpsharelib.ui.widget.BaseFragment;
import com.alterel.ui.app.provider.DownloadManagerHelper;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;
import com.yh.android.speed.R;

/**
 * The battery's charge in a header of its colour, and a button that downloads, installs or opens
 * the battery doctor; the button follows the download's events.
 */
public class BatteryDoctorDrainFragment extends BaseFragment implements View.OnClickListener {

    View headerLayout;
    Activity hostActivity;
    DownloadAppInfo downloadInfo;
    ProgressBtnView downloadButton;
    private DownloadEventListener downloadListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.battery_drain_fragment, container, false);
        hostActivity = getActivity();
        headerLayout = root.findViewById(R.id.bd_header);
        downloadButton = (ProgressBtnView) root.findViewById(R.id.bd_download);
        downloadButton.setProgressDrawable(getResources().getDrawable(R.drawable.cx));
        downloadButton.setOnClickListener(this);

        // A null receiver only returns the last battery intent and registers nothing, so nothing
        // needs unregistering.
        Intent battery = hostActivity.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = 0;
        if (battery != null) {
            // Percent is level times 100 over scale: 150 of 200 gives 75. The scale is held at 1
            // or more so 0 cannot divide; a missing level gives 0.
            level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100));
        }
        BatteryView batteryView = (BatteryView) root.findViewById(R.id.bd_battery);
        // The callback is set before setLevel so the first colour already reaches the header.
        batteryView.setRefreshColorCallBack(new ColorRefreshCallback(this));
        batteryView.setLevel(level);
        ((TextView) root.findViewById(R.id.bd_level)).setText(getString(R.string.bd_level, level));

        downloadInfo = new DownloadAppInfo(DownloadManagerHelper.getInstance()
                .getDownloadState(hostActivity, BatteryDoctorCardActivity.PKG));
        // Labels the button from the stored state until the first download event comes.
        updateDownloadView(downloadInfo, BatteryDoctorCardActivity.PKG, downloadButton, getString(R.string.rl), "", false);
        downloadListener = new DownloadEventListener(this);
        DownloadManagerHelper.getInstance().addLoadListener(downloadListener);
        return root;
    }

    @Override
    public void onDestroyView() {
        // Pairs with addLoadListener in onCreateView; without it the helper keeps calling into a
        // view that is gone.
        DownloadManagerHelper.getInstance().removeLoadListener(downloadListener);
        super.onDestroyView();
    }

    /**
     * Labels the button by the download's state: {@code label} before it starts, the percent
     * while it runs, {@code openLabel} (or "open") once installed. With {@code hideProgress} the
     * ground does not fill.
     */
    void updateDownloadView(DownloadAppInfo info, String pkg, ProgressBtnView button, String label,
                            String openLabel, boolean hideProgress) {
        int state = info.getState();
        String text = label;
        // States 1 and 2 (where a tap pauses) show the percent, 3 (where a tap installs) its own
        // label, 4, 5 and 7 (where a tap resumes) theirs, 8 (where a tap opens the app) the open
        // label; any other state keeps label.
        if (state == 1 || state == 2) {
            text = info.getPercent();
        } else if (state == 3) {
            text = hostActivity.getString(R.string.aue);
        } else if (state == 4 || state == 7) {
            text = hostActivity.getString(R.string.aw9);
        } else if (state == 5) {
            text = hostActivity.getString(R.string.awp);
        } else if (state == 8) {
            text = TextUtils.isEmpty(openLabel) ? hostActivity.getString(R.string.awk) : openLabel;
        }
        button.setText(text);
        // 3 and 8 fill fully, the rest by the percent; hideProgress makes it 0 whatever the state.
        button.setProgress(hideProgress ? 0 : state == 3 || state == 8 ? 100 : info.getIntPercent());
    }

    @Override
    public void onClick(View v) {
        DownloadManagerHelper helper = DownloadManagerHelper.getInstance();
        String pkg = BatteryDoctorCardActivity.PKG;
        // Goes by downloadInfo, so a tap only matches the label while downloadInfo holds the
        // latest state.
        switch (downloadInfo.getState()) {
            case 1:
            case 2:
                helper.pauseDownload(hostActivity, pkg);
                break;
            case 3:
                helper.installApk(hostActivity, downloadInfo.getDownloadState().getUri());
                break;
            case 4:
            case 5:
            case 7:
                helper.resumeDownload(hostActivity, downloadInfo.getDownloadState().getUri());
                break;
            case 8:
                PackageUtils.openApp(hostActivity, pkg);
                break;
            default:
                // Any other state starts a fresh download from the plain url, with no pos
                // parameter.
                helper.startDownload(hostActivity, pkg, getString(R.string.bd_app_name),
                        BatteryDoctorCardActivity.DOWNLOAD_URL);
                break;
        }
    }
}
