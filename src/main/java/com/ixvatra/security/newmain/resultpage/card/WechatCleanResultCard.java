/*
 * Builds a special-junk result card on SpecialJunkCard for category 107, with its own last-time
 * and cleaned-size keys. buildSummary first decides mRedDot from the size and the recent-clean
 * check, then chooses the text in a separate chain. refresh reruns it so the card follows new scan
 * and clean data.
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

public class WechatCleanResultCard extends SpecialJunkCard {

    public WechatCleanResultCard(Context context, int resultCardType, ResultCardListener listener) {
        super(context, resultCardType);
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        setTitle(mContext.getString(R.string.c03));
        setSummary(buildSummary());
        setButtonText(mContext.getString(R.string.c02));
        setIcon(R.drawable.a5y);
        setListener(listener);
    }

    public CharSequence buildSummary() {
        CharSequence summary;
        mRedDot = false;
        long size = getJunkSize(107);
        String sizeFormat = SizeUtil.formatSizeForJunkHeader(size);

        // Only a card with no recent clean and more than 104857600 in size gets the dot; 200 MiB
        // cleaned recently stays without it.
        if (!isCleanedRecently("key_wechat_special_clear_last_time")) {
            if (size > 100 * 1024 * 1024) {
                mRedDot = true;
            } else {
                mRedDot = false;
            }
        } else {
            mRedDot = false;
        }
        // Zero or negative size gives R.string.byc before any clean-time check. With no recent
        // clean, the size is formatted into R.string.byd. After a recent clean, the stored size
        // string plus R.string.bye is shown, or R.string.byc when nothing was stored.
        if (size <= 0) {
            summary = HostHelper.getAppContext().getResources().getString(R.string.byc);
        } else if (!isCleanedRecently("key_wechat_special_clear_last_time")) {
            summary = HostHelper.getAppContext().getResources()
                    .getString(R.string.byd, sizeFormat);
        } else {
            String result = ServiceConfigManager.getInstance().
                    getStringValue("key_wechat_special_clear_size", "");
            if (!TextUtils.isEmpty(result)) {
                summary = result + HostHelper.getAppContext().getResources().getString(R.string.bye);
            } else {
                summary = HostHelper.getAppContext().getResources().getString(R.string.byc);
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
        ClickStatReporter.report((byte) 7, (byte) 1);
    }
}
