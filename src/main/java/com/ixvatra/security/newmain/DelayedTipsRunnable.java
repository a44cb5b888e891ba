package com.ixvatra.security.newmain;

import android.app.Activity;
import com.ixvatra.security.main.tips.TipsManager;
import com.ixvatra.security.main.tips.problem.base.TipProblem;

/**
 * The tip card on screen shows the problem as it is now.
 */
class DelayedTipsRunnable implements Runnable {
    private final NewMainFragment fragment;
    private final Activity activity;

    DelayedTipsRunnable(NewMainFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void run() {
        TipProblem problem = TipsManager.getInstance(activity).getProblem();
        // A null problem leaves the card's last text in place; with no tips view there is nothing
        // to update.
        if (fragment.tipsView != null && problem != null) {
            fragment.tipsView.setProblem(problem);
        }
    }
}
