/*
 * Drives the security page header. updateState chooses a warning or normal look from JunkStatus
 * counts and SecurityResultCard scan state. It sets the prompt, broom icon and backgrounds, and in
 * each warning case records the red-dot show time through ServiceConfigManager. setCoolingState
 * forces the normal look and starts the star twinkle. The warning field is written before
 * applyWarningStyle runs, and applyActivityColor and isWarning read it. The shine animation, slide
 * moves and view setters follow the same steps and view ids as in the cooler header, inflated from
 * a different layout.
 */
package com.ixvatra.security.newmain.headerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.base.widget.TwinkleStarsContainerView;
import com.alterel.hpcommonlib.view.widget.RippleButton;
import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.ui.skin.MainPageAutoScaleLayout;
import com.ixvatra.security.AppHolder;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainStateChecker;
import com.ixvatra.security.newmain.security.JunkStatus;
import com.ixvatra.security.newmain.resultpage.card.SecurityResultCard;
import com.yh.android.speed.R;

/**
 * Header of the security page. It shows unresolved security risks, a scan never run or a scan
 * that is due as a warning state.
 */
public class SecurityNewMainHeaderView extends NewMainHeaderView {

    /**
     * Reference view for the vertical shine target; startShine does nothing while this is null.
     */
    private MainPageAutoScaleLayout scaleLayout;
    private TwinkleStarsContainerView starsContainer;

    private ImageView broomImage;
    private TextView promptText;
    private RippleButton junkCleanButton;
    private ImageView shineImage;
    /**
     * Latest shine sequence from startShine, replaced on each start and cancelled by stopShine.
     */
    AnimatorSet animatorSet;
    /**
     * True after updateState takes any of its three warning branches; false after its normal
     * branch or setCoolingState.
     */
    private boolean warning = false;

    /**
     * Set through setTitleBgImageView; skipped by applyWarningStyle while it is null.
     */
    private ImageView titleBgImage;
    private View headerBg;

    /**
     * Bound to the Looper of the thread that runs initViews.
     */
    Handler handler;

