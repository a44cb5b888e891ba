package com.alterel.settings.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alterel.base.widget.SettingOptionDlg;
import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.yh.android.speed.R;

/**
 * Message settings: when the app tells of a large cache (size threshold, check interval) and of
 * high memory use. Each row opens its choices; the chosen value is stored and shown.
 */
public class MessageSettingsActivity extends GATrackedBaseActivity implements View.OnClickListener {
    /**
     * Each array gives both the stored values and the order of the choices. onClick builds the
     * labels from it in the same order.
     */
    static final int[] CACHE_SIZES = {100, 300, 500, 1000};
    static final int[] CACHE_DAYS = {1, 3, 7};
    static final int[] MEM_PERCENTS = {70, 80, 90};

    ServiceConfigManager configManager;
    TextView cacheSizeText;
    TextView cacheTimeText;
    TextView memNotifyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.style.gd);
        setContentView(R.layout.message_settings);
        configManager = ServiceConfigManager.getInstanse(this);
        cacheSizeText = (TextView) findViewById(R.id.cache_size_text);
        cacheTimeText = (TextView) findViewById(R.id.cache_time_text);
        memNotifyText = (TextView) findViewById(R.id.mem_notify_text);
        // f9 is the back control and only finishes.
        findViewById(R.id.f9).setOnClickListener(this);
        findViewById(R.id.cache_size_row).setOnClickListener(this);
        findViewById(R.id.cache_time_row).setOnClickListener(this);
        findViewById(R.id.mem_notify_row).setOnClickListener(this);
        // The listeners store a value and show it: here they show the stored ones.
        new CacheSizeListener(this).onFinish(configManager.getAutoCheckCacheSize());
        new CacheTimeListener(this).onFinish(configManager.getAutoCheckCacheTime());
        new MemNotifyListener(this).onFinish(configManager.getMemNotifyPercentage());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f9:
                finish();
                break;
            case R.id.cache_size_row:
                String[] sizes = new String[CACHE_SIZES.length];
                for (int i = 0; i < sizes.length; i++) {
                    // d6n formats the number into each label.
                    sizes[i] = getString(R.string.d6n, CACHE_SIZES[i]);
                }
                // The stored value is passed in as the current choice. The listener stores and
                // shows whatever is picked.
                new SettingOptionDlg(this, getString(R.string.msg_cache_size), sizes, CACHE_SIZES,
                        configManager.getAutoCheckCacheSize(), new CacheSizeListener(this)).show();
                break;
            case R.id.cache_time_row:
                String[] days = new String[CACHE_DAYS.length];
                for (int i = 0; i < days.length; i++) {
                    // A value of 1 gets a label of its own (d70); the others go through d6p with
                    // the number.
                    days[i] = CACHE_DAYS[i] == 1 ? getString(R.string.d70)
                            : getString(R.string.d6p, CACHE_DAYS[i]);
                }
                new SettingOptionDlg(this, getString(R.string.msg_cache_time), days, CACHE_DAYS,
                        configManager.getAutoCheckCacheTime(), new CacheTimeListener(this)).show();
                break;
            case R.id.mem_notify_row:
                String[] percents = new String[MEM_PERCENTS.length];
                for (int i = 0; i < percents.length; i++) {
                    // The percent sign is added here, so d9p gets a string such as "80%" instead
                    // of an int.
                    percents[i] = getString(R.string.d9p, MEM_PERCENTS[i] + "%");
                }
                new SettingOptionDlg(this, getString(R.string.msg_mem_notify), percents, MEM_PERCENTS,
                        configManager.getMemNotifyPercentage(), new MemNotifyListener(this)).show();
                break;
            default:
                break;
        }
    }
}
