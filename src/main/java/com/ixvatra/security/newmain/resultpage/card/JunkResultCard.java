/*
 * Builds the junk-cleaning result card from the junk size saved for the main header and from the
 * scan and clean records in MainCheckHelper. buildSummary first clears mRedDot and the host
 * lock-button clean flag. It then sets both together wherever a warning applies. refresh reruns
 * it, so the text and the dot stay in step.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.newmain.check.MainCheckHelper;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class JunkResultCard extends ResultCard {
    public JunkResultCard(Context context, int resultCardType, ResultCardListener listener) {
        super(context);
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.adk));
        setSummary(buildSummary());
        setButtonText(mContext.getString(R.string.byz));
        setIcon(R.drawable.a5p);
        setListener(listener);
    }

    public CharSequence buildSummary() {
        mRedDot = false;
        ServiceConfigManager sm = ServiceConfigManager.getInstanse(AppContextHolder.getContext());
        sm.setHostLockeButtonCleanRed(false);
        long junkSize = ServiceConfigManager.getInstance()
                .getJunkSizeForNewMainHeader();

        String summary;
        // The checks below compare this MB value. Above 10 shows the formatted size, and 300 or
        // more also raises the dot; for example, 150 MB shows the size with no dot.
        final float junkSizeMB = SizeUtil.formatSizeMB(junkSize);
        if (junkSizeMB > 10) {
            if (junkSizeMB >= 300) {
                mRedDot = true;
                sm.setHostLockeButtonCleanRed(true);
            }
            // The text is formatted from the raw junkSize with formatSize2, not from the MB float.
            summary = mContext.getString(R.string.b87, SizeUtil.formatSize2(junkSize));
        } else {
            // For 10 MB or less, the text depends on whether the phone was ever scanned or cleaned.
            // With neither, the red dot is forced on.
            if (MainCheckHelper.hasScanRecord() || MainCheckHelper.hasCleanRecord()) {
                // When a record exists, isWarningNeeded alone decides between the warning text
                // with a red dot and the other text without one.
                if (MainCheckHelper.isWarningNeeded()) {
                    mRedDot = true;
                    sm.setHostLockeButtonCleanRed(true);
                    summary = mContext.getString(R.string.b8_);
                } else {
                    summary = mContext.getString(R.string.b88);
                }
            } else {
                mRedDot = true;
                sm.setHostLockeButtonCleanRed(true);
                summary = mContext.getString(R.string.b89);
            }
        }
        return summary;
    }

    @Override
    public void refresh() {
        setSummary(buildSummary());
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 5, (byte) 1);
    }
}
