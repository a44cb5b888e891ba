/*
 * Shows a splash screen that may display an advertisement from one of several ad platforms and
 * then hands off to the next screen. onCreate reads the launch intent and sets the layout.
 * startSplashFlow then takes one of three paths: it inflates a callback view when splash is
 * configured to be skipped, runs the fallback when ads or the network are unavailable, or creates
 * a handler, posts a timeout and fetches an ad. The handler queues the timeout, fallback-check and
 * deferred-finish runnables. recycle cancels them, starts the stored next intent or MainActivity,
 * and finishes. finishWhenReady defers that exit through a flag that onResume checks, and the
 * static helpers build the intents that launch this screen.
 */
package com.ixvatra.security.splash;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpsharelib.base.activity.EventBasedActivity;
import com.alterel.hpsharelib.base.util.net.NetworkUtil;
import com.alterel.hpsharelib.base.util.system.PhoneOSUtil;
import com.alterel.hpsharelib.oeam.OEMFeatureManager;
import com.alterel.pluginscommonlib.PluginContext;
import com.alterel.pluginscommonlib.PluginLog;
import com.cm.plugincluster.ad.AdDelegate;
import com.cm.plugincluster.spec.CommanderManager;
import com.cmcm.ad.data.dataProvider.adlogic.AdLogicDispatcher;
import com.ixvatra.security.AppRuntime;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.splash.banner.SplashPlatformView;
import com.ixvatra.security.splash.interstitial.InterstitialLauncher;
import com.ixvatra.security.splash.report.SplashStatReporter;
import com.yh.android.speed.R;

import java.lang.ref.WeakReference;

/**
 * The package-private fields and methods below are shared with the runnable and callback classes
 * that receive this activity in their constructors.
 */
public class SplashAdActivity extends EventBasedActivity {
    private static final String TAG = "SplashAdActivity";
    private static final String NEXT_INTENT_KEY = "next_intent";
    private static final String FROM_HOT_START_KEY = "hot_start";
    /**
     * Default wait in milliseconds for ad data, used when the cloud config has no
     * splash_load_ad_data_wait_time value.
     */
    private static final int LOAD_AD_DATA_TIME_OUT = 5000;
    /**
     * Upper bound on the configured wait, for example a configured 9000 becomes 7000 while 3000 is
     * kept.
     */
    private static final int SPLASH_LOAD_MAX_TIMEOUT = 7000;
    /**
     * Delay in milliseconds before scheduleFallback's check runs.
     */
    private static final int WATING_BACK_MAIN_TIME_OUT = 2000;
    /**
     * Set to true by showSplashAd and showInterstitialAd before their views are built.
     */
    public volatile boolean isAdShown = false;
    /**
     * Starts at 1 and becomes 2 for a hot start in readIntent; it is passed to every
     * SplashStatReporter.report call here.
     */
    int sourceType = 1;
    int targetType = 1;
    volatile boolean isDestroyed;
    volatile boolean isAdRequested = false;
    View root;
    FrameLayout splashContainer;
    /**
     * Zeroed in startSplashFlow; fetchEndTime is stamped in dispatchPlatform, and showAdView
     * reports the time elapsed since then.
     */
    long fetchStartTime;
    long fetchEndTime;
    boolean isFromHome;
    /**
     * Created only on the network path of startSplashFlow. While it is null, postTaskDelayed,
     * cancelTask and scheduleFallback do nothing, and finishWhenReady recycles at once.
     */
    ActivityHandler handler;
    int platformType;
    private Intent nextIntent;
    private boolean isHotStart = false;
    private SplashAdCallbackView adView;
    boolean isResumed = false;
    /**
     * Set by finishWhenReady and checked in onResume, so a finish requested while the activity is
     * paused completes when it returns.
     */
    private boolean isFinishPending = false;
    private long startTime = 0;
    boolean isSkipAd = false;

    private RelativeLayout topRootLayout;
    private RelativeLayout adRootLayout;
    private RelativeLayout skipLayout;
    private RelativeLayout closeLayout;
    private FrameLayout interstitialFrame;
    private FrameLayout bannerFrame;
    private LinearLayout infoLayout;
    private View inflatedView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Baseline for the log in fetchAd that shows how long setup took before the fetch.
        startTime = System.currentTimeMillis();
        // Runs before anything else so that sourceType and nextIntent are set before any report or
        // recycle reads them.
        readIntent();
        setContentView(R.layout.m7);
        // Source of every view lookup in initViews; recycle sets it to null, after which initViews
        // finds nothing.
        root = findViewById(R.id.aiq);
        isFinishPending = false;

