/*
 * Drives the cooler page header. updateState reads the CPU temperature through CpuUiUtilsProxy and
 * compares its second value with a cloud-configured limit (default 40). It then switches the
 * prompt, broom icon, backgrounds and button styles between a warning look and a normal look, and
 * sends a CoolerHeaderReport. setCoolingState shows the normal look with a cooling prompt and
 * starts the star twinkle. Both methods set overTemperature before calling applyWarningStyle,
 * because applyActivityColor and isWarning read that field. startShine runs a four-step shine
 * animation that stopShine and reset cancel.
 */
package com.ixvatra.security.newmain.headerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.base.report.CoolerHeaderReport;
import com.alterel.base.widget.TwinkleStarsContainerView;
import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpcommonlib.view.widget.RippleButton;
import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.ui.skin.MainPageAutoScaleLayout;
import com.alterel.util.CpuUiUtilsProxy;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.newmain.doubleleven.DoubleElevenSkinConfig;
import com.yh.android.speed.R;

/**
 * Header of the cooler page, showing the CPU temperature.
 */
public class CoolNewMainHeaderView extends NewMainHeaderView {

    /**
     * Reference view for the vertical target of the shine; startShine does nothing while this is
     * null.
     */
    private MainPageAutoScaleLayout scaleLayout;
    private TwinkleStarsContainerView starsContainer;

    private TextView temperatureText;
    private ImageView broomImage;
    private TextView promptText;
    private RippleButton junkCleanButton;
    private ImageView shineImage;

    /** whether is over temperature. true when the temperature is at or above the limit, false else. */
    private boolean overTemperature = false;
    /**
     * The most recent shine sequence built by startShine, kept so stopShine can cancel it; each
     * startShine call replaces it.
     */
    AnimatorSet animatorSet;

    /**
     * Supplied by the owner through setTitleBgImageView; applyWarningStyle skips it while it is
     * still null.
     */
    private ImageView titleBgImage;
    private View headerBg;

    /**
     * Created in initViews with the no-argument constructor, so it is bound to the Looper of the
     * thread that builds the view.
     */
    Handler handler;

    Runnable updateRunnable = new Runnable() {

        @Override
        public void run() {
            handler.postDelayed(updateRunnable, 1000);
        }
    };

    /**
     * the temperature limit, when the temperature is at or above this value, the state is over
     * temperature.
     */
    private int temperatureLimit;

    public CoolNewMainHeaderView(Context context) {
        this(context, null);
    }

    public CoolNewMainHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors end here with defStyle -1. Children are inflated and looked up
     * before the constructor returns, so setters and listeners can be attached right after
     * construction.
     */
    public CoolNewMainHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        handler = new Handler();
        // Passing this as the root attaches the inflated layout as children, which is why the
        // findViewById calls below can find the views.
        LayoutInflater.from(context).inflate(R.layout.h5, this);

        scaleLayout = (MainPageAutoScaleLayout) findViewById(R.id.a7o);
        starsContainer = (TwinkleStarsContainerView) findViewById(R.id.a7t);

        broomImage = (ImageView) findViewById(R.id.a7p);
        temperatureText = (TextView) findViewById(R.id.a7q);
        promptText = (TextView) findViewById(R.id.a7r);
        junkCleanButton = (RippleButton) findViewById(R.id.a7s);
        shineImage = (ImageView) findViewById(R.id.a7u);

        applyDoubleElevenSkin();
        adjustLayoutParams();

