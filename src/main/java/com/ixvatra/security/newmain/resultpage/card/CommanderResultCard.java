/*
 * Builds a result card whose summary depends on a boolean answer from CommanderManager. The
 * constructor and refresh both go through buildSummary, which also resets and may raise mRedDot,
 * so the dot and the text always change together.
 */
package com.ixvatra.security.newmain.resultpage.card;

import android.content.Context;
import android.util.Log;

import com.alterel.hpsharelib.base.util.HostHelper;
import com.cm.plugincluster.spec.CommanderManager;
import com.ixvatra.security.newmain.stat.ClickStatReporter;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCard.ResultCardListener;
import com.yh.android.speed.R;

public class CommanderResultCard extends ResultCard {

    public CommanderResultCard(final Context context, final int resultCardType,
            ResultCardListener listener) {
        super(context);
        if (mContext == null) {
            mContext = HostHelper.getAppContext();
        }
        cardType = resultCardType;
        setTitle(mContext.getString(R.string.byk));
        setSummary(buildSummary());
        setButtonText(mContext.getString(R.string.byj));
        setIcon(R.drawable.a5q);
        setListener(listener);
    }

    public CharSequence buildSummary() {
        // Cleared first, so a refresh after a true answer drops a dot left over from an earlier
        // false answer.
        mRedDot = false;
        CharSequence summary;
        Log.i("#123#", "1111");
        // The command result is cast to Boolean. True gives the plain summary with no dot; false
        // gives the other text and sets mRedDot.
        if ((Boolean) CommanderManager.invokeCommand(1155082, false, mContext.getApplicationContext())) {
            Log.i("#123#", "2222");
            summary = mContext.getString(R.string.clg);
        } else {
            Log.i("#123#", "3333");
            mRedDot = true;
            summary = mContext.getString(R.string.c5y);
        }

        return summary;
    }

    @Override
    public void refresh() {
        setSummary(buildSummary());
    }

    @Override
    public void reportClick() {
        ClickStatReporter.report((byte) 8, (byte) 1);
    }
}
