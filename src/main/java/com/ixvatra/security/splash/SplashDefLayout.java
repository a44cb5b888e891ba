/*
 * Shows a splash consent screen and records the user's agreement to the EULA and privacy policy
 * before the app continues. The host drives it through SplashAdCallbackView: it calls
 * setISplashCallback, then onCreateSplash, then onResumeSplash, and finally release and
 * recycleBitmaps. onCreateSplash asks OEM and config flags whether the privacy screen is needed.
 * If it is, one of two layouts is inflated and its click handlers report analytics and either
 * agree, request permissions, open policy pages or finish the activity. If it is not, agreement is
 * recorded at once and skipRunnable runs. Construction also registers a close-system-dialogs
 * receiver and may start a one-off device-id report on a background thread.
 */
package com.ixvatra.security.splash;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpcommonlib.utils.CMBaseReceiver;
import com.alterel.hpcommonlib.utils.CmBroadcastManager;
import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.base.util.system.PhoneOSUtil;
import com.alterel.hpsharelib.configmanager.UIConfigManager;
import com.alterel.hpsharelib.launcher.SettingsLauncher;
import com.alterel.hpsharelib.oeam.OEMDistributeControl;
import com.alterel.hpsharelib.performance.appboot.AppBootManager;
import com.alterel.kinfoc.InfocReporter;
import com.alterel.util.CMLogUtils;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.AppRuntime;
import com.ixvatra.security.newmain.headerview.HeaderViewHelper;
import com.ixvatra.security.main.widget.SpeedUpWatchView;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom RelativeLayout that the splash activity hosts; it acts as its own click listener for
 * every button and link in both layouts.
 */
public class SplashDefLayout extends RelativeLayout implements View.OnClickListener, SplashAdCallbackView {
    int flags;
    /**
     * Source marker restored from the saved-state key ":FROM", defaulting to 0 when the key is
     * absent.
     */
    int fromSource;
    /** 上次界面的位置 */
    private int lastViewPage;
    private long animDuration = 500;
    /** 欢迎页面 */
    private boolean showWelcome;
    SplashCallback callback = null;
    Bundle savedState = null;
    private SpeedUpWatchView speedUpView;
    private GestureDetector gestureDetector;
    /** 等待超时 */
    private final long delayMillis = 1000;
    private final int timeoutWhat = 10001;
    /**
     * Handler shared by the timeout path; cancelTimeout and onAgreeClicked remove skipRunnable
     * callbacks from it, and release removes timeoutWhat messages.
     */
    private Handler handler = new SplashHandler(this);

    private enum CfgChannel {
        CfgCommon, CfgCooperate, CfgFirstPublish
    };

    private Drawable channelDrawable = null;
    private String channelId = "";
    /**
     * Starts as CfgCommon and is recomputed only by updateChannel.
     */
    private CfgChannel channel = CfgChannel.CfgCommon;

    int mode = 0;

    private RelativeLayout topContainer;
    private Button agreeButton;
    private TextView privacyLink;
    private TextView termsLink;
    private TextView subtitleText;
    private RelativeLayout contentLayout;
    private RelativeLayout declineLayout;
    private TextView refuseText;
    private TextView policyText;

    private Button permissionButton;
    private TextView exitText;


    /**
     * Flags that are never read or written inside this class.
     */
    boolean resumed = false;

    private int stateX = 0;
    private int stateY = 0;
    private int alpha = 255;
    private int counter = 0;

    private Bitmap bitmap = null;

    private ImageView imageView = null;
    private Bitmap background = null;

    Context context = null;

    boolean isLoaded = false;
    private boolean isReady = false;
    /**
     * Final and assigned in the constructor before init runs, because registerCloseReceiver needs
     * a non-null instance; release unregisters the same instance.
     */
    private final CMBaseReceiver closeDialogReceiver;

    private final int extraMessageWhat = 100008;
    private final int extraId = 2010006681;

    public SplashDefLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must precede init: init registers this receiver, so the order cannot be swapped.
        this.closeDialogReceiver = new CloseDialogReceiver(this);

        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Stores the constructor context, which onClick, requestPermissionsAndProceed and the
        // spans use later; requestPermissionsAndProceed casts it to Activity.
        this.context = context;