        // The limit is read only here, once per view, with 40 as the fallback, so a later config
        // change takes effect only for a newly built header.
        temperatureLimit = CloudConfigDataGetter.getIntValue(9,
                                                      "cmcooler_homepage_tempture_controller",
                                                      "tempture_limit",
                                                      40);
    }

    /**
     * changes the view of header for double eleven skin.
     */
    private void applyDoubleElevenSkin() {
        // With the skin off, the prompt color and button background stay as the layout defines
        // them, until applyWarningStyle restyles the button.
        if (DoubleElevenSkinConfig.isSkinEnabled()) {
            int textColor = DoubleElevenSkinConfig.getColor("skin_textcolor");
            // A color of 0 counts as not configured, so the prompt falls back to white; for
            // example, a missing skin_textcolor gives white text.
            if (textColor != 0) {
                promptText.setTextColor(textColor);
            } else {
                promptText.setTextColor(Color.WHITE);
            }

            Drawable btnNormal = DoubleElevenSkinConfig.getDrawable("header_btn_nomal");
            Drawable btnPress = DoubleElevenSkinConfig.getDrawable("header_btn_press");
            // Both drawables must exist, otherwise the button keeps its current background. The
            // pressed state is added first because StateListDrawable uses the first matching
            // entry, and the empty state set matches every state.
            if (btnNormal != null && btnPress != null) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, btnPress);
                stateListDrawable.addState(new int[0], btnNormal);
                junkCleanButton.setBackgroundDrawable(stateListDrawable);
            }
        }
    }

    /**
     * Fixes the height of the prompt text and the size of the clean button.
     */
    private void adjustLayoutParams() {
        // The cast requires promptText to sit inside a LinearLayout; any other parent throws
        // ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) promptText.getLayoutParams();
        params.height = DimenUtils.dp2px(getContext(), 21);
        params.setMargins(0, 0, 0, 0);
        promptText.setLayoutParams(params);

        // At a density of 2, the button becomes 300 x 76 px and the prompt 42 px tall.
        ViewGroup.LayoutParams btnParam = junkCleanButton.getLayoutParams();
        btnParam.width = DimenUtils.dp2px(getContext(), 150);
        btnParam.height = DimenUtils.dp2px(getContext(), 38);
        junkCleanButton.setLayoutParams(btnParam);
    }

    /**
     * Cancels only a set that is still running, but always hides the image, so calling it with no
     * shine started is harmless.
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
     * The offsets are computed in pixels. For example, with a 1080 px wide screen at density 3,
     * 120 dp is 360 px, so destX = -(540 - 360) = -180 and flickerX = -170. The steps run in
     * order: unfold (800 ms, alpha 0 to 0.8), flicker (800 ms, alpha to 1), plusFlicker (200 ms
     * nudge) and fold (600 ms fade), for 2400 ms in total.
     */
    final void startShine() {
        if (shineImage != null && scaleLayout != null) {
            final int[] needPlusFlicker = new int[1];
            int destX = -(DimenUtils.getScreenWidth(getContext()) / 2 - DimenUtils.dp2px(getContext(), 120));
            int flickerX = destX + 10;
            // For example, with getTop 600, getBottom 500 and 33 dp = 99 px, destY = -(600 - 500 +
            // 99) = -199.
            int destY = - (shineImage.getTop() - scaleLayout.getBottom() + DimenUtils.dp2px(getContext(), 33));
            // Forces destY to zero or below, so the shine only ever moves up or stays level; a raw
            // value of +50 becomes -50.
            destY = destY < 0 ? destY:-destY;
            int flickerY = destY + 2;
            ObjectAnimator unfold = ObjectAnimator.ofPropertyValuesHolder(shineImage,
                    PropertyValuesHolder.ofFloat("translationX", 0, destX),
                    PropertyValuesHolder.ofFloat("translationY", 0, destY),
                    PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.8f));
            unfold.setDuration(800);
            // Each step shows the image when it finishes and hides it when cancelled, so a
            // stopShine call in mid-step leaves nothing visible.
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
            // Whether the whole sequence ends or is cancelled, the image is hidden, so the shine
            // never stays on screen after the fold.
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
            // Removing the listener after starting stops later layout passes from restarting the
            // shine. The API-level branch is needed because removeOnGlobalLayoutListener only
            // exists from Jelly Bean.
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN){
                getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            } else {
                getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
            }
        }
    }

    /**
     * Starts the shine on a global layout, when positions such as getTop are known. If shineImage
     * or scaleLayout is null, startShine returns without removing this listener, so it is called
     * again on each layout.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            startShine();
        }
    };

    @Override
    public void animateUp(Context context) {
        // Starts from the current Y, not a stored base, so two calls in a row move the header up
        // 45 dp; each animateDown call undoes one step.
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
     * Skipped when the layout has no stars view.
     */
    public void startTwinkle() {
        if (starsContainer != null) {
            starsContainer.setStartDelay(100);
            starsContainer.startTwinkling(5100);
        }
    }

    private void updateGauge(float startAngle, float incrementAngle) {
    }

    /**
     * Only stops the shine; prompt, icon and colors keep their last state.
     */
    @Override
    public void reset() {
        stopShine();
    }

    /**
     * A reading is used only if the array has exactly two entries and both are above zero. Only
     * the second entry is used, truncated by the int cast, so 41.7 becomes 41.
     */
    @Override
    public void updateState(View rootView) {
        setJunkCleanButtonText(R.string.by2);
        float[] temp = null;
        if (CpuUiUtilsProxy.getCpuUiUtils() != null) {
            temp = CpuUiUtilsProxy.getCpuUiUtils().getCpuTemperature(true);
        }

        // Read for each update; it only affects the warning report, as 1 when set and 2 otherwise.
        boolean isModify = CleanConfigManager.getInstance().getBoolean("key_tempture_is_modify", false);
        if (temp != null && temp.length == 2 && temp[0] > 0.0f && temp[1] > 0.0f) {
            int maxTemp = (int)temp[1];
            // Uses at or above the limit: with the default of 40, a reading of 40 is a warning and
            // 39 is normal.
            if (maxTemp >= temperatureLimit) {
                // warning is true
                overTemperature = true;
                // Prompt strings go through Html.fromHtml, so markup in the resource is rendered
                // as styled text.
                setPromptTextView(Html.fromHtml(getContext().getString(R.string.c2b)));
                applyWarningStyle(rootView, true);
                setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_warn);
                // Warning reports use state 1 with the truncated temperature.
                new CoolerHeaderReport()
                .setState((byte)1)
                .setTemperature(maxTemp)
                .setModifyState(isModify ? 1 : 2)
                .report();
            } else {
                overTemperature = false;
                String tempNewStr = getContext().getString(R.string.c20);
                // warning is false
                setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
                setPromptTextView(Html.fromHtml(tempNewStr));
                applyWarningStyle(rootView, false);
                // The normal report always sends modify state 2, whatever isModify holds.
                new CoolerHeaderReport()
                .setState((byte)2)
                .setTemperature(maxTemp)
                .setModifyState(2)
                .report();
            }
            // Set after both branches, so the shown number is the same truncated value that was
            // reported.
            setTemperatureText(String.valueOf(maxTemp));
        } else {
            setTemperatureText("");
            overTemperature = false;
            setPromptTextView(getContext().getString(R.string.c20));
            applyWarningStyle(rootView, false);
            setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
            new CoolerHeaderReport()
            .setState((byte)2)
            .setTemperature(99)
            .setModifyState(2)
            .report();
        }

        updateGauge(132.0f, 132.0f);
        // Any state refresh cancels a shine in progress.
        stopShine();
        updateVivoBrand();
    }

    /**
     * Always takes the non-warning look and sends no report; the temperature is read only to show
     * a number.
     */
    @Override
    public void setCoolingState(View rootView) {
        setJunkCleanButtonText(R.string.by2);
        float[] temp = null;
        if (CpuUiUtilsProxy.getCpuUiUtils() != null) {
            temp = CpuUiUtilsProxy.getCpuUiUtils().getCpuTemperature(true);
        }

        // Cleared before applyWarningStyle so the activity header color comes out normal.
        overTemperature = false;
        if (temp != null && temp.length == 2 && temp[0] > 0.0f && temp[1] > 0.0f) {
            int maxTemp = (int)temp[1];

            setPromptTextView(Html.fromHtml(getContext().getString(R.string.c2a)));
            setTemperatureText(String.valueOf(maxTemp));

        } else {
            setPromptTextView(R.string.c2a);
            setTemperatureText("");
        }

        applyWarningStyle(rootView, false);
        setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
        updateGauge(132.0f, 132.0f);
        stopShine();
        checkVivoBrand();

        // Twinkling starts last, after the normal styling is in place.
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

    public void setBroomImageViewDrawable(int resId) {
        if (broomImage != null) {
            broomImage.setImageResource(resId);
        }
    }

    public void setTemperatureText(String text) {
        if (temperatureText != null) {
            if (TextUtils.isEmpty(text)) {
                int temp = (int)(30 + Math.random() * 21);
                temperatureText.setText(String.valueOf(temp));
            } else {
                temperatureText.setText(text);
            }
        }
    }

    /**
     * Resolves the string through the view's context; does nothing if the layout lacks the button.
     */
    public void setJunkCleanButtonText(int resId) {
        if (junkCleanButton != null) {
            junkCleanButton.setText(getContext().getString(resId));
        }
    }

    /**
     * The id overload gives plain resource text; the CharSequence overload below keeps spans such
     * as those from Html.fromHtml.
     */
    public void setPromptTextView(int resId) {
        if (promptText != null) {
            promptText.setText(resId);
        }
    }

    public void setPromptTextView(CharSequence text) {
        if (promptText != null) {
            promptText.setText(text);
        }
    }

    /**
     * Listeners go to the inner views, not the header itself, so taps on other parts of the header
     * are not routed to them.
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

    /**
     * Stored only; nothing in this class reads it.
     */
    @Override
    public void setHeaderBgView(View view) {
        headerBg = view;
    }

    @Override
    public void setTitleBgImageView(ImageView imageView) {
        titleBgImage = imageView;
    }

    /**
     * contentView has no null check and must be non-null. The warning parameter picks the
     * backgrounds and button style. The activity header color, however, follows the
     * overTemperature field, so callers set that field first.
     */
    public void applyWarningStyle(View contentView, boolean warning) {
        contentView.setBackgroundResource(warning ? R.drawable.cm_skin_main_header_red_bg : R.drawable.cm_skin_main_header_bg);
        if (junkCleanButton != null) {
            junkCleanButton.setBackgroundResource(warning ? R.drawable.cm_skin_bg_main_header_btn_warnning_selector :
                                                  R.drawable.cm_skin_bg_main_header_btn_selector);
            junkCleanButton.setTextColorResourse(warning ? R.color.cm_skin_main_page_clean_btn_warnning_color :
                                                   R.color.cm_skin_main_page_clean_btn_normal_color);
        }

        if (titleBgImage != null) {
            titleBgImage.setBackgroundResource(warning ? R.drawable.cm_skin_main_header_red_bg : R.drawable.cm_skin_main_header_bg);
        }

        // The flag is passed on every call, even when the activity color is not applied below.
        ServiceConfigManager.getInstanse().setHostLockeButtonCoolerRed(warning);

        // The header color changes only when the context is a MainActivity whose header is visible
        // and which is resumed; otherwise applyActivityColor must be called later.
        if (getContext() instanceof MainActivity && ((MainActivity)getContext()).isHeaderVisible() && ((MainActivity)getContext()).isActivityResumed()) {
            applyActivityColor();
        }
    }

    /**
     * Uses color jp when over the limit and jh otherwise; does nothing if the context is not a
     * MainActivity.
     */
    @Override
    public void applyActivityColor() {
        if (getContext() instanceof MainActivity) {
            ((MainActivity)getContext()).setHeaderColor(overTemperature ? R.color.jp : R.color.jh);
        }
    }

    /**
     * Reflects the last updateState or setCoolingState call; stays false until one of them runs.
     */
    @Override
    public boolean isWarning() {
        return overTemperature;
    }
}
