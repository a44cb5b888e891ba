/*
 * Hosts one feedback form page inside a ViewPager with a tab strip. onCreate reads the launch
 * extras into fields, then setupContent uses them to choose a FeedbackFragment factory and
 * registers that fragment as the only page. The extras are an app-feedback name and source, or an
 * integer from_type, plus optional content. Leaving through the back key or the close view calls
 * handleIntent before finish, which opens the negative-screen module for from_type 12 or 13. UI
 * events delivered to the activity are forwarded to the fragment.
 */
package com.alterel.feedback;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import client.core.Core;
import client.core.model.Event;

import com.alterel.base.widget.PagerSlidingTabStrip;
import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.hpsharelib.base.activity.BaseFragmentActivity;
import com.alterel.hpsharelib.ui.widget.BaseFragment;
import com.alterel.mguard_cn.R;
import com.cm.plugincluster.nagativescreen.plugin.NegativeScrennPluginDelegate;
import com.ixvatra.security.util.WindowTinter;

import java.util.ArrayList;

public class FeedBackActivity extends BaseFragmentActivity {
    /**
     * When true, the app-feedback extras win and fromType is left at 0, because readIntent ignores
     * from_type in that case.
     */
    private boolean hasFeedbackExtra = false;
    private String appName;
    private String extraSource;
    /**
     * Stays 0 unless from_type is present and the app-feedback extra is absent; 0 and any value
     * setupContent does not list select the default fragment.
     */
    private int fromType = 0;
    /**
     * Stays empty when the content extra is absent; only the fromType 10 and 11 fragments receive
     * it.
     */
    private String extraContent = "";
    /**
     * The single page and the target of forwarded UI events.
     */
    private FeedbackFragment fragment;

    private ViewPager viewPager;
    private PagerSlidingTabStrip tabStrip;

