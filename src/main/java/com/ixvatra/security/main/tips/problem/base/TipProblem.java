package com.ixvatra.security.main.tips.problem.base;

import android.content.Context;

/**
 * A problem the main screen's tip card tells of.
 */
public abstract class TipProblem {

    /** The tip card's text. */
    public abstract CharSequence getText(Context context);
}
