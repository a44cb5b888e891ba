/*
 * Main-page header that shows either the junk size as a value and unit, or a broom image, together
 * with a prompt and a clean button, and switches between a normal and a warning style.
 * refreshJunkInfo and setCoolingState choose the state, store it in the warning field and call
 * applyBackground. applyBackground restyles the header, button and title background, records the
 * red state in ServiceConfigManager and may recolour the activity status bar from that same field.
 * startGuideAnimation plays a four-step guide-image animation kept in animatorSet, which
 * cancelAnimation, reset and both state setters stop.
 */
package com.ixvatra.security.newmain.headerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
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

import com.alterel.base.util.misc.SizeModel;
import com.alterel.base.widget.TwinkleStarsContainerView;
import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpcommonlib.view.widget.RippleButton;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.ui.skin.MainPageAutoScaleLayout;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.newmain.check.MainCheckHelper;
import com.ixvatra.security.newmain.doubleleven.DoubleElevenSkinConfig;
import com.yh.android.speed.R;

public class CleanNewMainHeaderView extends NewMainHeaderView {
    AnimatorSet animatorSet;
    private TextView valueTextView;
    private TextView unitTextView;
    private TextView promptTextView;
    private RippleButton junkCleanButton;
    private TwinkleStarsContainerView twinkleStarsView;
    private ImageView broomImageView;
    private ImageView titleBgImageView;
    private MainPageAutoScaleLayout autoScaleLayout;
    Handler handler;
    private View headerBgView;
    /**
     * True while the header shows the warning style; applyStatusBarColor and isWarningState read
     * it, so it must be assigned before applyBackground runs.
     */
    private boolean warning;
    private ImageView guideImageView;
    /**
     * Read from cloud config at init, with 40 passed as the default.
     */
    private int temperatureLimit;
    /**
     * startGuideAnimation unregisters this listener from the view tree once its animation has
     * started.
     */
    ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    Runnable startGuideOnLayoutTask;

