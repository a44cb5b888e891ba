package com.ixvatra.security.locker;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.cm.plugincluster.ad.AdDelegate;
import com.cm.plugincluster.ad.IAd;
import com.ixvatra.security.locker.settings.LockerConfigHelper;
import com.yh.android.speed.R;

/**
 * The lock-screen page: time and date, an ad card, and shortcuts to the CPU cooler, the junk
 * cleaner, the memory boost and the locker settings, each with a red dot while the main screen
 * finds that tool needed. The other locker classes are this page under other names.
 */
public class CtwzActivity extends BaseLockActivity implements View.OnClickListener {
    private static final String AD_POS_ID = "700101";
    private static final String BACKUP_AD_POS_ID = "700102";

    ViewGroup mAdContainer;
    private boolean backupAdFetched;
    private int adShowCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locker);
        mAdContainer = (ViewGroup) findViewById(R.id.locker_ad_container);
        findViewById(R.id.locker_cooler).setOnClickListener(this);
        findViewById(R.id.locker_clean).setOnClickListener(this);
        findViewById(R.id.locker_boost).setOnClickListener(this);
        findViewById(R.id.locker_unlock).setOnClickListener(this);
        View setting = findViewById(R.id.locker_setting);
        setting.setOnClickListener(this);
        setting.setVisibility(LockerConfigHelper.isShowSettingEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ServiceConfigManager config = ServiceConfigManager.getInstance();
        showDot(R.id.locker_cooler_dot, config.getHostLockeButtonCoolerRed());
        showDot(R.id.locker_clean_dot, config.getHostLockeButtonCleanRed());
        showDot(R.id.locker_boost_dot, config.getHostLockeButtonSpeedRed());
        if (LockerConfigHelper.isAdShowTimeExpired()) {
            fetchAd();
        }
    }

    private void showDot(int id, boolean red) {
        findViewById(id).setVisibility(red ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.locker_cooler) {
            LockerConfigHelper.startFunction(this, (byte) 1);
        } else if (id == R.id.locker_clean) {
            LockerConfigHelper.startFunction(this, (byte) 2);
        } else if (id == R.id.locker_boost) {
            LockerConfigHelper.startFunction(this, (byte) 3);
        } else if (id == R.id.locker_setting) {
            LockerConfigHelper.startFunction(this, (byte) 4);
        }
        finish();
    }

    /** Fetches the ad card's ad; a failed fetch tries the backup position once. */
    void fetchAd() {
        backupAdFetched = false;
        AdDelegate.getAdSdk().loadAd(AD_POS_ID, new CtwzAdFetchListener(this));
    }

    void fetchBackupAd() {
        if (backupAdFetched) {
            return;
        }
        backupAdFetched = true;
        AdDelegate.getAdSdk().loadAd(BACKUP_AD_POS_ID, new CtwzAdFetchListener(this));
    }

    void showAd(IAd ad) {
        mAdContainer.post(new AdShowRunnable(this, ad));
    }

    void incrementAdShowCount() {
        adShowCount++;
    }
}
