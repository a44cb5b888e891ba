/*
 * Builds the cooling result card, whose summary reflects the CPU temperature and the last cooling
 * time. buildSummary reads a temperature limit from cloud config and reads the temperature pair
 * when CPU utilities are available. It then picks the text either from the recent-cooling rule or
 * from pickTemperatureText. Both methods write mRedDot and the host lock-button cooler flag in
 * ServiceConfigManager. That flag is cleared at the start of every build and set again only on the
 * temperature path.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.util.CpuUiUtilsProxy;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class CoolerResultCard extends ResultCard {
    /**
     * Reassigned on each buildSummary call before pickTemperatureText compares the second
     * temperature value against it.
     */
    private int temperatureLimit;

    public CoolerResultCard(Context ctx, int resultCardType, ResultCardListener listener) {
        super(ctx);
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.bxm));
        setSummary(buildSummary());
        setButtonText(mContext.getString(R.string.bxl));
        setIcon(R.drawable.a5o);
        setListener(listener);
    }

    public CharSequence buildSummary() {
        mRedDot = false;
        temperatureLimit = CloudConfigDataGetter
                .getIntValue(9, "cmcooler_homepage_tempture_controller",
                        "tempture_limit",
                        40);
        String summary;
        // Stays null when no CPU utilities instance exists; pickTemperatureText treats null like
        // any other invalid reading.
        float[] temperature = null;
        if (CpuUiUtilsProxy.getCpuUiUtils() != null) {
            temperature = CpuUiUtilsProxy.getCpuUiUtils().getCpuTemperature(true);
        }
        ServiceConfigManager sm = ServiceConfigManager.getInstanse(AppContextHolder.getContext());
        sm.setHostLockeButtonCoolerRed(false);

        long cooltime = sm.getCoolingTimeForNewMainHeader();
        // A stored time of 0 goes straight to the temperature text. Otherwise a cooling within
        // 300000 ms wins: cooling 120 s ago gives the fixed cooled text and leaves both red flags
        // cleared.
        if (cooltime == 0) {
            summary = pickTemperatureText(temperature);
        } else {
            if (System.currentTimeMillis() - cooltime < 300000L) {
                //5分钟内已降温
                summary = mContext.getString(R.string.bxp);
            } else {
                //自动降温有时间,但是他超过了5分钟
                summary = pickTemperatureText(temperature);
            }
        }
        return summary;
    }

    @NonNull
    private String pickTemperatureText(float[] temperature) {
        String summary;
        ServiceConfigManager sm = ServiceConfigManager.getInstanse(AppContextHolder.getContext());
        if (temperature != null && temperature.length == 2
                && temperature[0] > 0.0f && temperature[1] > 0.0f) {
            //温度合理,没有为0,共两个项
            if ((int) temperature[1] >= temperatureLimit) {
                mRedDot = true;
                sm.setHostLockeButtonCoolerRed(true);
                summary = mContext.getString(R.string.bxo);
            } else {
                mRedDot = true;
                sm.setHostLockeButtonCoolerRed(true);
                summary = mContext.getString(R.string.bxn);
            }
        } else {
            mRedDot = true;
            sm.setHostLockeButtonCoolerRed(true);
            summary = mContext.getString(R.string.bxn);
        }
        return summary;
    }

    @Override
    public void refresh() {
        setSummary(buildSummary());
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 10, (byte) 1);
    }
}