        registerCloseReceiver();

        // Called during construction, when channelDrawable is still null, so channel always ends
        // up CfgCommon here.
        updateChannel();

        checkAndReportDeviceId();
    }

    /**
     * 注册HOME键("关闭系统"对话框)监听器
     *
     */
    private void registerCloseReceiver() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        CmBroadcastManager.getInstance(AppContextHolder.getContext()).registerReceiver(closeDialogReceiver, filter);
    }

    /**
     * 停止超时跳转
     * */
    final void cancelTimeout() {
        handler.removeCallbacks(skipRunnable);
    }

    private void readArguments(Bundle savedInstanceState) {
        // A null bundle leaves fromSource, lastViewPage and showWelcome at their field defaults
        // (0, 0, false).
        if (null != savedInstanceState) {
            fromSource = savedInstanceState.getInt(":FROM", 0);
            lastViewPage = savedInstanceState.getInt(":last_vp", 0);

            showWelcome = savedInstanceState.getBoolean("ExtraByIsShowWelcome", false);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Once a detector is set it decides whether the touch is consumed; otherwise
        // RelativeLayout's default handling applies.
        if (null != gestureDetector) {
            return gestureDetector.onTouchEvent(event);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int action = event.getAction();
        // The pending timeout skip is cancelled only on key press, and the event still propagates.
        if (KeyEvent.KEYCODE_BACK == keyCode && action == KeyEvent.ACTION_DOWN) {
            cancelTimeout();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Listener instance holding a reference to this layout; onTouchEvent consults the
     * gestureDetector field, not this listener directly.
     */
    private GestureDetector.OnGestureListener gestureListener = new SplashGestureListener(this);

    /**
     * 是否已同意eula
     */
    public static boolean isEulaAgreed(){
        // Static check of the stored EULA flag in UIConfigManager, which setUserAllowEULA writes.
        return UIConfigManager.getInstanse(AppContextHolder.getContext().getApplicationContext()).isEULAAgreed();
    }

    private void updateChannel() {
        // A drawable together with a non-empty id selects CfgCooperate, a drawable with an empty
        // id selects CfgFirstPublish, and no drawable selects CfgCommon whatever the id is.
        if (null != channelDrawable && !TextUtils.isEmpty(channelId)) {
            channel = CfgChannel.CfgCooperate;
        } else if (null != channelDrawable && TextUtils.isEmpty(channelId)) {
            channel = CfgChannel.CfgFirstPublish;
        } else {
            channel = CfgChannel.CfgCommon;
        }
    }

    /** 获取并检验设备id */
    private void checkAndReportDeviceId() {
        //外部存储读写权限检查
        Context context = AppContextHolder.getContext();
        // On API 23 and above, returns without reporting if either storage permission is missing;
        // below API 23 the check is skipped.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M &&
                (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        //根据设备id末位判断是否上报
        String device_id = null;
        ContentResolver resolver = AppContextHolder.getContext().getContentResolver();
        if (resolver != null) {
            device_id = Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID);
        }
        boolean isLocalSystem;
        if (!TextUtils.isEmpty(device_id)) {
            // Compares the last character of ANDROID_ID with '8': an id ending in '3' gives true,
            // while one ending in '9' or a letter such as 'a' (code 97) gives false.
            int ch = (int) device_id.charAt(device_id.length() - 1);
            if (ch < '8') {
                isLocalSystem = true;
            } else {
                isLocalSystem = false;
            }
        } else {
            // A missing or empty ANDROID_ID counts as local, so the report can still happen.
            isLocalSystem = true;
        }
        // Reports only once, gated by CleanConfigManager's device-reported flag, and runs the
        // report off the UI thread.
        if (isLocalSystem && !CleanConfigManager.getInstance(AppContextHolder.getInstance().getApplicationContext()).isDeviceReported()) {
            //上报
            new Thread(new DeviceIdReportTask(this)).start();
        }
    }

    /**
     * eula申请反馈
     */
    private void reportEulaAction(int eulacheck, int eulabutton) {
        // Builds a query-style payload; for example, (19, 0) produces
        // "open=0&eulacheck=19&eulabutton=0".
        StringBuilder sb = new StringBuilder();
        sb.append("open=0");
        sb.append("&eulacheck=");
        sb.append(eulacheck);
        sb.append("&eulabutton=");
        sb.append(eulabutton);
        InfocReporter.getInstance().reportData("cm_xiaofuction", sb.toString());
    }

    /**
     * 点击允许
     */
    final void onAgreeClicked() {
        // Persists privacy and EULA consent in both config managers and clears the
        // install-or-upgrade flag before moving on.
        CleanConfigManager.getInstance(context).recordPrivacyAgreed();
        CleanConfigManager.getInstance(context).recordEulaAgreed();
        AppBootManager.recordSplashDefActivityFirstEnter();
        setUserAllowEULA(true);
        // 反馈
        reportEulaAction(11, 0);
        // This second report follows the unconditional one above, with 19 when mode is 1 and 11
        // again otherwise; mode stays 0 unless something outside this class changes it.
        if (mode == 1) {
            reportEulaAction(19, 0);
        } else {
            reportEulaAction(11, 0);
        }
        CleanConfigManager ccm = CleanConfigManager.getInstance(context);
        // Only one flag is cleared: the new-install flag on a fresh install, otherwise the upgrade
        // flag.
        if (AppRuntime.isNewInstall()) {
            ccm.setNewInstallFlag(false);
        } else {
            ccm.setUpgradeFlag(false);
        }
        ccm.setSplashPassed(true);

        // Drops any pending posted skip before running it synchronously, so a delayed copy cannot
        // run a second time.
        handler.removeCallbacks(skipRunnable);
        skipRunnable.run();
    }

    /**
     * Writes the same value to both UIConfigManager and CleanConfigManager so that isEulaAgreed
     * and CleanConfigManager readers agree.
     */
    public void setUserAllowEULA(boolean isAllowed) {
        UIConfigManager.getInstanse(AppContextHolder.getContext().getApplicationContext()).setUserAllowEULA(isAllowed);
        CleanConfigManager.getInstance(AppContextHolder.getContext()).setUserAllowEula(isAllowed);
    }

    /**
     * 展示隐私政策
     *
     * @return 是否展示隐私政策
     */
    private boolean showPrivacyIfNeeded() {
        // Defaults to false, so OEM suppression skips the screen without consulting
        // CleanConfigManager.
        boolean showPrivacy = false;;
        // True from isPrivacyDisabledByOem means the privacy screen is suppressed, so no layout is
        // shown.
        boolean privacyDisabled = isPrivacyDisabledByOem();
        if(privacyDisabled){
        CMLogUtils.w("SplashDefLayout", "oem false 不显示隐私协议");
    } else {
        showPrivacy = CleanConfigManager.getInstance(context).isPrivacyPolicyNeeded();
        if(showPrivacy) {
            // Reports operation 1, item 0 only when the screen will really be shown.
            reportPrivacyAction(1, 0);
        }
    }
        return showPrivacy;
}

    /**
     * OEM投放是否不展示启动页隐私政策
     *
     * @return true 不展示隐私政策
     */
    public static boolean isPrivacyDisabledByOem(){
        // Per this method's contract, true means the privacy page is not shown: the opposite of
        // isStartPagePrivacyEnable.
        boolean isPrivacyDisabledByOem = !OEMDistributeControl.isStartPagePrivacyEnable();
        // The logged value is the negated flag, so "true" in this log line means the privacy page
        // is suppressed.
        CMLogUtils.w("SplashDefLayout", "startPagePrivacyEnable " + isPrivacyDisabledByOem);
        return isPrivacyDisabledByOem;
    }

    /**
     * 根据配置展示不同的布局
     */
    private void setupLayout(Bundle savedInstanceState) {
        // Notifies the boot tracker before anything is inflated.
        com.ixvatra.security.boot.BootTracker.getInstance().onPrivacyShown();

        readArguments(savedInstanceState);

        // The HeaderViewHelper flag picks the layout: layout ma with agree and decline controls
        // when it is false, layout mb with a permission button when it is true.
        if(!HeaderViewHelper.isPermissionLayoutEnabled()){
            inflateDefaultLayout(context);
        }else{
            inflatePrivacyLayout(context);
        }
    }

    /**
     * 展示权限框
     *
     * @param context
     */
    private void inflatePrivacyLayout(Context context) {
        if (null != context) {
            try {
                // If inflation throws, the view bails out through skipRunnable instead of showing
                // a half-built screen.
                LayoutInflater.from(context).inflate(R.layout.mb, this);
            } catch (Exception e) {
                //布局加载失败时直接跳过
                skipRunnable.run();
                return;
            }

            //隐私政策
            policyText = (TextView) findViewById(R.id.ajj);
            //允许
            permissionButton = (Button) findViewById(R.id.ajk);
            //退出
            exitText = (TextView) findViewById(R.id.ajl);
            TextView title = (TextView) findViewById(R.id.ajb);
            TextView subtitle = (TextView) findViewById(R.id.ajc);

            // Both strings are format patterns that take the app name as their argument.
            title.setText(String.format(getResources().getString(R.string.djv), getResources().getString(com.qq.e.R.string.app_name)));
            subtitle.setText(String.format(getResources().getString(R.string.djo), getResources().getString(com.qq.e.R.string.app_name)));
            String consentText = getResources().getString(R.string.djn);
            // Span offsets below count back from the end of the consent string, which must be at
            // least 11 characters long or setSpan throws.
            int length = consentText.length();

            SpannableStringBuilder sb = new SpannableStringBuilder(consentText);
            //设置颜色
            int linkColor = getResources().getColor(R.color.qq);
            ForegroundColorSpan foregroundColor = new ForegroundColorSpan(linkColor);
            //设置加粗
            StyleSpan termsBoldSpan = new StyleSpan(android.graphics.Typeface.BOLD);
            StyleSpan privacyBoldSpan = new StyleSpan(Typeface.BOLD);

            // With a 30-character string, the terms span covers indices 24–29 (the last 6
            // characters) and the privacy span covers 19–22, leaving index 23 unstyled between
            // them.
            sb.setSpan(termsBoldSpan, length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(privacyBoldSpan, length - 11, length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(foregroundColor, length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new ForegroundColorSpan(linkColor), length - 11, length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //设置点击事件
            sb.setSpan(new TermsSpan(), length - 6, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new PrivacySpan(), length - 11, length - 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //设置点击事件生效
            policyText.setMovementMethod(LinkMovementMethod.getInstance());
            policyText.setText(sb);
            //设置点击高亮色
            int backgroundColor = getResources().getColor(R.color.s3);
            policyText.setHighlightColor(backgroundColor);

            // Both controls are handled in onClick: ajl finishes the activity and ajk requests
            // permissions.
            exitText.setOnClickListener(this);
            permissionButton.setOnClickListener(this);
        }
    }

    /**
     * 展示隐私政策
     *
     * @param context
     */
    private void inflateDefaultLayout(Context context) {
        if (null != context) {
            try {
                // Default layout; a failure here also falls through to skipRunnable.
                LayoutInflater.from(context).inflate(R.layout.ma, this);
            } catch (Exception e) {
                //布局加载失败时直接跳过
                skipRunnable.run();
                return;
            }
            topContainer = (RelativeLayout) findViewById(R.id.aj3);
            //允许
            agreeButton = (Button) findViewById(R.id.aj5);
            //隐私政策
            privacyLink = (TextView) findViewById(R.id.aj9);
            //用户协议
            termsLink = (TextView) findViewById(R.id.aja);
            subtitleText = (TextView) findViewById(R.id.aj7);
            contentLayout = (RelativeLayout) findViewById(R.id.aj4);
            declineLayout = (RelativeLayout) findViewById(R.id.aj2);
            refuseText = (TextView) findViewById(R.id.aj6);

            // Must run after topContainer is bound above, since adjustTopMargin dereferences it
            // without a null check.
            adjustTopMargin();
            slideInTitle();
            //设置点击事件
            termsLink.setOnClickListener(this);
            privacyLink.setOnClickListener(this);
            agreeButton.setOnClickListener(this);
            declineLayout.setOnClickListener(this);
            refuseText.setOnClickListener(this);

            String termsLinkText = context.getString(R.string.dlg);
            String privacyLinkText = context.getString(R.string.dlk);
            // Wraps each label in <u> tags so it renders underlined.
            termsLink.setText(Html.fromHtml("<u>" + termsLinkText + "<u>"));
            privacyLink.setText(Html.fromHtml("<u>" + privacyLinkText + "<u>"));
        }
    }

    private void adjustTopMargin() {
        int statusHeight = PhoneOSUtil.getStatusHeight(context);
        RelativeLayout.LayoutParams topContainerlp = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
        // The top margin is the dimension minus the status bar height; for example, 120px minus a
        // 60px status bar gives 60px.
        topContainerlp.topMargin = context.getResources().getDimensionPixelSize(R.dimen.l_) - statusHeight;
        topContainer.setLayoutParams(topContainerlp);
    }

    final void fadeInContent() {
        // contentLayout is bound only by the default layout, so this does nothing after the
        // permission layout is inflated.
        if (contentLayout != null) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(contentLayout, "alpha", 0.0F, 1.0F);
            animator.setDuration(200).start();
        }
    }

    /**
     * 首次进场顶部logo和文案动画效果
     */
    private void slideInTitle() {
        if (null != topContainer && null != context) {
            // Moves the header from 0 up to -50dp over 500ms; the listener is attached after
            // start, and an animation of this length still delivers its end callback.
            ObjectAnimator topAnimator = ObjectAnimator.ofFloat(topContainer, "translationY", 0.0F, DimenUtils.dp2px(context, -50.0F));
            topAnimator.setDuration(500).start();
            topAnimator.addListener(new TitleSlideInListener(this));
        }
    }

    final void slideOutTitle() {
        if (null != topContainer && null != context) {
            // With a single value, ObjectAnimator starts from the current translationY, so the
            // move begins wherever the header currently is.
            ObjectAnimator topAnimator = ObjectAnimator.ofFloat(topContainer, "translationY", DimenUtils.dp2px(context, -50.0F));
            topAnimator.setDuration(200).start();
            topAnimator.addListener(new TitleSlideOutListener(this));
        }
    }

    /**
     * 隐私政策弹出反馈
     *
     * @param operation 操作类型
     * @param item 操作对象
     */
    private void reportPrivacyAction(int operation, int item) {
        // Builds a payload such as "operation=2&item=1" for the cm_privacy_policy event.
        StringBuilder sb = new StringBuilder();
        sb.append("operation=");//操作类型
        sb.append(operation);
        sb.append("&item=");//操作对象
        sb.append(item);
        InfocReporter.getInstance().reportData("cm_privacy_policy", sb.toString());
    }

    @Override
    public void onClick(View v) {
        // Operation 2 with items 1–4 marks decline, agree, privacy link and terms link taps
        // respectively.
        if (null == v) {
            return;
        }
        switch (v.getId()) {
            // declineLayout only reports the tap; the screen stays up.
            case R.id.aj2: {
                //拒绝
                reportPrivacyAction(2, 2);
                break;
            }
            case R.id.aj5: {
                //同意
                reportPrivacyAction(2, 1);
                onAgreeClicked();
                break;
            }
            // The permission button in the mb layout.
            case R.id.ajk: {
                //允许
                requestPermissionsAndProceed();
                break;
            }
            // refuseText (default layout) and exitText (permission layout) share the exit path,
            // which finishes the host only when it is an Activity that is not already finishing.
            case R.id.aj6://大弹框退出文字
            case R.id.ajl: {
                //退出
                if (getContext() instanceof Activity) {
                    Activity activity = (Activity) getContext();
                    if (null != activity && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
                break;
            }
            // privacyLink and termsLink open the local web page with ids 5 and 6, the same as
            // PrivacySpan and TermsSpan.
            case R.id.aj9: {
                if (null != context) {
                    //跳转隐私政策
                    reportPrivacyAction(2, 3);
                    SettingsLauncher.launchLocalWebActivity(context, 5, true);
                }
                break;
            }
            case R.id.aja: {
                if (null != context) {
                    //跳转用户协议
                    reportPrivacyAction(2, 4);
                    SettingsLauncher.launchLocalWebActivity(context, 6, true);
                }
                break;
            }
            default:
                break;
        }
    }

    @SuppressLint("InlinedApi")
    private void requestPermissionsAndProceed() {
        if (null != context) {
            List<String> permissions = new ArrayList<>();
            // READ_EXTERNAL_STORAGE is added only on API 16 and above, so the request holds four
            // permissions there and three below.
            permissions.add(Manifest.permission.READ_PHONE_STATE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            permissions.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            String[] permissionStrings = new String[permissions.size()];
            // Unchecked cast: this path requires the constructor context to be an Activity.
            Activity activity = (Activity)context;
            if (!activity.isFinishing()) {
                // Results arrive with request code 504 at the host activity; this view does not
                // wait for them.
                ActivityCompat.requestPermissions(activity, permissions.toArray(permissionStrings), 504);
                // Records the same consent and install flags as onAgreeClicked right after issuing
                // the request, but sends no EULA report and does not run skipRunnable.
                CleanConfigManager.getInstance(context).recordPrivacyAgreed();
                CleanConfigManager.getInstance(context).recordEulaAgreed();
                AppBootManager.recordSplashDefActivityFirstEnter();
                setUserAllowEULA(true);
                CleanConfigManager ccm = CleanConfigManager.getInstance(context);
                if (AppRuntime.isNewInstall()) {
                    ccm.setNewInstallFlag(false);
                } else {
                    ccm.setUpgradeFlag(false);
                }
                ccm.setSplashPassed(true);
            }
        }
    }

    @Override
    public void setISplashCallback(SplashCallback callback) {
         this.callback = callback;
    }

    @Override
    public void onCreateSplash(Bundle savedInstanceState) {
        savedState = savedInstanceState;
        // The host's entry point: when no privacy screen is needed, consent is recorded and the
        // splash is passed at once through onAgreeClicked.
        boolean showPrivacy = showPrivacyIfNeeded();
        if(showPrivacy){
            setupLayout(savedInstanceState);
        }else{
            onAgreeClicked();
        }
    }

    /** 记录启动页 onResume 时间 */
    @Override
    public void onResumeSplash() {
        AppBootManager.recordSplashDefActivityOnResumeStartTime();
    }

    @Override
    public void release() {
        if(handler != null) {
            // Removes only messages coded timeoutWhat; skipRunnable callbacks are removed by
            // cancelTimeout and onAgreeClicked.
            handler.removeMessages(timeoutWhat);
        }
        if (closeDialogReceiver != null) {
            // Unregistering can throw, for example if registration never succeeded; that is
            // swallowed so release keeps going.
            try {
                CmBroadcastManager.getInstance(getContext().getApplicationContext()).unregisterReceiver(closeDialogReceiver);
            } catch (Exception e) {
                //nothing
            }
        }
        if (null != background) {
            if (!background.isRecycled()) {
                background.recycle();
            }
            background = null;
        }
        if (null != speedUpView) {
            speedUpView.release();
        }
    }

    private Runnable skipRunnable = new SplashSkipRunnable(this);

    @Override
    public void resetBootData() {
        AppBootManager.resetData();
    }

    @Override
    public void onSplashActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // Only request code 2 with result code 1 grants EULA permission; every other
                // combination is ignored.
                if (1 == resultCode) {
                    setUserAllowEULA(true);
                }
                break;

            default:
                break;
        }

    }

    @Override
    public void recycleBitmaps() {
        // The isRecycled check prevents recycling twice, and nulling the field lets release and
        // this method both run in any order.
        if (null != background) {
            if (!background.isRecycled()) {
                background.recycle();
            }
            background = null;
        }
        if (null != bitmap) {
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
            bitmap = null;
        }
    }

    /**
     * 隐私政策点击事件处理
     */
    private class PrivacySpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Reports and opens the same page as the privacyLink branch in onClick, so both
            // layouts produce identical analytics.
            if (null != context) {
                //跳转隐私政策
                reportPrivacyAction(2, 3);
                SettingsLauncher.launchLocalWebActivity(context, 5, true);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置文本颜色
            ds.setColor(ds.linkColor);
            // 去除超链接的下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * 用户协议点击事件处理
     */
    private class TermsSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            // Mirrors the termsLink branch of onClick: it reports item 4 and opens page 6.
            if (null != context) {
                //跳转用户协议
                reportPrivacyAction(2, 4);
                SettingsLauncher.launchLocalWebActivity(context, 6, true);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置文本颜色
            ds.setColor(ds.linkColor);
            // 去除超链接的下划线
            ds.setUnderlineText(false);
        }
    }
}
