/*
 * A card that shows a tip with three indicator dots stepped by a looping-style animator sequence,
 * and fades the tip out or in as a scroll offset reaches its ends. The constructor inflates the
 * layout and starts the dot sequence at once. The set plays three 500 ms animators in order; their
 * alpha stays at 1, so each animator is only a timed step whose listener classes receive its
 * callbacks. onOffsetChanged starts a fade only at offset exactly 0 or 1, guarded by the expanded
 * and fade flags.
 */
package com.ixvatra.security.newmain;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvatra.security.util.AnimatorListenerFactory;
import com.yh.android.speed.R;

public class NewMainMoreFunctionTipCardView extends RelativeLayout {

    private final long cycleDuration = 800;
    /**
     * Duration of both the tip fade-out and fade-in.
     */
    private final long fadeDuration = 150;
    private final int dotCount = 5;

    private View rootView;
    private View tipView;
    private View dotFourView;
    private ImageView dotOne;
    private ImageView dotTwo;
    private ImageView dotThree;
    private View tipBackground;
    /**
     * Package-visible state read by this view's fade and sequence logic; expanded starts true, so
     * the first action can only be a fade-out.
     */
    int cycleIndex;
    boolean expanded = true;
    /**
     * Set when a fade starts so repeated offset callbacks do not start the same fade again.
     */
    boolean fadeInStarted = false;
    boolean fadeOutStarted = false;
    AnimatorSet animatorSet;

    public NewMainMoreFunctionTipCardView(Context context) {
        this(context, null);
    }

    public NewMainMoreFunctionTipCardView(Context context, AttributeSet attr) {
        this(context, attr, -1);
    }

    public NewMainMoreFunctionTipCardView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        initViews(context);
    }

    /**
     * Runs from the constructor, so the dot sequence starts as soon as the view is created.
     */
    private void initViews(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.ge, this);
        tipView = rootView.findViewById(R.id.a4x);
        dotFourView = rootView.findViewById(R.id.a51);
        dotOne = (ImageView) rootView.findViewById(R.id.a52);
        dotTwo = (ImageView) rootView.findViewById(R.id.a53);
        dotThree = (ImageView) rootView.findViewById(R.id.a54);
        tipBackground = rootView.findViewById(R.id.a4y);
        startAnimations();
    }

    /**
     * Reuses one AnimatorSet; the three steps play one after another for 1500 ms in total, and
     * TipSequenceListener is attached to the whole set.
     */
    private void startAnimations() {
        if (animatorSet == null) {
            animatorSet = new AnimatorSet();
        }
        ValueAnimator oneAnimator = createFirstDotAnimator();
        ValueAnimator twoAnimator = createSecondDotAnimator();
        ValueAnimator threeAnimator = createThirdDotAnimator();
        animatorSet.playSequentially(oneAnimator, twoAnimator, threeAnimator);
        animatorSet.setStartDelay(0);
        animatorSet.start();
        animatorSet.addListener(new TipSequenceListener(this));
    }

    private ValueAnimator createFirstDotAnimator() {
        // Alpha goes from 1 to 1, so the dot does not change visibly; only the 500 ms timing and
        // the listener callbacks matter.
        ObjectAnimator oneAnimator = ObjectAnimator.ofFloat(dotOne, "alpha", new float[] {1,1 });
        oneAnimator.addListener(new FirstDotAnimatorListener(this));
        oneAnimator.setDuration(500);
        return oneAnimator;
    }

    private ValueAnimator createSecondDotAnimator() {
        ObjectAnimator twoAnimator = ObjectAnimator.ofFloat(dotTwo, "alpha", new float[] {1,1 });
        twoAnimator.addListener(new SecondDotAnimatorListener(this));
        twoAnimator.setDuration(500);
        return twoAnimator;
    }

    private ValueAnimator createThirdDotAnimator() {
        ObjectAnimator threeAnimator = ObjectAnimator.ofFloat(dotThree, "alpha", new float[] {1,1 });
        threeAnimator.addListener(new ThirdDotAnimatorListener(this));
        threeAnimator.setDuration(500);
        return threeAnimator;
    }

    /**
     * The three setters give one drawable to the active dot and another to the other two, so
     * exactly one dot is highlighted.
     */
    final void setFirstDotActive() {
        dotOne.setBackgroundResource(R.drawable.c0);
        dotTwo.setBackgroundResource(R.drawable.c1);
        dotThree.setBackgroundResource(R.drawable.c1);
    }

    final void setSecondDotActive() {
        dotOne.setBackgroundResource(R.drawable.c1);
        dotTwo.setBackgroundResource(R.drawable.c0);
        dotThree.setBackgroundResource(R.drawable.c1);
    }

    final void setThirdDotActive() {
        dotOne.setBackgroundResource(R.drawable.c1);
        dotTwo.setBackgroundResource(R.drawable.c1);
        dotThree.setBackgroundResource(R.drawable.c0);
    }

    public void onResume() {
        if (!expanded) {
        }
    }

    /**
     * Only the exact end values act: 0 while expanded fades the tip out, and 1 while collapsed
     * fades it in. Example: 0.5 does nothing.
     */
    public void onOffsetChanged(float offset) {
        if (offset == 0 && expanded) {
            fadeOutTip();
        } else if (offset == 1 && !expanded) {
            fadeInTip();
        }
    }

    private void fadeOutTip() {
        if (!fadeOutStarted) {
            // Fades the tip from opaque to transparent over fadeDuration; the listener is wrapped
            // by AnimatorListenerFactory before being attached.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tipView, "alpha", new float[] {1, 0 });
            animator.setDuration(fadeDuration);
            animator.addListener(AnimatorListenerFactory.wrap(new FadeOutListener(this)));
            animator.start();
            fadeOutStarted = true;
        }
    }

    private void fadeInTip() {
        if (!fadeInStarted) {
            // Mirror of fadeOutTip, from transparent to opaque, guarded by fadeInStarted.
            ObjectAnimator animator = ObjectAnimator.ofFloat(tipView, "alpha", new float[] {0, 1 });
            animator.setDuration(fadeDuration);
            animator.addListener(AnimatorListenerFactory.wrap(new FadeInListener(this)));
            animator.start();
            fadeInStarted = true;
        }
    }
}
