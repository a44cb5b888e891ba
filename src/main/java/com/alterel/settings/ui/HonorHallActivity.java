/*
 * Shows a text page whose message fades in from 10% to full opacity over two seconds after a 50 ms
 * delay; the view with id f9 closes it.
 */
package com.alterel.settings.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.yh.android.speed.R;

public class HonorHallActivity extends GATrackedBaseActivity {
    TextView messageView = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.style.gd);
        setNeedMenu(false);
        setShowMoreMenu(false);
        setContentView(R.layout.an);
        startFadeIn();
    }

    private void startFadeIn() {
        messageView = (TextView) findViewById(R.id.j9);
        // The message stays hidden until the delayed runnable shows it and starts the set;
        // fill-after keeps the final alpha of 1.0 once the fade ends.
        messageView.setVisibility(View.GONE);
        Animation fadeIn = new AlphaAnimation(0.1f, 1.0f);
        fadeIn.setDuration(2000);
        AnimationSet fadeinAnimSet = new AnimationSet(true);
        fadeinAnimSet.addAnimation(fadeIn);
        fadeinAnimSet.setFillAfter(true);
        fadeinAnimSet.setFillEnabled(true);
        messageView.setAnimation(fadeinAnimSet);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                messageView.setVisibility(View.VISIBLE);
                fadeinAnimSet.start();
            }
        }, 50);
    }

    /**
     * Only id f9 is handled, and it finishes the activity; other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f9: {
                finish();
            }
        }
    }
}
