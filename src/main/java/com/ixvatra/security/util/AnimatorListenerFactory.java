package com.ixvatra.security.util;

import android.animation.Animator;

/**
 * Listeners for the app's animators.
 */
public class AnimatorListenerFactory {

    /** The listener as it is: the platform's animators need no adapting. */
    public static Animator.AnimatorListener wrap(Animator.AnimatorListener listener) {
        // Returns the same object; null passes through as null.
        return listener;
    }
}
