/*
 * An ImageView that can play an animation each time a bitmap is set, controlled per instance by a
 * flag copied from a shared static default when the view is constructed.
 */
package com.drarivik.cleaner.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.yh.android.speed.R;

public class LoadApkImageView extends ImageView {
    /**
     * Read only when an instance is built, so changing it affects only views created afterwards.
     */
    public static boolean defaultAnimate = false;
    /** whether to play an animation when a new bitmap is set; starts as defaultAnimate */
    private boolean animateOnSet = defaultAnimate;
    public LoadApkImageView(final Context context) {
        this(context, null);
    }

    public LoadApkImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public String apkPath = "";

    @Override
    public void setImageBitmap(final Bitmap resource) {
        // Clearing first stops any animation still running before the new one starts.
        if (animateOnSet) {
            clearAnimation();
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.s));
        }
        super.setImageBitmap(resource);
    }
}
