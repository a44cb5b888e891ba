package com.ixvatra.security.main.tips;

import android.content.Context;

import com.alterel.base.util.concurrent.BackgroundThread;
import com.ixvatra.security.main.event.TipsEvent;
import com.ixvatra.security.main.tips.problem.SecurityProblem;
import com.ixvatra.security.main.tips.problem.base.TipProblem;
import com.ixvatra.security.newmain.resultpage.card.SecurityResultCard;
import com.ixvatra.security.newmain.security.JunkStatus;

import client.core.Core;

/**
 * Finds the problem the main screen's tip card tells of, and tells the screen (a
 * {@link TipsEvent} on the event bus) when there is one. One per main screen.
 */
public class TipsManager {
    private static TipsManager sInstance;

    /** A tip card is on screen. */
    boolean showing;
    /** The user closed a tip card: no other one shows while this screen lives. */
    boolean closed;

    public static synchronized TipsManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TipsManager();
        }
        return sInstance;
    }

    /**
     * The next getInstance makes a fresh one, so showing and closed start false again.
     */
    public static synchronized void releaseInstance() {
        sInstance = null;
    }

    /** Looks for a problem off the main thread; when there is one, the screen is told. */
    public void init() {
        BackgroundThread.post(new Runnable() {
            @Override
            public void run() {
                if (getProblem() != null) {
                    // The event carries no problem; whoever receives it must call getProblem
                    // again.
                    Core.I().push(new TipsEvent(0, null));
                }
            }
        });
    }

    /**
     * Where the screen came back from (0: it did not). A tip is taken unless the tool the user
     * has just come back from is the one that deals with the problem.
     */
    public boolean acceptFrom(int from) {
        // Only a from of 12 with a SecurityProblem refuses; any other from, 0 included, accepts.
        return !(from == 12 && getProblem() instanceof SecurityProblem);
    }

    /** Security risks left unhandled, or a security scan due; null when all is well. */
    public TipProblem getProblem() {
        if (JunkStatus.getUnresolvedCount() > 0 || SecurityResultCard.hasNeverScanned()
                || SecurityResultCard.isScanDue()) {
            // A new object each call, so test the type, never identity.
            return new SecurityProblem();
        }
        return null;
    }

    public boolean canShow() {
        // Only the closed flag counts; whether a problem exists is not checked.
        return !closed;
    }

    public boolean isShowing() {
        return showing;
    }
}
