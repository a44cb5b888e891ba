package com.ixvatra.security.newmain.headerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.yh.android.speed.R;

/**
 * One step of a header's shine (or guide) animation: the image stays shown when the step ends
 * and is hidden when it is cancelled.
 */
class ShineStepListener extends AnimatorListenerAdapter {
    private final View header;

    ShineStepListener(View header) {
        this.header = header;
    }

    final void setShineVisibility(int visibility) {
        View shine = header.findViewById(R.id.a7u);
        if (shine != null) {
            shine.setVisibility(visibility);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        setShineVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        setShineVisibility(View.GONE);
    }
}
