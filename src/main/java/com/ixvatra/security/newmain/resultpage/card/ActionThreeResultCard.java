/*
 * Builds a fixed result card whose text and icon come only from resources. Nothing changes after
 * construction, and reportClick sends its own fixed code pair to ClickStatReporter.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class ActionThreeResultCard extends ResultCard {
    public ActionThreeResultCard(Context context, int resultCardType, ResultCardListener listener) {
        super(context);
        // If mContext is still null after super, the host application context is used so that the
        // resource lookups below cannot hit a null context.
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.c06));
        setSummary(mContext.getString(R.string.c07));
        setButtonText(mContext.getString(R.string.c05));
        setIcon(R.drawable.a5z);
        setListener(listener);
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 10, (byte) 1);
    }
}
