/*
 * Drives a main-page header that shows one of two states: a boost state, where a random progress
 * value is drawn from the device's used-memory percentage and the header takes a warning look, or
 * a cooling state with a broom image and twinkling stars. The inflate-time setup hides the prompt
 * and broom, resizes the prompt and button, and posts a task onto the speed view. Each state
 * setter first sets warningLevel and then calls updateHeaderBackground, which reads that field to
 * choose backgrounds and colours. A separate sweep animation chains four animators, and
 * cancelSweepAnimation can stop it at any point.
 */
package com.ixvatra.security.newmain.headerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.base.widget.PercentArcView;
import com.alterel.base.widget.TwinkleStarsContainerView;
import com.alterel.hpcommonlib.view.widget.RippleButton;
import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.boost.boostengine.BoostEngine;
import com.alterel.hpsharelib.boost.boostengine.data.BoostDataManager;
import com.alterel.hpsharelib.boost.boostengine.process.ProcessResult;
import com.alterel.hpsharelib.boost.process.util.ProcessInfoHelper;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.ui.skin.MainPageAutoScaleLayout;
import com.cm.plugincluster.boost.aidl.IPhoneMemoryInfo;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.newmain.MemoryCleanHelper;
import com.ixvatra.security.newmain.guide.GuideHelper;
import com.ixvatra.security.newmain.view.SpeedHeaderView;
import com.yh.android.speed.R;

import java.util.Random;

public class SpeedNewMainHeaderView extends NewMainHeaderView {

	private TextView promptTextView;
	private RippleButton junkCleanButton;
	private ImageView broomImageView;
	private ImageView sweepImageView;

	/** 是否处于加速状态 */
	private boolean boosting = false;
	/**
	 * Holds the running sweep sequence so cancelSweepAnimation can stop it; it stays null until
	 * startSweepAnimation has run with both views present.
	 */
	AnimatorSet animatorSet;
	private SpeedHeaderView speedHeaderView;

	private MainPageAutoScaleLayout scaleLayout;
	private LinearLayout contentLayout;
	private TwinkleStarsContainerView twinkleStarsView;
	/**
	 * 0 means normal, 1 and 2 mean warning. updateHeaderBackground and updateActivityHeaderColor
	 * read it, so each state setter assigns it before calling them.
	 */
	private int warningLevel;
	private View headerBgView;
	private ImageView titleBgImageView;
	PercentArcView percentArcView;

	public SpeedNewMainHeaderView(Context context) {
		this(context, null);
	}

	public SpeedNewMainHeaderView(Context context, AttributeSet attrs) {
		// A defStyle of -1 is passed on to the three-argument constructor, which does all the
		// setup.
		this(context, attrs, -1);
	}

	public SpeedNewMainHeaderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 初始化布局
	 */
	private void initView(Context context) {
		handler = new Handler();
		final LayoutInflater inflater = LayoutInflater.from(context);
		// Inflating with this as root attaches the layout's children to this view, so view and
		// this are the same object and each lookup below searches this header.
		final View view = inflater.inflate(R.layout.h8, this);
		scaleLayout = (MainPageAutoScaleLayout) view.findViewById(R.id.a7o);
		twinkleStarsView = (TwinkleStarsContainerView) view.findViewById(R.id.a7t);

		broomImageView = (ImageView) view.findViewById(R.id.a7p);
		promptTextView = (TextView) view.findViewById(R.id.a7r);
		junkCleanButton = (RippleButton) view.findViewById(R.id.a7s);


		sweepImageView = (ImageView) view.findViewById(R.id.a7u);
		percentArcView=(PercentArcView)view.findViewById(R.id.a7y);
		speedHeaderView = (SpeedHeaderView) view.findViewById(R.id.a7w);

		contentLayout = (LinearLayout) view.findViewById(R.id.a7x);
		// Clears the arc's unit label so that only its item text shows.
		percentArcView.setUnitText("");
		promptTextView.setVisibility(View.GONE);
		broomImageView.setVisibility(View.GONE);
		scaleLayout.setScaleFactor(1);
		adjustLayoutParams();
		// Posting queues the task on the speed view's message loop instead of running it inside
		// the constructor.
		speedHeaderView.post(new StartSpeedAnimationTask(this));
	}

