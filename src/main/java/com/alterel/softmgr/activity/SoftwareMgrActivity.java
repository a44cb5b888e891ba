/*
 * Opens the software manager, which lives in plugin 10. If that plugin is already initialized, the
 * activity hands off to the plugin module and finishes at once. Otherwise it shows its own layout,
 * registers a callback for plugin 10 and starts an asynchronous install, and on each resume a
 * loading view with a spinning icon covers the main view. onPluginInstalled, onPluginFailed and
 * finishAfterDelay each post a runnable to the activity's handler, so the follow-up work runs on
 * that handler's thread.
 */
package com.alterel.softmgr.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.alterel.base.activity.EventBasedFragmentActivity;
import com.cm.plugincluster.softmgr.plugin.SoftMgrCommonPluginDelegate;
import com.plug.PluginManager;
import com.plug.callback.PluginCallback;
import com.plug.helper.PluginCallbackBuilder;
import com.plug.helper.PluginCallbackRegistry;
import com.yh.android.speed.R;

public class SoftwareMgrActivity extends EventBasedFragmentActivity {

    private View mainView;
    private View loadingView;
    private View loadingIcon;

    private RotateAnimation rotateAnimation;
    boolean isLoading = false;
    boolean isDone = false;

    // plugin callback, registered for plugin 10 in initViews
    PluginCallback pluginCallback;

    {
        // Built in an instance initializer so the callback already exists when onCreate reaches
        // initViews, where it is registered.
        pluginCallback = new PluginCallbackBuilder()
                .create(new PluginInitCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PluginManager.getInstance().isInitPlugin(10)) {
            // Falls back to 8 when the launching intent carries no "from" extra.
            int from = this.getIntent().getIntExtra("from", 8);
            SoftMgrCommonPluginDelegate.getSoftMgrPluginModule().
                    startFirst(SoftwareMgrActivity.this, from);
            // Finishes right after the hand-off, so this branch never sets a layout.
            finish();
        } else {
            setContentView(R.layout.b6);
            initViews();
            // Install and init run asynchronously with null as the second argument, so onCreate
            // returns while the plugin is still being prepared.
            PluginManager.getInstance().asyncInstallAndInitPlugin(10, null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume; if onCreate took the hand-off branch, loadingView was never set,
        // so showLoading does nothing.
        showLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears only this activity's own reference; the registration made in initViews is not
        // touched here.
        if (null != pluginCallback) {
            pluginCallback = null;
        }
    }

    private void initViews() {
        mainView = findViewById(R.id.of);
        loadingView = findViewById(R.id.og);

        TextView titleText = (TextView) findViewById(com.umeng.umcrash.R.id.title);
        TextView progressText = (TextView) loadingView.findViewById(R.id.a_e);
        progressText.setText(R.string.btm);
        titleText.setText(R.string.w);
        titleText.setOnClickListener(new TitleClickListener(this));
        mainView.findViewById(R.id.a_k).setOnClickListener(new RetryClickListener(this));
        PluginCallbackRegistry.register(10, pluginCallback);
    }

    final void onPluginInstalled() {
        // Posting instead of running directly puts the work on the handler's thread, whatever
        // thread the call comes from.
        handler.post(new InstallSuccessRunnable(this));
    }

    void finishAfterDelay(int milliSeconds) {
        // Each call queues its own finish runnable, so two calls post two of them.
        handler.postDelayed(new FinishDelayedRunnable(this), milliSeconds);
    }

    final void onPluginFailed() {
        handler.post(new InstallFailRunnable(this));
    }

    final void showLoading() {
        if (null != loadingView) {
            // The icon and animation are built only on the first call and are reused on later
            // resumes.
            if (null == loadingIcon) {
                loadingIcon = loadingView.findViewById(R.id.a_d);
                rotateAnimation = new RotateAnimation(
                        0f, 360f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(3000);
                rotateAnimation.setInterpolator(new LinearInterpolator());
                // A linear 3000 ms rotation with repeat count 2 plays three times in all, so one
                // showLoading spins for about 9 seconds.
                rotateAnimation.setRepeatCount(2);
                rotateAnimation.setAnimationListener(new RotateAnimationListener(this));
            }

            loadingIcon.startAnimation(rotateAnimation);
            mainView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        // Expects showLoading to have run first, because loadingIcon is only assigned there;
        // before that the icon is still null.
        mainView.setVisibility(View.VISIBLE);
        loadingIcon.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }

}
