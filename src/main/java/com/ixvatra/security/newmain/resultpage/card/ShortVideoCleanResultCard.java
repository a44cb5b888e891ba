/*
 * Builds a special-junk result card on SpecialJunkCard, querying category 103 and its own
 * last-time and cleaned-size keys. The constructor computes the summary and red dot once through
 * the private buildSummary, which applies the same size and recent-clean rules as the other
 * special-junk cards.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;
import android.text.TextUtils;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class ShortVideoCleanResultCard extends SpecialJunkCard {

    public ShortVideoCleanResultCard(Context context, int resultCardType, ResultCardListener listener) {
        super(context, resultCardType);
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        setTitle(mContext.getString(R.string.bzw));
        setSummary(buildSummary());
        setButtonText(mContext.getString(R.string.bzv));
        setIcon(R.drawable.a5w);
        setListener(listener);
    }

    private CharSequence buildSummary() {
        CharSequence summary;
        mRedDot = false;
        long size = getJunkSize(103);
        String sizeFormat = SizeUtil.formatSizeForJunkHeader(size);
        // A red dot needs both no recent clean and a size above 104857600; for example, exactly
        // 100 * 1024 * 1024 does not qualify, because the comparison is strict.
        if (!isCleanedRecently("key_short_video_special_clear_last_time")) {
            if (size > 100 * 1024 * 1024) {
                mRedDot = true;
            } else {
                mRedDot = false;
            }
        } else {
            mRedDot = false;
        }
        // A non-positive size wins over everything and gives R.string.bxw. Otherwise the formatted
        // size shows when there was no recent clean, and after a recent clean the saved size
        // string with a suffix is shown, falling back to R.string.bxw when that string is empty.
        if (size <= 0) {
            summary = HostHelper.getAppContext().getResources().getString(R.string.bxw);
        } else if (!isCleanedRecently("key_short_video_special_clear_last_time")) {
            summary = HostHelper.getAppContext().getResources().getString(R.string.byd, sizeFormat);
        } else {
            String result = ServiceConfigManager.getInstance().getStringValue("key_short_video_special_clear_size", "");
            if (!TextUtils.isEmpty(result)) {
                summary = result + HostHelper.getAppContext().getResources().getString(R.string.bye);
            } else {
                summary = HostHelper.getAppContext().getResources().getString(R.string.bxw);
            }
        }
        return summary;
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 2, (byte) 1);
    }
}
