/*
 * Builds the memory-boost result card. buildSummary resets mRedDot and the host speed flag, then
 * picks one of three texts. Before a boost it shows the freed size from MemoryStatus. After a
 * boost it compares usage against a cloud-configured threshold and raises both flags when that
 * threshold is reached; otherwise it shows a plain text. The usage for that check comes from
 * getUsedPercent, which prefers the stored boost result and falls back to the phone memory info.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.boost.boostengine.BoostEngine;
import com.alterel.hpsharelib.boost.boostengine.data.BoostDataManager;
import com.alterel.hpsharelib.boost.boostengine.process.ProcessResult;
import com.alterel.hpsharelib.boost.process.util.ProcessInfoHelper;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.cm.plugincluster.boost.aidl.IPhoneMemoryInfo;
import com.ixvatra.security.newmain.MemoryCleanHelper;
import com.ixvatra.security.newmain.memory.MemoryStatus;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class MemoryResultCard extends ResultCard {

    public MemoryResultCard(final Context context, final int resultCardType,
            ResultCardListener listener) {
        super(context);
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.chr));
        setSummary(buildSummary());
        setButtonText(mContext.getString(R.string.byn));
        setIcon(R.drawable.a5r);
        setListener(listener);
    }

    public CharSequence buildSummary() {
        mRedDot = false;
        String summary;
        final ServiceConfigManager inst = ServiceConfigManager.getInstanse();
        inst.setHostLockeButtonSpeedRed(false);
        if (!MemoryStatus.isBoosted()) {
            String memValue = "";
            // A freed size of 0 or less leaves memValue empty, so an empty string is passed as the
            // format argument instead of a formatted size.
            if (MemoryStatus.getFreedSize() > 0) {
                memValue = SizeUtil.formatSize2MBForInt(MemoryStatus.getFreedSize());
            }
            summary = mContext.getString(R.string.chp, memValue);
        } else if (isMemoryOverThreshold()) {
            mRedDot = true;
            inst.setHostLockeButtonSpeedRed(true);
            // The displayed percentage is read from MemoryStatus, and a literal % is appended
            // after formatting.
            summary = mContext.getString(R.string.bxe, MemoryStatus.getUsedPercent())
                    + '%';
        } else {
            summary = mContext.getString(R.string.chq);
        }
        return summary;
    }

    private int getUsedPercent() {
        IPhoneMemoryInfo phoneMemoryInfo = ProcessInfoHelper.getPhoneMemoryInfo();
        int percent;
        // Missing phone memory info yields 0, which stays below any positive threshold, so no red
        // dot follows from it.
        if (phoneMemoryInfo == null) {
            percent = 0;
        } else {
            // State 1 triggers a memory-state refresh before the stored boost result is read.
            if (phoneMemoryInfo.getState() == 1) {
                MemoryCleanHelper.refreshMemoryState();
            }
            ProcessResult result = (ProcessResult) BoostDataManager
                    .getInstance().getResult(BoostEngine.BOOST_TASK_MEM);
            // When a stored memory boost result exists, the percent comes from a MemoryInfo built
            // from its total available memory. Otherwise the phone info's own used percentage is
            // taken.
            if (result != null) {
                MemoryInfo info = MemoryInfo.newInstance(result.mTotalAvailMem);
                percent = info.getPercent();
            } else {
                percent = phoneMemoryInfo.getUsedMemoryPercentage();
            }
        }
        return percent;
    }

    private boolean isMemoryOverThreshold() {
        return getUsedPercent() >= CloudConfigDataGetter.getIntValue(9,
                "boost_red_dot", "memory_over_show_threshold",
                40);
    }

    @Override
    public void refresh() {
        setSummary(buildSummary());
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 6, (byte) 1);
    }
}
