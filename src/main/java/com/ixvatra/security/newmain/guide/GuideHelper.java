package com.ixvatra.security.newmain.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the main screen's first-run guides over the activity: type 1 the header's, type 0 a
 * list item's. One at a time; a tap takes it away and tells the callback.
 */
public class GuideHelper {
    private static View current;

    /** Told when the user has taken a guide away. */
    public interface GuideCallback {
        void onGuideDismiss();
    }

    public static void showGuide(Activity activity, View[] targets, int type, final GuideCallback callback) {
        View target = targets.length > 0 ? targets[0] : null;
        final View guide = type == 0 ? new HighLineItemView(activity, target) : new HighLineView(activity, target);
        guide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) guide.getParent()).removeView(guide);
                current = null;
                if (callback != null) {
                    callback.onGuideDismiss();
                }
            }
        });
        ((ViewGroup) activity.getWindow().getDecorView()).addView(guide,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        current = guide;
    }

    /** The header's guide is on screen. */
    public static boolean isGuideShowing() {
        return current != null && current.isAttachedToWindow() && !(current instanceof HighLineItemView);
    }

    /** A list item's guide is on screen. */
    public static boolean isTipGuideShowing() {
        return current instanceof HighLineItemView && current.isAttachedToWindow();
    }
}