    Runnable updateRunnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(updateRunnable, 1000);
        }
    };

    /**
     * the temperature limit read from the cloud config.
     */
    private int temperatureLimit;

    public SecurityNewMainHeaderView(Context context) {
        this(context, null);
    }

    public SecurityNewMainHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here with defStyle -1. The views are inflated and looked up
     * before the constructor returns.
     */
    public SecurityNewMainHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        handler = new Handler();
        // Inflating with this as the root makes the layout children of this header, so the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.h7, this);

        scaleLayout = (MainPageAutoScaleLayout) findViewById(R.id.a7o);
        starsContainer = (TwinkleStarsContainerView) findViewById(R.id.a7t);

        broomImage = (ImageView) findViewById(R.id.a7p);
        promptText = (TextView) findViewById(R.id.a7r);
        junkCleanButton = (RippleButton) findViewById(R.id.a7s);
        shineImage = (ImageView) findViewById(R.id.a7u);
        // Forces the broom icon visible whatever visibility the layout gives it.
        if (broomImage != null) {
            broomImage.setVisibility(View.VISIBLE);
        }
        adjustLayoutParams();

        temperatureLimit = CloudConfigDataGetter.getIntValue(9,
                                                      "cmcooler_homepage_tempture_controller",
                                                      "tempture_limit",
                                                      40);
    }

    /**
     * Fixes the height of the prompt text and the size of the clean button.
     */
    private void adjustLayoutParams() {
        // The cast requires promptText's parent to be a LinearLayout; otherwise ClassCastException
        // is thrown during construction.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) promptText.getLayoutParams();
        params.height = DimenUtils.dp2px(getContext(), 21);
        params.setMargins(0, 0, 0, 0);
        promptText.setLayoutParams(params);

        // At density 2, the button becomes 300 x 76 px and the prompt 42 px tall.
        ViewGroup.LayoutParams btnParam = junkCleanButton.getLayoutParams();
        btnParam.width = DimenUtils.dp2px(getContext(), 150);
        btnParam.height = DimenUtils.dp2px(getContext(), 38);
        junkCleanButton.setLayoutParams(btnParam);
    }

    /**
     * Hides the image even when no set is running, so it is safe to call before any shine.
     */
    public void stopShine() {
        if(animatorSet != null && animatorSet.isRunning()){
            animatorSet.cancel();
        }

        if(shineImage != null){
            shineImage.setVisibility(View.GONE);
        }
    }

    /**
     * For example, with a 720 px screen at density 2, 120 dp is 240 px, so destX = -(360 - 240) =
     * -120 and flickerX = -110. The four steps run back to back for 800 + 800 + 200 + 600 = 2400
     * ms.
     */
    final void startShine() {
        if (shineImage != null && scaleLayout != null) {
            final int[] needPlusFlicker = new int[1];
            int destX = -(DimenUtils.getScreenWidth(getContext()) / 2 - DimenUtils.dp2px(getContext(), 120));
            int flickerX = destX + 10;
            int destY = - (shineImage.getTop() - scaleLayout.getBottom() + DimenUtils.dp2px(getContext(), 33));
            // Flips a positive result negative so the shine never moves down; for example, +30
            // becomes -30.
            destY = destY < 0 ? destY:-destY;
            int flickerY = destY + 2;
            ObjectAnimator unfold = ObjectAnimator.ofPropertyValuesHolder(shineImage,
                    PropertyValuesHolder.ofFloat("translationX", 0, destX),
                    PropertyValuesHolder.ofFloat("translationY", 0, destY),
                    PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.8f));
            unfold.setDuration(800);
            // Each step shows the image when it completes and hides it when cancelled.
            unfold.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (shineImage != null) {
                        shineImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (shineImage != null) {
                        shineImage.setVisibility(View.GONE);
                    }
                }
            });
            ObjectAnimator flicker = ObjectAnimator.ofPropertyValuesHolder(shineImage,
                    PropertyValuesHolder.ofFloat("translationX", destX, flickerX, destX),
                    PropertyValuesHolder.ofFloat("translationY", destY, flickerY, destY),
                    PropertyValuesHolder.ofFloat("alpha", 0.8f, 1.0f));
            flicker.setDuration(800);
            flicker.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (shineImage != null) {
                        shineImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (shineImage != null) {
                        shineImage.setVisibility(View.GONE);
                    }
                }
            });
            ObjectAnimator plusFlicker = ObjectAnimator.ofPropertyValuesHolder(shineImage,
                    PropertyValuesHolder.ofFloat("translationX", destX, flickerX),
                    PropertyValuesHolder.ofFloat("translationY", destY, flickerY));
            plusFlicker.setDuration(200);
            ObjectAnimator fold = ObjectAnimator.ofFloat(shineImage, "alpha", 1.0f, 0.0f);
            fold.setDuration(600);

            animatorSet = new AnimatorSet();
            animatorSet.playSequentially(unfold, flicker, plusFlicker, fold);
            // The image is hidden when the full sequence ends or is cancelled.
            animatorSet.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationStart(Animator animation) {
                    needPlusFlicker[0] = 0;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    needPlusFlicker[0] = 1;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (shineImage != null) {
                        shineImage.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (shineImage != null) {
                        shineImage.setVisibility(View.GONE);
                    }
                }
            });
            animatorSet.start();
            // Removed after the start so layout passes do not replay the shine; the older method
            // name covers API levels below Jelly Bean.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Runs startShine on a global layout. If a required view is missing, startShine returns early
     * and leaves this listener registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            startShine();
        }
    };

    @Override
    public void animateUp(Context context) {
        // Moves 22.5 dp up from the current Y in 100 ms; repeated calls add up, and animateDown
        // reverses one step.
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(this, "Y", new float[]{getY(), getY() - DimenUtils.dp2px(context, 22.5f)});
        moveUp.setInterpolator(new DecelerateInterpolator());
        moveUp.setDuration(100);
        moveUp.start();
    }

    @Override
    public void animateDown(Context context) {
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(this, "Y", new float[]{getY(), getY() + DimenUtils.dp2px(context, 22.5f)});
        moveDown.setInterpolator(new DecelerateInterpolator());
        moveDown.setDuration(100);
        moveDown.start();
    }

    /**
     * No-op when the stars view is absent from the layout.
     */
    public void startTwinkle() {
        if (starsContainer != null) {
            starsContainer.setStartDelay(100);
            starsContainer.startTwinkling(5100);
        }
    }

    private void updateGauge(float startAngle, float incrementAngle) {
    }

    @Override
    public void reset() {
        // Stops only the shine; the prompt and styling stay as they are.
        stopShine();
    }

    /**
     * Checks are made in priority order: unresolved risks first, then a scan never run, then a
     * scan that is due. Only the first match sets the prompt. Each warning branch also records
     * the red-dot show time.
     */
    @Override
    public void updateState(View rootView) {
        setJunkCleanButtonText(R.string.by2);
        // For example, with 3 unresolved and 0 resolved, the prompt is bzc formatted with 3; with
        // 3 unresolved and 2 resolved, it is bzb.
        if (JunkStatus.getUnresolvedCount() > 0) {
            warning = true;
            int resolvedCount = JunkStatus.getResolvedCount();
            // When some risks were already resolved, the generic prompt is used. Otherwise the
            // unresolved count is formatted into the prompt string.
            setPromptTextView(Html.fromHtml(resolvedCount > 0 ?
                    getContext().getString(R.string.bzb) :
                    getContext().getString(R.string.bzc, JunkStatus.getUnresolvedCount())));
            applyWarningStyle(rootView, true);
            setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_warn);
            // The show time is written on every updateState call that lands in a warning branch,
            // not only the first.
            ServiceConfigManager.getInstanse(AppHolder.getAppContext()).setSecurityRedDotShowTime();
        } else {
            // Reached only when nothing is unresolved. A never-run scan takes priority over a due
            // scan.
            if (SecurityResultCard.hasNeverScanned()) {
                warning = true;
                setPromptTextView(Html.fromHtml(getContext().getString(R.string.bz_)));
                applyWarningStyle(rootView, true);
                setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_warn);
                ServiceConfigManager.getInstanse(AppHolder.getAppContext()).setSecurityRedDotShowTime();
            } else if (SecurityResultCard.isScanDue()) {
                warning = true;
                // The days since the last scan are formatted into the prompt.
                setPromptTextView(Html.fromHtml(getContext().getString(R.string.bz9,
                        SecurityResultCard.getDaysSinceLastScan())));
                applyWarningStyle(rootView, true);
                setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_warn);
                ServiceConfigManager.getInstanse(AppHolder.getAppContext()).setSecurityRedDotShowTime();
            } else {
                warning = false;
                setPromptTextView(Html.fromHtml(getContext().getString(R.string.c01)));
                applyWarningStyle(rootView, false);
                setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
            }
        }

        updateGauge(132.0f, 132.0f);
        stopShine();
        updateVivoBrand();
    }

    /**
     * Ignores JunkStatus and scan state entirely; the prompt is set by resource id, so no Html
     * parsing takes place.
     */
    @Override
    public void setCoolingState(View rootView) {
        setJunkCleanButtonText(R.string.by2);
        // Cleared before applyWarningStyle so the activity header gets the normal color.
        warning = false;

        setPromptTextView(R.string.c01);
        applyWarningStyle(rootView, false);
        setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
        updateGauge(132.0f, 132.0f);
        stopShine();
        checkVivoBrand();

        startTwinkle();
    }

    public void checkVivoBrand(){
        if (android.os.Build.BRAND.toLowerCase().contains("vivo")) {
        }
    }

    @Override
    public void updateVivoBrand() {
        if (android.os.Build.BRAND.toLowerCase().contains("vivo")) {
        }
    }

    @Override
    public void onTimer(long diffMs) {
        if (promptText != null) {
        }
    }

    /**
     * Each setter below is a no-op if its view is missing from the layout.
     */
    public void setBroomImageViewDrawable(int resId) {
        if (broomImage != null) {
            broomImage.setImageResource(resId);
        }
    }

    public void setJunkCleanButtonText(int resId) {
        if (junkCleanButton != null) {
            junkCleanButton.setText(getContext().getString(resId));
        }
    }

    public void setPromptTextView(int resId) {
        if (promptText != null) {
            promptText.setText(resId);
        }
    }

    /**
     * Used for Html.fromHtml results, so styled spans are kept.
     */
    public void setPromptTextView(CharSequence text) {
        if (promptText != null) {
            promptText.setText(text);
        }
    }

    /**
     * Click listeners are attached to the inner views, not to the header view.
     */
    @Override
    public void setOnJunkBtnClickListener(OnClickListener listener) {
        if (junkCleanButton != null) {
            junkCleanButton.setOnClickListener(listener);
        }
    }

    @Override
    public void setOnBroomClickListener(OnClickListener listener) {
        if (broomImage != null) {
            broomImage.setOnClickListener(listener);
        }
    }

    @Override
    public void setHeaderBgView(View view) {
        // Stored only; not read in this class.
        headerBg = view;
    }

    @Override
    public void setTitleBgImageView(ImageView imageView) {
        titleBgImage = imageView;
    }

    /**
     * contentView is not null-checked and must be non-null. Backgrounds follow the warning
     * parameter, while the header color applied below follows the warning field. Unlike the cooler
     * header, no flag is passed to ServiceConfigManager here.
     */
    public void applyWarningStyle(View contentView, boolean warning) {
        contentView.setBackgroundResource(warning ? R.drawable.cm_skin_main_header_red_bg : R.drawable.cm_skin_main_header_bg);
        if (junkCleanButton != null) {
            junkCleanButton.setBackgroundResource(warning ? R.drawable.cm_skin_bg_main_header_btn_warnning_selector :
                    R.drawable.cm_skin_bg_main_header_btn_warnning_selector);
            junkCleanButton.setTextColorResourse(warning ? R.color.cm_skin_main_page_clean_btn_warnning_color :
                    R.color.jh);
        }

        if (titleBgImage != null) {
            titleBgImage.setBackgroundResource(warning ? R.drawable.cm_skin_main_header_red_bg : R.drawable.cm_skin_main_header_bg);
        }

        // The header color is applied only when the context is a MainActivity with its header
        // visible and the activity resumed.
        if (getContext() instanceof MainActivity && ((MainActivity)getContext()).isHeaderVisible() && ((MainActivity)getContext()).isActivityResumed()) {
            applyActivityColor();
        }
    }

    /**
     * Uses color jp for warning and jh otherwise; ignored outside a MainActivity.
     */
    @Override
    public void applyActivityColor() {
        if (getContext() instanceof MainActivity) {
            ((MainActivity)getContext()).setHeaderColor(warning ? R.color.jp : R.color.jh);
        }
    }

    /**
     * Returns false until updateState finds a warning case.
     */
    @Override
    public boolean isWarning() {
        return warning;
    }
}