    /**
     * Backs FeedbackPagerAdapter; setupContent adds exactly one entry, so the pager shows a single
     * page.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_tag_activity_feedback);
        WindowTinter.applyTint(this, ((ViewGroup) findViewById(com.yh.android.speed.R.id.f7)),
                com.yh.android.speed.R.color.jh);
        // readIntent must run first, because setupContent branches on the fields it fills.
        readIntent();
        setupContent();
    }

    /** 解析Intent的参数 */
    private void readIntent() {
        // The app-feedback extra is checked first, so an intent carrying both keys is treated as
        // app feedback.
        if (getIntent().hasExtra(FeedbackFragment.EXTRA_APP_FEEDBACK)) {
            hasFeedbackExtra = true;
            appName = getIntent().getStringExtra(FeedbackFragment.EXTRA_APP_NAME);
            extraSource = getIntent().getStringExtra(FeedbackFragment.EXTRA_APP_SOURCE);
        } else if (getIntent().hasExtra("from_type")) {
            fromType = getIntent().getIntExtra("from_type", 0);
        }

        if (getIntent().hasExtra(FeedbackFragment.EXTRA_CONTENT)) {
            extraContent = getIntent().getStringExtra(FeedbackFragment.EXTRA_CONTENT);
        }

        // 允许在锁屏上显示并解除锁屏
        if (this.fromType == 12) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        }
    }

    /** 设置内容区域组件 */
    private void setupContent() {
        // Most from_type values pass through to the factory unchanged; 1 maps to newInstance(2),
        // and values such as 2, 7 or 15 fall through to the no-argument factory.
        if (hasFeedbackExtra) {
            TextView selectCat = (TextView) findViewById(com.yh.android.speed.R.id.vy);
            selectCat.setText(getResources().getString(com.yh.android.speed.R.string.b06, appName));
            fragment = FeedbackFragment.newInstance(appName, extraSource, FeedbackFragment.APP_FEEDBACK);
        }
        else if (fromType == 1) {
            fragment = FeedbackFragment.newInstance(2);
        }
        else if (fromType == 3) {
            fragment = FeedbackFragment.newInstance(3);
        }
        else if (fromType == 4) {
            fragment = FeedbackFragment.newInstance(4);
        }
        else if (fromType == 5) {

            // A missing path extra becomes an empty string, as getIntentString returns "" for an
            // absent key.
            String path1 = getIntentString(":path1");
            String path2 = getIntentString(":path2");
            fragment = FeedbackFragment.newInstance(5, path1, path2);
        }
        else if (fromType == 6) {
            fragment = FeedbackFragment.newInstance(6);
        }
        else if (fromType == 9) {
            fragment = FeedbackFragment.newInstance(9);
        }
        else if (fromType == 8) {
            fragment = FeedbackFragment.newInstance(8);
            // Like the app-feedback branch, this rewrites the header text, here with a fixed
            // string instead of one formatted with the app name.
            TextView selectCat = (TextView) findViewById(com.yh.android.speed.R.id.vy);
            selectCat.setText(getResources().getString(com.yh.android.speed.R.string.azy));
        }
        else if (fromType == 10) {
            fragment = FeedbackFragment.newInstance(10, extraContent);
        }
        else if (fromType == 11) {
            fragment = FeedbackFragment.newInstance(11, extraContent);
        }
        else if (fromType == 12) {
            fragment = FeedbackFragment.newInstance(12);
        }
        else if (fromType == 13) {
            fragment = FeedbackFragment.newInstance(13);
        }
        else if (fromType == 14) {
            fragment = FeedbackFragment.newInstance(14);
        }
        else if (fromType == 17) {
            fragment = FeedbackFragment.newInstance(17);
        } else if (fromType == 19) {
            fragment = FeedbackFragment.newInstance(19);
        }
        else if (fromType == 18) {
            fragment = FeedbackFragment.newInstance(18);
        } else {
            fragment = FeedbackFragment.newInstance();
        }

        fragments.add(fragment);

        tabStrip = (PagerSlidingTabStrip) findViewById(com.yh.android.speed.R.id.gn);
        viewPager = (ViewPager) findViewById(com.yh.android.speed.R.id.gm);
        FeedbackPagerAdapter adapter = new FeedbackPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabStrip.setViewPager(viewPager);
        // A zero height hides the strip's underline.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * Returns "" rather than null when the key is absent, so callers need no null check for that
     * case.
     */
    private String getIntentString(String strKey) {
        String strResult = "";
        Intent intent = getIntent();
        if (intent.hasExtra(strKey)) {
            strResult = intent.getStringExtra(strKey);
        }

        return strResult;
    }

    public static Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);

        return intent;
    }

    /**
     * The from_type extra set here is read by readIntent and again by startNegativeScreenIfNeeded.
     */
    public static Intent createIntentWithType(Context context, int fromType) {
        Intent intent = new Intent();
        intent.setClass(context, FeedBackActivity.class);
        intent.putExtra("from_type", fromType);

        return intent;
    }

    /**
     * Only the close view is handled; the keyboard is hidden first so it does not stay up after
     * finish.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case com.yh.android.speed.R.id.f9:
                hideSoftInput();
                handleIntent();
                finish();
                return;
        }
    }

    private void handleIntent() {
        Intent intent = this.getIntent();
        if (intent != null) {
            startNegativeScreenIfNeeded(intent);
        }
    }

    /**
     * 启动负一屏界面
     */
    private void startNegativeScreenIfNeeded(Intent intent) {
        // Reads the extra again instead of the fromType field, so an app-feedback intent that also
        // carries from_type 12 still opens the negative screen even though the field stayed 0.
        int fromType = intent.getIntExtra("from_type", 0);
        if (fromType == 12 || fromType == 13) {
            NegativeScrennPluginDelegate.getModule().startMainNegativeScreen();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same exit path as the close view; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleIntent();
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Hides the keyboard only when the input method is active and the focused view has a window
     * token; otherwise it does nothing.
     */
    public void hideSoftInput() {
        InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputmanger.isActive()) {
            View v = getCurrentFocus();
            if (v != null) {
                IBinder token = v.getWindowToken();
                if (token != null) {
                    inputmanger.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Registers this activity with Core as a "ui" listener each time it pauses.
        Core.I().addListener("ui", this);
    }

    @Override
    protected void onEventInUiThread(Event e) {
        super.onEventInUiThread(e);
        // Guards events that arrive before setupContent has assigned the fragment.
        if (fragment != null) {
            fragment.onEventInUiThread(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells AppIconImageView this activity is gone, after the base teardown.
        AppIconImageView.handleWhenActivityDestroy(this);
    }

    /**
     * Reads the outer activity's fragments list, so getCount and getItem follow whatever it holds.
     */
    public class FeedbackPagerAdapter extends FragmentStatePagerAdapter {
        public FeedbackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }


        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged instead of
            // keeping existing ones.
            return PagerAdapter.POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Every entry must be a BaseFragment, or this cast throws ClassCastException.
            return ((BaseFragment) fragments.get(position)).getTitle();
        }
    }

}
