/*
 * Builds a fixed result card. Resources set the title, summary, button text and icon once in the
 * constructor, and reportClick sends a fixed code pair to ClickStatReporter.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class ActionTwoResultCard extends ResultCard {
    public ActionTwoResultCard(Context context, int resultCardType, ResultCardListener listener) {
        super(context);
        // Uses the host application context when mContext is null, since the following getString
        // calls need a non-null context.
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.bze));
        setSummary(mContext.getString(R.string.bzf));
        setButtonText(mContext.getString(R.string.bzd));
        setIcon(R.drawable.a5v);
        setListener(listener);
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 3, (byte) 1);
    }
}
