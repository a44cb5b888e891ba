/*
 * Builds a fixed result card. The constructor fills the title, summary, button text and icon from
 * resources and attaches the listener. reportClick sends a fixed code pair to ClickStatReporter.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class ActionOneResultCard extends ResultCard {
    public ActionOneResultCard(Context context, int resultCardType, ResultCardListener listener) {
        super(context);
        // Falls back to the application context when the superclass leaves mContext null, because
        // every getString call below reads through it.
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.byx));
        setSummary(mContext.getString(R.string.byy));
        setButtonText(mContext.getString(R.string.byw));
        setIcon(R.drawable.a5t);
        setListener(listener);
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 11, (byte) 1);
    }
}