        initImages();
        startSplashFlow();
    }

    private void initImages() {
        ImageView imgPlatformOne = (ImageView) findViewById(R.id.ait);
        imgPlatformOne.setImageResource(R.drawable.abi);
        ImageView imgSplash = (ImageView) findViewById(R.id.aiz);
        imgSplash.setImageResource(R.drawable.abi);
    }

    private void startSplashFlow() {
        // The skip-splash configuration is read only when the OEM check reports privacy not
        // disabled, with a different config key depending on whether this is the main process.
        if (!SplashDefLayout.isPrivacyDisabledByOem()) {
            AppRuntime.init();
            CleanConfigManager cfg = CleanConfigManager.getInstance(getBaseContext());
            if (AppRuntime.isMainProcess()) {
                final boolean skipSplash = cfg.shouldSkipSplash();
                if (skipSplash) {
                    this.isSkipAd = true;
                }
            } else {
                final boolean skipSplash = cfg.shouldSkipSplashCn();
                if (skipSplash) {
                    this.isSkipAd = true;
                }
            }

            // On the skip path the callback view takes over and the method returns before any ad
            // logic runs, so no handler or timeout exists.
            if (this.isSkipAd) {
                inflateAdView();
                return;
            }
        }

        // ads disabled: go straight to the fallback
        if (!OEMFeatureManager.isNormalAdEnable()) {
            fallbackTask.run();
            return;
        }

        AdDelegate.getAdSdk().reportAdView("700008", 0, 1, null);

        if (hasNetwork()) {
            // Example: a config value of 8000 is clamped to 7000 on the next line, and that delay
            // is used for timeoutTask.
            int time = SplashCloudConfig.getInt("splash_load_ad_data_wait_time", LOAD_AD_DATA_TIME_OUT, "common_splash_section");
            time = time > SPLASH_LOAD_MAX_TIMEOUT ? SPLASH_LOAD_MAX_TIMEOUT : time;
            PluginLog.i(TAG, "time out:" + time);

            // Must be created before postTaskDelayed, which silently drops tasks while handler is
            // null.
            handler = new ActivityHandler(this);
            postTaskDelayed(timeoutTask, time);

            PluginLog.d(TAG, Thread.currentThread().getName() + ":" + "SplashAdLogic [splashLogic] start fetchAd");
            SplashStatReporter.report((byte) 1, (byte) 0, (byte) 0, 0L, 0L, 0, sourceType, targetType);
            fetchStartTime = 0;
            fetchEndTime = 0;
            // If fetching throws, the fallback runs at once, and timeoutTask stays posted.
            try {
                fetchAd();
            } catch (Throwable e) {
                e.printStackTrace();
                fallbackTask.run();
            }
        } else {
            PluginLog.i(TAG, "SplashAdLogic [splashLogic] not need load splash ad");
            // No handler exists on this path, so the scheduleFallback call below posts nothing.
            fallbackTask.run();
        }
        // Reached after the network and no-network branches; only the network branch has a handler
        // to post on.
        scheduleFallback();
    }

    private void scheduleFallback() {
        if (handler != null) {
            handler.postDelayed(new FallbackCheckRunnable(this), WATING_BACK_MAIN_TIME_OUT);
        }
    }

    private void inflateAdView() {
        // A ViewStub can be inflated only once, so a second call recycles instead of inflating
        // again.
        if (inflatedView == null) {
            inflatedView = ((ViewStub) findViewById(R.id.js)).inflate();

            WeakReference<Activity> activityRef = new WeakReference<Activity>(this);
            adView = (SplashAdCallbackView) inflatedView.findViewById(R.id.aj1);
            if (adView == null) {
                recycle();
            }
            // The callback is attached before onCreateSplash so the view can report back during
            // its creation.
            adView.setISplashCallback(createCallback(activityRef));
            adView.onCreateSplash(new Bundle());
        } else {
            recycle();
        }
    }

    private SplashCallback createCallback(final WeakReference<Activity> activityRef) {
        return new SplashViewCallback(this);
    }

    private void postTaskDelayed(Runnable r, long delay) {
        if (handler == null || r == null) {
            return;
        }
        handler.postDelayed(r, delay);
    }

    private boolean hasNetwork() {
        return NetworkUtil.isNetworkAvailable(PluginContext.get());
    }

    private void fetchAd() {
        Log.e("cm_cn_splash", "begin fetch:" + (System.currentTimeMillis() - startTime));
        // select returns a platform code that dispatchPlatform maps to a display path; any code
        // other than 1, 2 or 3 ends in the fallback.
        platformType = SplashPlatformSelector.select();
        dispatchPlatform(platformType);
    }

    private void dispatchPlatform(int platform) {
        long fetchStartTime = System.currentTimeMillis();
        fetchEndTime = System.currentTimeMillis();
        PluginLog.d(TAG, "platform " + platform);
        // Code 1 uses AdLogicDispatcher (report value 2), code 2 the interstitial launcher (3),
        // and code 3 the banner SplashPlatformView (4).
        switch (platform) {
            case 1:
                SplashStatReporter.report((byte) 2, (byte) 0, (byte) 2,
                        fetchEndTime - fetchStartTime, 0L, 0, sourceType, targetType);
                showPlatformOne();
                break;
            case 2:
                SplashStatReporter.report((byte) 2, (byte) 0, (byte) 3,
                        fetchEndTime - fetchStartTime, 0L, 0, sourceType, targetType);
                showInterstitialAd(fetchStartTime);
                break;
            case 3:
                SplashStatReporter.report((byte) 2, (byte) 0, (byte) 4,
                        fetchEndTime - fetchStartTime, 0L, 0, sourceType, targetType);
                showSplashAd(fetchStartTime);
                break;
            default:
                if (fallbackTask != null) {
                    fallbackTask.run();
                }
                break;
        }
    }

    /**
     * initViews must run first because it looks up adRootLayout and splashContainer from root.
     */
    private void showPlatformOne() {
        initViews();
        adRootLayout.setVisibility(View.VISIBLE);

        AdLogicDispatcher.dispatch(new PlatformOneAdListener(this));
    }

    /**
     * Adds the ad to splashContainer and cancels timeoutTask so the timeout no longer fires once
     * an ad is showing. It then reports the delay from dispatch to display.
     */
    void showAdView(View adView) {
        splashContainer.setVisibility(View.VISIBLE);
        splashContainer.addView(adView);
        cancelTask(timeoutTask);
        showInfoLayout();
        long time = System.currentTimeMillis() - fetchEndTime;
        SplashStatReporter.report((byte) 9, (byte) 0, (byte) 2,
                0L, time, 0, sourceType, targetType);
    }

    /**
     * Field initializers run before onCreate, so both runnables exist when startSplashFlow first
     * posts or runs them.
     */
    Runnable timeoutTask = new SplashTimeoutRunnable(this);

    Runnable fallbackTask = new SplashFallbackRunnable(this);

    /**
     * Without a handler this exits immediately. Otherwise it raises isFinishPending and posts
     * FinishWhenReadyRunnable after 500 ms, and onResume also recycles if the flag is still set.
     */
    final void finishWhenReady() {
        if (handler == null) {
            recycle();
        } else {
            isFinishPending = true;
            handler.postDelayed(new FinishWhenReadyRunnable(this), 500L);
        }
    }

    /**
     * Clearing root makes later initViews calls do nothing. removeCallbacksAndMessages(null) drops
     * every pending timeout, fallback and finish task, and nulling handler makes later posts
     * no-ops.
     */
    final void recycle() {
        PluginLog.d(TAG, "recycle()");
        root = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        // Priority: the validated next intent, then MainActivity with source 281 unless this is a
        // hot start; a hot start without a next intent just finishes.
        if (nextIntent != null) {
            startActivity(nextIntent);
        } else if (!isHotStart) {
            MainActivity.startFrom(this, 281);
        }
        isHotStart = false;
        finish();
    }

    final void showInfoLayout() {
        if (infoLayout != null) {
            infoLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showSplashAd(final long fetchStartTime) {
        isAdShown = true;
        initViews();
        adRootLayout.setVisibility(View.VISIBLE);
        bannerFrame.setVisibility(View.VISIBLE);

        // The callback carries the local fetch start time taken in dispatchPlatform.
        new SplashPlatformView(this, bannerFrame, new BannerAdCallback(this, fetchStartTime));
    }

    final boolean shouldSkipAd() {
        return false;
    }

    public void showInterstitialAd(final long fetchStartTime) {
        isAdShown = true;
        initViews();
        adRootLayout.setVisibility(View.VISIBLE);
        CommanderManager.invokeCommandExpNull(1196035, root);
        InterstitialLauncher.launch(this, interstitialFrame, new InterstitialAdCallback(this, fetchStartTime));
    }

    private void cancelTask(Runnable r) {
        if (handler != null) {
            handler.removeCallbacks(r);
        }
    }


    /**
     * Does nothing when root is null, which is the case after recycle; callers then dereference
     * adRootLayout, which may still be null if this never ran.
     */
    private void initViews() {
        if (root != null) {
            interstitialFrame = (FrameLayout) root.findViewById(R.id.aiv);
            bannerFrame = (FrameLayout) root.findViewById(R.id.aix);
            splashContainer = (FrameLayout) root.findViewById(R.id.aiy);
            topRootLayout = (RelativeLayout) root.findViewById(R.id.aiu);
            skipLayout = (RelativeLayout) root.findViewById(R.id.air);
            closeLayout = (RelativeLayout) root.findViewById(R.id.ais);
            adRootLayout = (RelativeLayout) root.findViewById(R.id.oz);
            infoLayout = (LinearLayout) root.findViewById(R.id.aiw);

            addStatusPadding();
        }
    }

    /**
     * Replaces adRootLayout's children with a centred logo. Its top margin is the dimension minus
     * the status bar height, for example 200 px minus 60 px gives 140 px.
     */
    public void addStatusPadding() {
        if (adRootLayout != null) {
            adRootLayout.removeAllViews();
            int height = PhoneOSUtil.getStatusHeight(this);
            ImageView logo = new ImageView(this);
            logo.setImageResource(R.drawable.a9p);
            logo.setScaleType(ImageView.ScaleType.CENTER);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.l_) - height;
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            params.addRule(RelativeLayout.CENTER_HORIZONTAL);
            adRootLayout.addView(logo, params);
        }
    }

    private void logSafely(String message) {
        try {
            PluginLog.i(TAG, message);
        } catch (Exception e) {
        }
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // Only the value 1 counts as a hot start; startSplash sets exactly that value.
            isHotStart = (intent.getIntExtra(FROM_HOT_START_KEY, 0) == 1);
            if (isHotStart) {
                this.sourceType = 2;
            }
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Intent candidate = (Intent) bundle.getParcelable(NEXT_INTENT_KEY);
                // The extra is honoured only when it names an explicit component inside this app's
                // own package; implicit intents and other packages are dropped, so recycle falls
                // back to MainActivity or nothing.
                if (candidate != null && isOwnComponent(candidate)) {
                    // URI grant flags are removed so that relaunching the intent passes on no read
                    // or write permission from whoever built it.
                    candidate.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    nextIntent = candidate;
                }
            }
        }
    }

    private boolean isOwnComponent(Intent intent) {
        ComponentName component = intent.getComponent();
        // An implicit intent has no component and is rejected here.
        return component != null && getPackageName().equals(component.getPackageName());
    }

    /**
     * Hot-start entry: no next intent is attached, so recycle opens nothing and just finishes.
     */
    public static void startSplash(Context context) {
        if (context != null) {
            Intent intent = new Intent(context, SplashAdActivity.class);
            intent.putExtra(FROM_HOT_START_KEY, 1);
            context.startActivity(intent);
        }
    }

    /**
     * Wraps a MainActivity intent, carrying the from value under ":FROM", as the next intent.
     * setClass gives it an explicit component in the caller's package, which lets readIntent
     * accept it when the package matches.
     */
    public static void startMainWithFrom(Context context, int from) {
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(":FROM", from);

            Bundle bundle = new Bundle();
            bundle.putParcelable(NEXT_INTENT_KEY, intent);
            Intent splashIntent = new Intent(context, SplashAdActivity.class);
            // FLAG_ACTIVITY_NEW_TASK allows launching from a context that is not an activity.
            splashIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            splashIntent.putExtras(bundle);
            context.startActivity(splashIntent);
        }
    }

    /**
     * Used for its delayed-runnable queue; the handler itself refers to the activity only through
     * a WeakReference.
     */
    static class ActivityHandler extends Handler {
        private final WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = activityRef.get();
            if (activity != null) {

            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back exits through recycle, so the next screen still opens and pending tasks are
        // cancelled.
        recycle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        if (isFinishPending) {
            recycle();
        }
    }

    @Override
    protected void onPause() {
        isResumed = false;
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // For request 504, MainActivity opens with source 0 regardless of the grant results,
            // and finish is called directly, so nextIntent is not used.
            case 504: {
                MainActivity.startFrom(this, 0);
                finish();
                break;
            }
            default:
                break;
        }
    }
}