	/**
	 * Fixes the prompt at 21 dp high with no margins and the button at 150 by 38 dp, whatever the
	 * inflated layout specified.
	 */
	private void adjustLayoutParams() {
		LinearLayout.LayoutParams promptLp = (LinearLayout.LayoutParams) promptTextView.getLayoutParams();
		promptLp.height = DimenUtils.dp2px(getContext(), 21.0f);
		promptLp.setMargins(0, 0, 0, 0);
		promptTextView.setLayoutParams(promptLp);

		ViewGroup.LayoutParams lp = junkCleanButton.getLayoutParams();
		lp.width = DimenUtils.dp2px(getContext(), 150.0f);
		lp.height = DimenUtils.dp2px(getContext(), 38.0f);
		junkCleanButton.setLayoutParams(lp);
	}

	public void cancelSweepAnimation() {
		if (animatorSet != null) {
			if (animatorSet.isRunning()) {
				animatorSet.cancel();
			}
		}
		if (sweepImageView != null) {
			sweepImageView.setVisibility(View.GONE);
		}
	}

	final void startSweepAnimation() {
		// When either view is missing, nothing runs and layoutListener stays registered.
		if (sweepImageView != null && scaleLayout != null) {
			final int screenWidth = DimenUtils.getScreenWidth(getContext());
			// A one-element array starting at 0, handed to SequenceEndListener as a mutable cell
			// that outlives this method.
			final int[] animationState = {0};
			// Offset that moves the sweep image left toward the centre. For example, on a 1080 px
			// wide screen where dp2px(120) returns 360, this gives -(540 - 360) = -180, and the
			// centre point becomes -170.
			final int translationX = -(screenWidth / 2 - DimenUtils.dp2px(getContext(), 120f));
			int centreTranslationX = translationX + 10;
			// 始终向上平移
			int translationY = -(sweepImageView.getTop() - scaleLayout.getBottom() + DimenUtils.dp2px(getContext(), 33f));
			if (translationY >= 0) {
				translationY = -translationY;
			}
			// The resting point sits 2 px below the target and, from the line above, 10 px to the
			// right of it; the bounce and shift animators move toward it.
			int centreTranslationY = translationY + 2;

			// First 800 ms: slides from the view's own position to the target while fading in to
			// 0.8 alpha.
			ObjectAnimator flyInAnimator = ObjectAnimator.ofPropertyValuesHolder(sweepImageView, PropertyValuesHolder.ofFloat("translationX", 0f, translationX), PropertyValuesHolder.ofFloat("translationY", 0f, translationY), PropertyValuesHolder.ofFloat("alpha", 0f, 0.8f));
			flyInAnimator.setDuration(800);
			flyInAnimator.addListener(new FirstPhaseListener(this));
			// Next 800 ms: goes out to the resting point and back to the target while alpha rises
			// to full.
			ObjectAnimator bounceAnimator = ObjectAnimator.ofPropertyValuesHolder(sweepImageView, PropertyValuesHolder.ofFloat("translationX", translationX, centreTranslationX, translationX), PropertyValuesHolder.ofFloat("translationY", translationY, centreTranslationY, translationY), PropertyValuesHolder.ofFloat("alpha", 0.8f, 1.0f));
			bounceAnimator.setDuration(800);
			bounceAnimator.addListener(new SecondPhaseListener(this));

			// 200 ms that leave the image at the resting point, where it fades out over the
			// following 600 ms, so the whole sequence lasts 2400 ms.
			ObjectAnimator shiftAnimator = ObjectAnimator.ofPropertyValuesHolder(sweepImageView, PropertyValuesHolder.ofFloat("translationX", translationX, centreTranslationX), PropertyValuesHolder.ofFloat("translationY", translationY, centreTranslationY));
			shiftAnimator.setDuration(200);
			ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(sweepImageView, "alpha", 1.0f, 0.0f);
			fadeOutAnimator.setDuration(600);

			// 依次播放:移入、晃动、偏移、淡出
			animatorSet = new AnimatorSet();
			animatorSet.playSequentially(flyInAnimator, bounceAnimator, shiftAnimator, fadeOutAnimator);
			animatorSet.addListener(new SequenceEndListener(this, animationState));
			animatorSet.start();

			//移除监听
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				// removeOnGlobalLayoutListener exists only from JELLY_BEAN on; older releases need
				// the deprecated removeGlobalOnLayoutListener.
				SpeedNewMainHeaderView.this.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
			} else {
				SpeedNewMainHeaderView.this.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
			}
		}
	}

	@Override
	public void animateUp(Context context) {
		// Builds a 100 ms decelerating animator whose values run from the current Y to 22.5 dp
		// less; animateDown mirrors it with 22.5 dp more.
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "", getY(), getY() - DimenUtils.dp2px(context, 22.5f));
		translationAnimator.setInterpolator(new DecelerateInterpolator());
		translationAnimator.setDuration(100);
		translationAnimator.start();
	}

	@Override
	public void animateDown(Context context) {
		ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(this, "", getY(), getY() + DimenUtils.dp2px(context, 22.5f));
		translationAnimator.setInterpolator(new DecelerateInterpolator());
		translationAnimator.setDuration(100);
		translationAnimator.start();
	}

	public void startTwinkleStars() {
		if (twinkleStarsView != null) {
			twinkleStarsView.startTwinkle(100);
			twinkleStarsView.stopTwinkle(5100);
		}
	}

	private  void setArcProgress(float oldProgress, float newProgress) {
	}

	@Override
	public void stopAnimations() {
	    // Only the sweep is cancelled here; the speed view's controller and the stars are left
	    // alone.
	    cancelSweepAnimation();
	}

	@Override
	public void setBoostState(View headerBg) {
		setJunkCleanButtonText(R.string.by2);
		// Returns 0 when no phone memory info is available. Zero and any value outside 1 to 100
		// fall through to the last branch, which keeps progress at 45 and sets level 2.
		int memorysUsedPercent = getUsedMemoryPercent();
		int speedProgress = 45;
		Random random = new Random();
		boosting = true;
		// 根据内存占用率决定进度和警告等级
		if (memorysUsedPercent > 0 && memorysUsedPercent <= 20) {
			// nextInt(n) yields 0 to n-1, so the ranges are 95–98, 90–94, 80–89, 70–79, 60–69 and
			// 45–59. For example, 55 % used gives a value from 70 to 79 with level 1.
			speedProgress = random.nextInt(4) + 95;
			warningLevel = 1;
		} else if (memorysUsedPercent > 20 && memorysUsedPercent <= 40) {
			speedProgress = random.nextInt(5) + 90;
			warningLevel = 1;
		} else if (memorysUsedPercent > 40 && memorysUsedPercent <= 50) {
			speedProgress = random.nextInt(10) + 80;
			warningLevel = 1;
		} else if (memorysUsedPercent > 50 && memorysUsedPercent <= 60) {
			speedProgress = random.nextInt(10) + 70;
			warningLevel = 1;
		} else if (memorysUsedPercent > 60 && memorysUsedPercent <= 70) {
			speedProgress = random.nextInt(10) + 60;
			warningLevel = 2;
		} else if (memorysUsedPercent > 70 && memorysUsedPercent <= 100) {
			speedProgress = random.nextInt(15) + 45;
			warningLevel = 2;
		} else {
			boosting = true;
			warningLevel = 2;
		}
		this.progressPercent = speedProgress;
		// This must come after warningLevel is set, because the background choice is read from it.
		updateHeaderBackground(headerBg);
		broomImageView.setVisibility(View.GONE);
		promptTextView.setVisibility(View.GONE);
		speedHeaderView.setVisibility(VISIBLE);
		percentArcView.setVisibility(VISIBLE);
		percentArcView.setItemText(getContext().getString(R.string.c2b));
		setArcProgress(132.0f, 132.0f);
		cancelSweepAnimation();
		onBoostStateShown();
	}

	/**
	 * Starts at 45, the same value setBoostState falls back to when the memory percentage is out
	 * of range.
	 */
	int progressPercent = 45;
	Handler handler;
	@Override
	public void setCoolingState(View headerBg) {
		setJunkCleanButtonText(R.string.by2);
		boosting = false;
		// Level 0 takes the default branch in both colour switches, giving the normal background
		// and the jh colour.
		warningLevel = 0;
		setPromptTextView(R.string.c2a);
		promptTextView.setVisibility(View.VISIBLE);
		updateHeaderBackground(headerBg);
		broomImageView.setVisibility(View.VISIBLE);
		speedHeaderView.setVisibility(View.GONE);
		stopSpeedAnimation();
		percentArcView.setVisibility(View.GONE);
		percentArcView.setItemText(getContext().getString(R.string.c2a));
		setBroomImageViewDrawable(R.drawable.cm_skin_new_main_header_broom_normal);
		setArcProgress(132.0f, 132.0f);
		cancelSweepAnimation();
		onCoolingStateShown();
		startTwinkleStars();
	}

	/**
	 * Prefers the cached boost-engine memory result and falls back to the phone info's own
	 * percentage. When the phone info reports state 1, a memory refresh is requested before the
	 * cache is read.
	 */
	private int getUsedMemoryPercent() {
		int usedPercent = 0;
		IPhoneMemoryInfo phoneMemoryInfo = ProcessInfoHelper.getPhoneMemoryInfo();
		if (phoneMemoryInfo != null) {
			if (phoneMemoryInfo.getState() == 1) {
				MemoryCleanHelper.refreshMemoryState();
			}
			ProcessResult result = (ProcessResult) BoostDataManager.getInstance().getResult(BoostEngine.BOOST_TASK_MEM);
			if (result != null) {
				// The percentage is derived through MemoryInfo from the result's total available
				// memory.
				MemoryInfo memoryInfo = MemoryInfo.newInstance(result.mTotalAvailMem);
				usedPercent = memoryInfo.getPercent();
			} else {
				usedPercent = phoneMemoryInfo.getUsedMemoryPercentage();
			}
		}
		return usedPercent;
	}

	public void onCoolingStateShown() {
		if (Build.BRAND.toLowerCase().contains("vivo")) {
		}
	}

	@Override
	public void onBoostStateShown() {
		if (Build.BRAND.toLowerCase().contains("vivo")) {
		}
	}

	@Override
	public void setSegmentTotal(long segmentTotal) {
		if(promptTextView != null){
		}
	}

	public void setBroomImageViewDrawable(int resId) {
		if (broomImageView != null) {
			broomImageView.setImageResource(resId);
		}
	}

	public void setJunkCleanButtonText(int resId) {
		if (junkCleanButton != null) {
			// Resolves the string through the context, so resId must be a string resource.
			junkCleanButton.setText(getContext().getString(resId));
		}
	}

	public void setPromptTextView(int resId) {
		if (promptTextView != null) {
			promptTextView.setText(resId);
		}
	}
	public void setPromptTextView(CharSequence txt){
		if (promptTextView != null) {
			promptTextView.setText(txt);
		}
	}
	@Override
	public void setOnJunkBtnClickListener(OnClickListener listener) {
		if (junkCleanButton != null) {
			junkCleanButton.setOnClickListener(listener);
		}
	}

	@Override
	public void setOnBroomClickListener(OnClickListener listener) {
		if (broomImageView != null) {
			broomImageView.setOnClickListener(listener);
		}
	}

	@Override
	public void setHeaderBgView(View headerBg) {
		this.headerBgView = headerBg;
	}

	@Override
	public void setTitleBgImageView(ImageView imageView) {
		this.titleBgImageView = imageView;
	}

	/**
	 * The red-button flag is cleared first and set again only for levels 1 and 2. Level 1 uses the
	 * warning colour for all three targets; level 2 uses the red drawable and the warning button
	 * colour; 0 and any other value use the default drawable and jh.
	 */
	public void updateHeaderBackground(View headerBg) {
		int bgResId = R.drawable.cm_skin_main_header_bg;
		int titleBgResId = R.color.cm_skin_main_header_warnning_bg;
		int btnWarnningColorResId = R.color.cm_skin_main_header_warnning_bg;
		ServiceConfigManager configManager = ServiceConfigManager.getInstanse();
		configManager.setHostLockeButtonSpeedRed(false);
		switch (warningLevel) {
		case 1:
			configManager.setHostLockeButtonSpeedRed(true);
			titleBgResId = R.color.cm_skin_main_header_warnning_bg;
			bgResId = R.color.cm_skin_main_header_warnning_bg;
			btnWarnningColorResId = R.color.cm_skin_main_header_warnning_bg;
			break;
		case 2:
			configManager.setHostLockeButtonSpeedRed(true);
			titleBgResId = R.drawable.cm_skin_main_header_red_bg;
			bgResId = R.drawable.cm_skin_main_header_red_bg;
			btnWarnningColorResId = R.color.cm_skin_main_page_clean_btn_warnning_color;
			break;
		case 0:
		default:
			titleBgResId = R.drawable.cm_skin_main_header_bg;
			bgResId = R.drawable.cm_skin_main_header_bg;
			btnWarnningColorResId = R.color.jh;
			break;
		}

		headerBg.setBackgroundResource(bgResId);
		if (junkCleanButton != null) {
			// The button always receives the same selector; only its text colour changes with the
			// level.
			junkCleanButton.setBackgroundResource(R.drawable.cm_skin_bg_main_header_btn_warnning_selector);
			junkCleanButton.setTextColorResourse(btnWarnningColorResId);
		}
		if (titleBgImageView != null) {
			titleBgImageView.setBackgroundResource(titleBgResId);
		}
		if (speedHeaderView != null) {
			// The speed view's background takes the same colour resource as the button text, so it
			// follows the level too.
			speedHeaderView.setBackgroundResource(btnWarnningColorResId);
		}

		// The activity colour is pushed only while the context is a MainActivity whose page is
		// active and whose header is showing.
		if (getContext() instanceof MainActivity && ((MainActivity) getContext()).isPageActive() && ((MainActivity) getContext()).isHeaderShowing()) {
			updateActivityHeaderColor();
		}

	}

	@Override
	public void updateActivityHeaderColor() {
		if (getContext() instanceof MainActivity) {
			int colorResId = 0;
			// Uses the same levels as updateHeaderBackground, but level 2 maps to jp here instead
			// of a drawable, because the activity takes a colour resource.
			switch (warningLevel) {
			case 1:
				colorResId = R.color.cm_skin_main_header_warnning_bg;
				break;
			case 2:
				colorResId = R.color.jp;
				break;
			default:
				colorResId = R.color.jh;
				break;
			}
			((MainActivity) getContext()).setHeaderColor(colorResId);
		}
	}

	@Override
	public boolean isBoosting() {
		return boosting;
	}

	public void showGuide(Activity activity, GuideHelper.GuideCallback callback) {
		// The guide is shown with an empty view array and the mode value 1.
		GuideHelper.showGuide(activity, new View[] {}, 1, callback);
	}

	public void startSpeedAnimation() {
		if (speedHeaderView != null) {
			// The controller is started only while the speed view is visible; a hidden view is
			// left as it is.
			if (speedHeaderView.getVisibility() == View.VISIBLE) {
				speedHeaderView.controller.start();
			}
		}
	}

	public void stopSpeedAnimation() {
		if (speedHeaderView != null) {
			if (speedHeaderView.getVisibility() == View.VISIBLE) {
				speedHeaderView.controller.stop();
			}
		}
	}

	/**
	 * Field initialisers run after the super constructor and before initView. This listener is
	 * created per instance, bound to this view, and startSweepAnimation removes it from the tree
	 * observer.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener=new SweepLayoutListener(this);
	Runnable updateRunnable=new UpdateRunnable(this);
}
