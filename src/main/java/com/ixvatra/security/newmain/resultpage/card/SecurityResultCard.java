/*
 * Builds the security result card from JunkStatus counts and the last scan time in
 * CleanConfigManager. buildSummary checks, in order, for unresolved items, a scan that never
 * happened and a scan that is due. Each of those three branches sets mRedDot and records a red-dot
 * show time in ServiceConfigManager. The last branch shows a plain text with no dot. The static
 * helpers derive the scan age in whole days from the same stored time.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;

import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.recommendapps.RecommendConfigGetter;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.main.MainStateChecker;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.security.JunkStatus;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class SecurityResultCard extends ResultCard {
    public SecurityResultCard(Context context, int resultCardType, ResultCardListener listener) {
        super(context);
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.c00));
        setSummary(buildSummary());
        setButtonText(mContext.getString(R.string.bzz));
        setIcon(R.drawable.a5x);
        setListener(listener);
    }

    public CharSequence buildSummary() {
        mRedDot = false;
        String summary;
        if (JunkStatus.getUnresolvedCount() > 0) {
            // When items are unresolved, having some resolved ones as well switches to a text
            // without the count; otherwise the unresolved count is formatted in.
            if (JunkStatus.getResolvedCount() > 0) {
                summary = mContext.getString(R.string.bzb);
            } else {
                summary = mContext.getString(R.string.bzc,
                        JunkStatus.getUnresolvedCount());
            }

            mRedDot = true;
            ServiceConfigManager.getInstanse(AppContextHolder.getContext()).setSecurityRedDotShowTime();
        } else if (hasNeverScanned()) {
            summary = mContext.getString(R.string.bz_);
            mRedDot = true;
            ServiceConfigManager.getInstanse(AppContextHolder.getContext()).setSecurityRedDotShowTime();
        } else if (isScanDue()) {
            summary = mContext.getString(R.string.bz9, getDaysSinceLastScan());
            mRedDot = true;
            ServiceConfigManager.getInstanse(AppContextHolder.getContext()).setSecurityRedDotShowTime();
        } else {
            summary = mContext.getString(R.string.c01);
        }
        return summary;
    }

    public static boolean hasNeverScanned() {
        return CleanConfigManager.getInstance(
                AppContextHolder.getContext()).getLastScanTime() == 0;
    }

    public static boolean isScanDue() {
        // Compares the day count with the interval read from RecommendConfigGetter under these
        // keys. For example, an interval of 3 makes a scan due once it is 3 or more whole days
        // old.
        return getDaysSinceLastScan() >= RecommendConfigGetter.getIntValue(9, "recommend_cms_security_redpoint",
                "interval",
                3);
    }

    public static int getDaysSinceLastScan() {
        long lastScanTime = CleanConfigManager.getInstance(AppContextHolder.getContext()).getLastScanTime();
        // A last-scan time of zero yields 1 instead of an age counted from zero. Otherwise the
        // elapsed milliseconds are divided by 86400000 and truncated, so 47 hours gives 1.
        return lastScanTime == 0
                ? 1 :
                (int) ((System.currentTimeMillis() - lastScanTime) / 86400000L);
    }

    @Override
    public void refresh() {
        setSummary(buildSummary());
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 9, (byte) 1);
    }

}
