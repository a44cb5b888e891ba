package com.alterel.settings.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.pm.ShortcutInfoCompat;
import android.support.v4.content.pm.ShortcutManagerCompat;
import android.support.v4.graphics.drawable.IconCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.yh.android.speed.R;

/**
 * Guide to the news shortcut: the button puts a shortcut to the news page on the home screen,
 * then fades away and the tip comes in.
 */
public class NewsShortcutGuideActivity extends GATrackedBaseActivity implements View.OnClickListener {
    static final String SHORTCUT_ID = "news";
    /**
     * Referenced by name, so it must match NewsActivity's full class name or the shortcut opens
     * nothing.
     */
    static final String NEWS_ACTIVITY = "com.alterel.onews.business.activity.NewsActivity";

    View shortcutButton;
    TextView tipText;
    Animation tipAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.style.gd);
        setContentView(R.layout.news_shortcut_guide);
        shortcutButton = findViewById(R.id.news_shortcut_button);
        tipText = (TextView) findViewById(R.id.news_shortcut_tip);
        // The fade-in is loaded once. The fade-out is loaded fresh on each click.
        tipAnimation = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
        shortcutButton.setOnClickListener(this);
        findViewById(R.id.f9).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.f9) {
            finish();
            return;
        }
        // A shortcut's intent must carry an action, hence ACTION_MAIN.
        Intent news = new Intent(Intent.ACTION_MAIN).setClassName(this, NEWS_ACTIVITY);
        // The result is not checked and the callback is null. The fade runs whether or not the
        // launcher pins the shortcut.
        ShortcutManagerCompat.requestPinShortcut(this, new ShortcutInfoCompat.Builder(this, SHORTCUT_ID)
                .setShortLabel(getString(R.string.news_shortcut_name))
                .setIcon(IconCompat.createWithResource(this, R.drawable.main_icon))
                .setIntent(news).build(), null);
        Animation fadeOut = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
        fadeOut.setAnimationListener(new NewsShortcutAnimationListener(this));
        shortcutButton.startAnimation(fadeOut);
    }
}