    public CleanNewMainHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.warning = false;
        this.globalLayoutListener = new GuideLayoutListener(this);
        this.startGuideOnLayoutTask = new StartGuideOnLayoutTask(this);
        init(context);
    }

    public CleanNewMainHeaderView(Context context) {
        this(context, null);
    }

    public CleanNewMainHeaderView(Context context, AttributeSet attrs) {
        // Passes -1 as defStyle to the three-argument constructor, where all setup happens.
        this(context, attrs, -1);
    }

    private void init(Context context) {
        this.handler = new Handler();
        // Inflates layout h6 into this view itself; each findViewById below may return null, which
        // is why later methods check the child views for null.
        LayoutInflater.from(context).inflate(R.layout.h6, this);
        this.autoScaleLayout = (MainPageAutoScaleLayout) findViewById(R.id.a7o);
        this.twinkleStarsView = (TwinkleStarsContainerView) findViewById(R.id.a7t);
        this.broomImageView = (ImageView) findViewById(R.id.a7p);
        this.valueTextView = (TextView) findViewById(R.id.a7q);
        this.unitTextView = (TextView) findViewById(R.id.a7v);
        this.promptTextView = (TextView) findViewById(R.id.a7r);
        this.junkCleanButton = (RippleButton) findViewById(R.id.a7s);
        this.guideImageView = (ImageView) findViewById(R.id.a7u);
        // Skin and size changes run after the lookups, since both touch the prompt and the button.
        applyDoubleElevenSkin();
        adjustLayoutParams();
        this.temperatureLimit = CloudConfigDataGetter.getIntValue(9, "cmcooler_homepage_tempture_controller", "tempture_limit", 40);
    }

    /**
     * Acts only when the skin is enabled; the button background is replaced only when both the
     * normal and the pressed drawable exist, otherwise the layout's own background stays.
     */
    private void applyDoubleElevenSkin() {
        if (DoubleElevenSkinConfig.isSkinEnabled()) {
            int textColor = DoubleElevenSkinConfig.getColor("skin_textcolor");
            // A colour of 0 means the skin gives none, so the prompt falls back to white.
            if (textColor != 0) {
                this.promptTextView.setTextColor(textColor);
            } else {
                this.promptTextView.setTextColor(Color.WHITE);
            }
            Drawable normalDrawable = DoubleElevenSkinConfig.getDrawable("header_btn_nomal");
            Drawable pressedDrawable = DoubleElevenSkinConfig.getDrawable("header_btn_press");
            if (normalDrawable != null && pressedDrawable != null) {
                StateListDrawable stateListDrawable = new StateListDrawable();
                // StateListDrawable uses the first matching state, so the pressed entry must come
                // before the empty state set, which matches every state.
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
                stateListDrawable.addState(new int[0], normalDrawable);
                this.junkCleanButton.setBackgroundDrawable(stateListDrawable);
            }
        }
    }

    private void adjustLayoutParams() {
        // The cast requires the prompt's parent in layout h6 to be a LinearLayout; any other
        // parent would throw ClassCastException.
        LinearLayout.LayoutParams promptParams = (LinearLayout.LayoutParams) this.promptTextView.getLayoutParams();
        // The prompt is fixed at 21 dp tall with no margins and the button at 150 by 38 dp,
        // converted for the current density; e.g. at density 3 the button becomes 450 by 114 px.
        promptParams.height = DimenUtils.dp2px(getContext(), 21.0f);
        promptParams.setMargins(0, 0, 0, 0);
        this.promptTextView.setLayoutParams(promptParams);
        ViewGroup.LayoutParams buttonParams = this.junkCleanButton.getLayoutParams();
        buttonParams.width = DimenUtils.dp2px(getContext(), 150.0f);
        buttonParams.height = DimenUtils.dp2px(getContext(), 38.0f);
        this.junkCleanButton.setLayoutParams(buttonParams);
    }

    /**
     * Only a running set is cancelled, but the guide image is hidden either way, so it never stays
     * on screen halfway through the animation.
     */
    public void cancelAnimation() {
        if (this.animatorSet != null && this.animatorSet.isRunning()) {
            this.animatorSet.cancel();
        }
        if (this.guideImageView != null) {
            this.guideImageView.setVisibility(View.GONE);
        }
    }

    // Moves the guide image toward the header, lets it bounce, then fades it out.
    final void startGuideAnimation() {
        // Needs both the guide image and the auto-scale layout; if either is missing, nothing runs
        // and the layout listener stays registered.
        if (this.guideImageView != null && this.autoScaleLayout != null) {
            int[] animationState = new int[1];
            // offsetX moves the image left by half the screen width less 120 dp; e.g. a 1080 px
            // screen at density 3 gives -(540 - 360) = -180, so bounceX = -170.
            int offsetX = -(DimenUtils.getScreenWidth(getContext()) / 2 - DimenUtils.dp2px(getContext(), 120.0f));
            int bounceX = offsetX + 10;
            // offsetY lifts the image from its top to 33 dp above the auto-scale layout's bottom;
            // e.g. top 900, bottom 600 and 33 dp = 99 px give -(900 - 600 + 99) = -399, so bounceY
            // = -397. A positive result is negated, so the image never moves down.
            int offsetY = -(this.guideImageView.getTop() - this.autoScaleLayout.getBottom() + DimenUtils.dp2px(getContext(), 33.0f));
            if (offsetY >= 0) {
                offsetY = -offsetY;
            }
            int bounceY = offsetY + 2;
            // Fly-in: 800 ms from its laid-out place to the offset, fading from 0 to 0.8 alpha.
            ObjectAnimator flyInAnimator = ObjectAnimator.ofPropertyValuesHolder(this.guideImageView,
                    PropertyValuesHolder.ofFloat("translationX", 0.0f, offsetX),
                    PropertyValuesHolder.ofFloat("translationY", 0.0f, offsetY),
                    PropertyValuesHolder.ofFloat("alpha", 0.0f, 0.8f));
            flyInAnimator.setDuration(800L);
            flyInAnimator.addListener(new FlyInAnimatorListener(this));
            // Bounce: 800 ms out to the bounce point and back, with alpha rising to full.
            ObjectAnimator bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(this.guideImageView,
                    PropertyValuesHolder.ofFloat("translationX", offsetX, bounceX, offsetX),
                    PropertyValuesHolder.ofFloat("translationY", offsetY, bounceY, offsetY),
                    PropertyValuesHolder.ofFloat("alpha", 0.8f, 1.0f));
            bounceAnimator.setDuration(800L);
            bounceAnimator.addListener(new BounceAnimatorListener(this));
            // Shift: a 200 ms nudge to the bounce point, after which the image fades out over 600
            // ms.
            ObjectAnimator shiftAnimator = ObjectAnimator.ofPropertyValuesHolder(this.guideImageView,
                    PropertyValuesHolder.ofFloat("translationX", offsetX, bounceX),
                    PropertyValuesHolder.ofFloat("translationY", offsetY, bounceY));
            shiftAnimator.setDuration(200L);
            ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(this.guideImageView, "alpha", new float[]{1.0f, 0.0f});
            fadeOutAnimator.setDuration(600L);
            this.animatorSet = new AnimatorSet();
            // playSequentially chains the four steps, 2.4 s in total; the set is kept in
            // animatorSet so cancelAnimation can stop it.
            this.animatorSet.playSequentially(flyInAnimator, bounceAnimator, shiftAnimator, fadeOutAnimator);
            // animationState is a one-element array, so the listener gets a slot it can change in
            // place.
            this.animatorSet.addListener(new GuideAnimatorSetListener(this, animationState));
            this.animatorSet.start();
            // The API 16 check picks the available removal method; removing the listener keeps
            // later layout passes from reaching globalLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
            } else {
                getViewTreeObserver().removeGlobalOnLayoutListener(this.globalLayoutListener);
            }
        }
    }

    @Override
    public void slideUp(Context context) {
        // Animates Y by 22.5 dp over 100 ms from wherever the view is now; each call reads getY()
        // when it starts, so slideUp then slideDown returns the view to where it began only if the
        // first slide had finished.
        ObjectAnimator translationUpY = ObjectAnimator.ofFloat(this, "Y",
                new float[]{getY(), getY() - DimenUtils.dp2px(context, 22.5f)});
        translationUpY.setInterpolator(new DecelerateInterpolator());
        translationUpY.setDuration(100L);
        translationUpY.start();
    }

    @Override
    public void slideDown(Context context) {
        ObjectAnimator translationDownY = ObjectAnimator.ofFloat(this, "Y",
                new float[]{getY(), getY() + DimenUtils.dp2px(context, 22.5f)});
        translationDownY.setInterpolator(new DecelerateInterpolator());
        translationDownY.setDuration(100L);
        translationDownY.start();
    }

    /**
     * Both calls are made at once, passing 100 and 5100 to the star container; nothing happens if
     * the container was not found.
     */
    public void startTwinkle() {
        if (this.twinkleStarsView != null) {
            this.twinkleStarsView.startTwinkle(100L);
            this.twinkleStarsView.stopTwinkle(5100L);
        }
    }

    private void setBroomSize(float width, float height) {
    }

    @Override
    public void reset() {
        cancelAnimation();
    }

    @Override
    public void refreshJunkInfo(View view) {
        setJunkCleanButtonText(R.string.c23);
        // The junk size from CleanConfigManager is split into a number and a unit string, and
        // sizeModel.size drives the choice below.
        SizeModel sizeModel = SizeUtil.formatSizeSplitUnit(CleanConfigManager.getInstance().getJunkSize());
        // No model, or a size of at most 10, shows the broom instead of a number, and the prompt
        // then depends on history. With no scan or clean record the header warns; with a record,
        // MainCheckHelper.isWarningNeeded decides.
        if (sizeModel == null || sizeModel.size <= 10L) {
            if (MainCheckHelper.hasScanRecord() || MainCheckHelper.hasCleanRecord()) {
                if (MainCheckHelper.isWarningNeeded()) {
                    this.warning = true;
                    applyBackground(view, true);
                    setPromptTextView(R.string.c28);
                    setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_warn);
                } else {
                    this.warning = false;
                    setPromptTextView(R.string.c26);
                    setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
                    applyBackground(view, false);
                }
            } else {
                this.warning = true;
                applyBackground(view, true);
                setPromptTextView(R.string.c24);
                setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_warn);
            }
            setSizeVisible(false);
        } else {
            // Above 10 the size is shown; e.g. 150 gives the normal style, while 300 or more gives
            // the warning style. Both prompts are HTML, hence the CharSequence overload.
            if (sizeModel.size >= 300L) {
                this.warning = true;
                applyBackground(view, true);
                setPromptTextView(Html.fromHtml(getContext().getString(R.string.c29)));
            } else {
                this.warning = false;
                applyBackground(view, false);
                setPromptTextView(Html.fromHtml(getContext().getString(R.string.c25)));
            }
            setSizeVisible(true);
            this.valueTextView.setText(sizeModel.sizeStr);
            this.unitTextView.setText(sizeModel.unitStr);
        }
        setBroomSize(132.0f, 132.0f);
        // Stops any guide animation and hides the guide image whenever the junk state is
        // refreshed.
        cancelAnimation();
        updateVivoState();
    }

    @Override
    public void setCoolingState(View view) {
        // The cooling state always uses the normal style and the broom, then starts the star
        // twinkle.
        setJunkCleanButtonText(R.string.c23);
        this.warning = false;
        setPromptTextView(R.string.c27);
        applyBackground(view, false);
        setSizeVisible(false);
        setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
        setBroomSize(132.0f, 132.0f);
        cancelAnimation();
        checkVivoBrand();
        startTwinkle();
    }

    /**
     * The broom and the size are never shown together: true shows the value and unit and hides the
     * broom, false does the reverse, and any missing view is skipped.
     */
    private void setSizeVisible(boolean showSize) {
        if (showSize) {
            if (this.broomImageView != null) {
                this.broomImageView.setVisibility(View.GONE);
            }
            if (this.valueTextView != null) {
                this.valueTextView.setVisibility(View.VISIBLE);
            }
            if (this.unitTextView != null) {
                this.unitTextView.setVisibility(View.VISIBLE);
                return;
            }
            return;
        }
        if (this.broomImageView != null) {
            this.broomImageView.setVisibility(View.VISIBLE);
        }
        if (this.valueTextView != null) {
            this.valueTextView.setVisibility(View.GONE);
        }
        if (this.unitTextView != null) {
            this.unitTextView.setVisibility(View.GONE);
        }
    }

    public void checkVivoBrand() {
        if (Build.BRAND.toLowerCase().contains("vivo")) {
        }
    }

    @Override
    public void updateVivoState() {
        if (Build.BRAND.toLowerCase().contains("vivo")) {
        }
    }

    @Override
    public void onDelayChanged(long cost) {
        if (this.promptTextView != null) {
        }
    }

    public void setBroomImageViewDrawable(int resid) {
        if (this.broomImageView != null) {
            this.broomImageView.setImageResource(resid);
        }
    }

    public void setTemperatureText(String text) {
        if (this.valueTextView != null) {
            // Null or empty text shows a random integer from 30 to 50: Math.random() lies in
            // [0,1), so times 21 plus 30 lies in [30,51), and the int cast truncates.
            if (TextUtils.isEmpty(text)) {
                this.valueTextView.setText(String.valueOf((int) ((Math.random() * 21.0d) + 30.0d)));
            } else {
                this.valueTextView.setText(text);
            }
        }
    }

    public void setJunkCleanButtonText(int resid) {
        if (this.junkCleanButton != null) {
            this.junkCleanButton.setText(getContext().getString(resid));
        }
    }

    public void setPromptTextView(int resid) {
        if (this.promptTextView != null) {
            this.promptTextView.setText(resid);
        }
    }

    /**
     * Overload for styled text, such as the Html.fromHtml results used in refreshJunkInfo.
     */
    public void setPromptTextView(CharSequence text) {
        if (this.promptTextView != null) {
            this.promptTextView.setText(text);
        }
    }

    @Override
    public void setOnJunkBtnClickListener(View.OnClickListener listener) {
        if (this.junkCleanButton != null) {
            this.junkCleanButton.setOnClickListener(listener);
        }
    }

    @Override
    public void setOnBroomClickListener(View.OnClickListener listener) {
        if (this.broomImageView != null) {
            this.broomImageView.setOnClickListener(listener);
        }
    }

    @Override
    public void setHeaderBgView(View view) {
        this.headerBgView = view;
    }

    @Override
    public void setTitleBgImageView(ImageView view) {
        this.titleBgImageView = view;
    }

    public void applyBackground(View headerView, boolean isWarning) {
        // The header and the title background share one drawable, so they always change together.
        headerView.setBackgroundResource(isWarning ? R.drawable.cm_skin_main_header_red_bg : R.drawable.cm_skin_main_header_bg);
        if (this.junkCleanButton != null) {
            this.junkCleanButton.setBackgroundResource(isWarning ? R.drawable.cm_skin_bg_main_header_btn_warnning_selector : R.drawable.cm_skin_bg_main_header_btn_selector);
            this.junkCleanButton.setTextColorResourse(isWarning ? R.color.cm_skin_main_page_clean_btn_warnning_color : R.color.cm_skin_main_page_clean_btn_normal_color);
        }
        if (this.titleBgImageView != null) {
            this.titleBgImageView.setBackgroundResource(isWarning ? R.drawable.cm_skin_main_header_red_bg : R.drawable.cm_skin_main_header_bg);
        }
        // Stores the current style as a flag in ServiceConfigManager on every call.
        ServiceConfigManager.getInstanse().setHostLockeButtonCleanRed(isWarning);
        // The status bar is recoloured only inside MainActivity while the main page shows and the
        // header is on top; the colour comes from the warning field, not from isWarning.
        if (getContext() instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) getContext();
            if (mainActivity.isMainPageShowing() && mainActivity.isHeaderOnTop()) {
                applyStatusBarColor();
            }
        }
    }

    @Override
    public void applyStatusBarColor() {
        if (getContext() instanceof MainActivity) {
            int resource = this.warning ? R.color.jp : R.color.jh;
            ((MainActivity) getContext()).setStatusBarColor(resource);
        }
    }

    @Override
    public boolean isWarningState() {
        return this.warning;
    }
}
