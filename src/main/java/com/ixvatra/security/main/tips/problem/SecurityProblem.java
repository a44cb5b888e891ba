package com.ixvatra.security.main.tips.problem;

import android.content.Context;
import android.text.Html;

import com.ixvatra.security.main.tips.problem.base.TipProblem;
import com.ixvatra.security.newmain.resultpage.card.SecurityResultCard;
import com.ixvatra.security.newmain.security.JunkStatus;
import com.yh.android.speed.R;

/**
 * Security risks are left unhandled, or the phone is due a security scan.
 */
public class SecurityProblem extends TipProblem {

    @Override
    public CharSequence getText(Context context) {
        int unresolved = JunkStatus.getUnresolvedCount();
        // Unresolved risks win over the scan state, even when a scan is also due.
        if (unresolved > 0) {
            return Html.fromHtml(context.getString(R.string.bzc, unresolved));
        }
        // Never scanned has no day count, so that text takes no argument.
        return SecurityResultCard.hasNeverScanned() ? Html.fromHtml(context.getString(R.string.bz_))
                : Html.fromHtml(context.getString(R.string.bz9, SecurityResultCard.getDaysSinceLastScan()));
    }
}
