/*
 * Drives the app's home screen: a list whose header holds a paged header (the main header view
 * plus an optional ad page), a tip card, a gift box and a rotating guide button. onCreateView
 * builds the layout in a fixed order: inflateMainView, then initListView, then initViews. After
 * that, list scroll callbacks feed the header height into updateHeaderHeight, applyHeaderHeight
 * and updateTipsAlpha, which resize and fade the header parts. Header and red-dot clicks open the
 * junk, process, CPU or security pages for results 10 to 12, and onActivityResult turns the
 * returning request code into enterFrom and pendingRequest, which onResume hands to TipsManager.
 * The red-dot state in redDotPosition is shared between the click paths and is updated only by
 * priority, under the fragment's lock; the prepared flag set by prepare() gates the resume-time
 * refresh.
 */
package com.ixvatra.security.newmain;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemProperties;
import android.support.annotation.DrawableRes;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import client.core.model.Event;

import com.alterel.base.IntentUtils;
import com.alterel.base.report.MainBtnClickReport;
import com.alterel.base.util.concurrent.BackgroundThread;
import com.alterel.hpsharelib.base.util.system.DimenUtils;
import com.alterel.base.util.ui.HeadRedBtn;
import com.alterel.base.util.ui.ViewUtils;
import com.alterel.base.widget.PercentArcView;
import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.cleancloud.KCleanCloudManager;
import com.alterel.configmanager.CleanConfigManager;
import com.alterel.giftbox.GiftBoxBaseManager;
import com.alterel.giftbox.manager.GiftBoxManager;
import com.alterel.giftentry.GiftEntryHelper;
import com.alterel.hpsharelib.base.Commons;
import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.base.util.io.EmulateSdCardUtils;
import com.alterel.hpsharelib.base.util.io.StorageInfo;
import com.alterel.hpsharelib.base.util.io.StorageInfoUtils;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.alterel.hpsharelib.base.util.net.NetworkUtil;
import com.alterel.hpsharelib.base.util.system.ComponentUtils;
import com.alterel.hpsharelib.base.util.system.ConflictCommons;
import com.alterel.hpsharelib.base.util.system.LauncherUtil;
import com.alterel.hpsharelib.base.util.system.MemoryInfo;
import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.hpsharelib.base.util.ui.RedDotTextView;
import com.alterel.hpsharelib.base.widget.CmViewAnimator;
import com.alterel.hpsharelib.boost.boostengine.BoostEngine;
import com.alterel.hpsharelib.boost.boostengine.data.BoostDataManager;
import com.alterel.hpsharelib.boost.boostengine.process.ProcessResult;
import com.alterel.hpsharelib.boost.process.util.ProcessInfoHelper;
import com.alterel.hpsharelib.cloudconfig.CloudCfgDataWrapper;
import com.alterel.hpsharelib.common.model.StayTimeInfo;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.configmanager.UIConfigManager;
import com.alterel.hpsharelib.ctrl.MarketShowPolicy;
import com.alterel.hpsharelib.func.cache.LabelNameUtil;
import com.alterel.hpsharelib.kinfocreporter.FloatingWindowReporter;
import com.alterel.hpsharelib.market.transport.LocalStorage;
import com.alterel.hpsharelib.market.transport.MarketHttpConfig;
import com.alterel.hpsharelib.oeam.OEMConfig;
import com.alterel.hpsharelib.performance.appboot.AppBootManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.hpsharelib.report.BaseTracer;
import com.alterel.hpsharelib.resultpage.plugin.ResultPagePluginDelegate;
import com.alterel.hpsharelib.ui.widget.BannerIndicatorView;
import com.alterel.hpsharelib.ui.widget.BaseFragment;
import com.alterel.hpsharelib.utils.KDBUtils;
import com.alterel.hpsharelib.utils.NotificationServiceUtil;
import com.alterel.internalapp.ad.control.BatteryDoctorChecker;
import com.alterel.internalapp.ad.control.InternalAdController;
import com.alterel.internalapp.ad.ui.InternalAdPreloader;
import com.alterel.kinfoc.InfocReporter;
import com.alterel.locallife.report.LocalLifeReport;
import com.alterel.notificationclean.NotificationGuideDialogHelper;
import com.alterel.notificationclean.provider.NotificationActivityProvider;
import com.alterel.notificationclean.report.NotificationDialogReport;
import com.alterel.notificationclean.ui.StrokeAlertDialog;
import com.alterel.onews.business.config.NewsConfig;
import com.alterel.push.PushStarter;
import com.alterel.push.PushSwitch;
import com.alterel.security.report.SecurityClickReport;
import com.alterel.security.report.SecurityRedDotHelper;
import com.alterel.service.LocalService;
import com.alterel.service.PermanentService;
import com.alterel.ui.app.market.loader.MarketConfigLoader;
import com.alterel.ui.promotion.PromotionManager;
import com.alterel.ui.skin.MainPageAutoScaleLayout;
import com.alterel.util.AutoStartGuide;
import com.alterel.util.CpuUiUtilsProxy;
import com.alterel.util.ExternalPluginManager;
import com.cm.plugincluster.accessibility.plugin.AccessibilityPluginDelegate;
import com.cm.plugincluster.ad.AdDelegate;
import com.cm.plugincluster.adv.spec.InternalAppItem;
import com.cm.plugincluster.boost.aidl.IPhoneMemoryInfo;
import com.cm.plugincluster.common.IBoostModule;
import com.cm.plugincluster.common.PushDataClientObserver;
import com.cm.plugincluster.core.proxy.CoreCommonProxy;
import com.cm.plugincluster.core.proxy.JunkEngineWrapperProxy;
import com.cm.plugincluster.core.proxy.JunkManagerActivityProxy;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.cm.plugincluster.core.proxy.SecurityMainActivityProxy;
import com.cm.plugincluster.core.proxy.SecurityTimeWallUtilsProxy;
import com.cm.plugincluster.junkplus.JunkPlusPluginSpaceProxy;
import com.cm.plugincluster.newmain.MAIN_TAB;
import com.cm.plugincluster.notificationclean.define.NotificationCleanDefine;
import com.cm.plugincluster.softmgr.plugin.SoftMgrCommonPluginDelegate;
import com.cm.plugincluster.spec.CommanderManager;
import com.drarivik.cleaner.bean.CacheBeanHolder;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.event.EventDispatcher;
import com.ixvatra.security.event.EventTask;
import com.ixvatra.security.main.CloudSwitch;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainStateChecker;
import com.ixvatra.security.main.event.TipsEvent;
import com.ixvatra.security.main.report.BoostTabClickReport;
import com.ixvatra.security.main.report.JunkTabClickReport;
import com.ixvatra.security.main.report.MainPageReport;
import com.ixvatra.security.main.report.MainShowReport;
import com.ixvatra.security.main.report.NewsEntryReport;
import com.ixvatra.security.main.report.SecurityTabClickReport;
import com.ixvatra.security.main.report.TabClickReport;
import com.ixvatra.security.main.report.ToolTabClickReport;
import com.ixvatra.security.main.tips.MainTipsView;
import com.ixvatra.security.main.tips.TipsManager;
import com.ixvatra.security.main.tips.problem.SecurityProblem;
import com.ixvatra.security.main.tips.problem.WechatProblem;
import com.ixvatra.security.main.tips.problem.base.TipProblem;
import com.ixvatra.security.main.widget.MainBtnRelativeLayout;
import com.ixvatra.security.newmain.doubleleven.DoubleElevenCallback;
import com.ixvatra.security.newmain.guide.GuideHelper;
import com.ixvatra.security.newmain.headerview.HeaderViewHelper;
import com.ixvatra.security.newmain.headerview.NewMainHeaderView;
import com.ixvatra.security.newmain.headerview.SpeedNewMainHeaderView;
import com.ixvatra.security.newmain.memory.MemoryStatus;
import com.ixvatra.security.newmain.report.GuideTipReport;
import com.ixvatra.security.newmain.resultpage.NewMainListAdapter;
import com.ixvatra.security.newmain.resultpage.ResultCardHelper;
import com.ixvatra.security.newmain.resultpage.card.CardClickListener;
import com.ixvatra.security.newmain.stats.FirstShowReporter;
import com.ixvatra.security.newmain.view.EntryCard;
import com.ixvatra.security.update.UpdateChecker;
import com.ixvatra.security.update.UpdateFileUtil;
import com.ixvatra.security.update.UpdateManager;
import com.ixvatra.security.update.push.client.data.PushDataClient;
import com.plug.tracker.PlugTracker;
import com.yh.android.speed.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class NewMainFragment extends BaseFragment implements View.OnClickListener {

	private static AtomicInteger idCounter = new AtomicInteger();
	/**
	 * Static, so it is shared by every instance; it is set to true each time the security main
	 * page is started through startActivityFor or startForResult.
	 */
	public static boolean fromSecurityScan = false;
	private boolean statsReported;
	int lastTab;
	private RedDotTextView securityRedDot;
	private CmViewAnimator memoryAnimator;
	MainBtnRelativeLayout mainBtnLayout;
	private TextView titleText;
	private ImageView mainBgImageView;
	private MainPageAutoScaleLayout autoScaleLayout;
	private TextView promptText;
	private ImageView broomImage;
	FrameLayout tipsContainer;
	int titleMargin;
	int headerMaxHeight;
	Handler uiHandler;
	private boolean fragmentCreated;
	MainTipsView tipsView;
	NewMainHeaderView mainHeaderView;
	private SLViewPager pager;
	BannerIndicatorView indicator;
	private HeaderPagerAdapter headerAdapter;
	private FrameLayout simGiftBox;
	FrameLayout giftBoxLayout;
	private HeadRedBtn junkRedBtn;
	private HeadRedBtn giftRedBtn;
	private TextView guideTipText;
	private View headerView;
	NewMainListView listView;
	private ViewGroup rootView;
	private ImageView titleBgImageView;
	EntryCard boostEntryCard;
	InternalAppItem internalAppItem;
	/**
	 * Filled by getMemoryUsedPercent from computeStoragePercents and isMemoryOverThreshold, and
	 * sent to the junk manager page as an extra.
	 */
	private int memoryPercent;
	/**
	 * Stamped in onPause; onResume subtracts it from the current time to choose the delay passed
	 * to startUsedSpaceThread.
	 */
	private long pauseTime;
	/**
	 * Together with slowThreshold, set by initScrollTimings: 800 and 1000 ms normally, 1500 and
	 * 2000 ms on low-density screens. Both stay 0 until doBeforeChargeAnimation runs.
	 */
	private long fastThreshold;
	private long slowThreshold;
	/**
	 * Checked for null in startUsedSpaceThread, so a second call while a thread is held starts
	 * nothing.
	 */
	Thread usedSpaceThread;
	private ObjectAnimator rotateAnimator;
	EntryCard expandHelper;
	PercentArcView.AnimatorListener arcAnimatorListener;
	private boolean speedClicked;
	private boolean securityClicked;
	private boolean memoryCardPending;
	private boolean processManagerOpened;
	private NewMainMoreFunctionTipCardView moreFunctionCard;
	private boolean needUpdate;
	/**
	 * Request code of the last page that returned with 10, 11 or 12; onResume passes it to
	 * TipsManager.acceptFrom.
	 */
	int pendingRequest;
	private View guardView;
	private DoubleElevenCallback doubleElevenCallback;
	NewMainListAdapter mMainListAdapter;
	private String cnPackageName = "com.alterel.mguard_cn";
	boolean headerAdFlag = false;
	/**
	 * These listener objects take this fragment, so the list, guide and card callbacks reach back
	 * into its state.
	 */
	private final NewMainListView.ScrollListener mScrollListener = new MainListScrollListener(this);
	private GuideHelper.GuideCallback mGuideCallback = new MainGuideCallback(this);
	CardClickListener cardClickListener = new MainCardClickListener(this);
	ResultCardHelper.Callback resultCardCallback = new MainResultCardCallback(this);
	private float clickX = 0f;
	private float clickY = 0f;
	private ArrayList<Object> itemCache = new ArrayList<>(6);
	private ArrayList<Object> extraItemCache = new ArrayList<>(6);
	private MainPageHelper.Listener mainPageListener = new MainPageListener(this);
	List<Integer> typeIdList = new ArrayList<>();
	private long createTime = 0L;
	private boolean prepared = false;
	/**
	 * Posted to the EventDispatcher by prepare() with argument 9.
	 */
	private EventTask securityCallback = new SecurityChangeTask(this);
	private UpdateChecker updateCallback = null;
	/**
	 * systemPercent, internalPercent and sdcardPercent are written by computeStoragePercents and
	 * sent as extras when the junk manager page is started. A volume that is missing keeps its
	 * earlier value.
	 */
	private int systemPercent = 0;
	private int internalPercent = 0;
	private int sdcardPercent = 0;
	private Handler delayHandler = null;
	private Runnable delayRunnable = null;
	private CmViewAnimator junkAnimator = null;
	private CmViewAnimator boostAnimator = null;
	private CmViewAnimator speedAnimator = null;
	private CmViewAnimator securityAnimator = null;
	MainStateChecker mainStateChecker = null;
	private boolean tipsInitialized = false;
	long resumeTime = 0L;
	/**
	 * Set by initViews; onEventInUiThread drops every event until it is true.
	 */
	private boolean mLayoutReady = false;
	/**
	 * Pages of HeaderPagerAdapter: index 0 is the main header view and index 1, when present, is
	 * the header ad view. showHeaderAd and removeHeaderAd keep the list at no more than two
	 * entries.
	 */
	private ArrayList<View> headerViews = new ArrayList<>();
	MainPageReport mainPageReport = new MainPageReport();
	/**
	 * guideTabs, guideTipStrings and guideTipIcons are parallel lists: one index gives the tab,
	 * the string resource and the icon for the same guide tip.
	 */
	private ArrayList<MAIN_TAB> guideTabs = new ArrayList<>();
	private ArrayList<Integer> guideTipStrings = new ArrayList<>();
	private ArrayList<Integer> guideTipIcons = new ArrayList<>();
	private MAIN_TAB guideTab = MAIN_TAB.MAIN;
	private int guideTipPos = 0;
	/**
	 * 0 means no guide tip is on screen. Otherwise it holds the time it was shown, and both the
	 * one-second debounce in showGuideTabTip and the position advance in hideGuideTip are measured
	 * from it.
	 */
	private long guideTipShowTime = 0L;
	private boolean cpuAlertShown = false;
	private int cpuAlertCount = 0;
	private float headerOffset = 0f;
	private int enterFrom = 0;
	private boolean tipsListenerAdded = false;
	private boolean junkSizeReady = false;
	private boolean speedCardShown = false;
	private boolean mainListItemVisible = false;
	private boolean firstVisitPending = true;
	/**
	 * Current red dot. Enum order is the priority used by updateRedDotPosition.
	 * clickedRedDotPosition holds the value it had before the last change, which putProcessExtras
	 * reads after a click has cleared the current one.
	 */
	RedDotPosition redDotPosition = RedDotPosition.Unknow;
	private RedDotPosition clickedRedDotPosition = redDotPosition;
	private RedDotPosition securityDotPosition = RedDotPosition.Unknow;
	private RedDotPosition tipRedDotPosition = RedDotPosition.Unknow;
	/**
	 * Both statuses are reported in onStop when their isShow flag is set.
	 */
	private FloatingWindowReporter.CloudResourceStatus festivalStatusA = new FloatingWindowReporter.CloudResourceStatus(2);
	private FloatingWindowReporter.CloudResourceStatus festivalStatusB = new FloatingWindowReporter.CloudResourceStatus(8);
	private long lastCreateTime = 0L;
	private boolean created = false;
	PushDataClientObserver pushDataObserver = null;
	public int dpLinkReason = 0;
	boolean mInited = false;
	/**
	 * Message codes 6 and 14 to 19 are removed on pause and click paths, and onDestroy clears
	 * every callback and message.
	 */
	Handler handler = new MainUiHandler(this);
	/**
	 * Computed at construction from the application context, 10 dp scaled by screen width, so it
	 * needs no attached activity.
	 */
	final int smallMargin = DimenUtils.dp2pxScaleW(AppContextHolder.getContext(), 10f);
	private Drawable cachedDrawable = null;
	/**
	 * stateNone, stateLoading and stateLoaded are finals, so they are given their values 0, 1 and
	 * 2 in the constructor.
	 */
	private final int stateNone;
	private final int stateLoading;
	private final int stateLoaded;
	/**
	 * Incremented on each refreshHeaderAd call that finds header views, whether or not an ad ends
	 * up shown, and passed to HeadAdHelper.shouldShowAd.
	 */
	private int headerShowCount;
	SLViewPager.OnPageChangeListener pageChangeListener;
	int currentPage;
	private boolean forceShowTips;
	/**
	 * -1 until showGiftBoxTip finds the gift box can show and sets it to 1.
	 */
	private int giftBoxState;
	boolean giftBoxLoadPending;
	private boolean giftBoxAdShown;
	private GiftBoxBaseManager.IResultCallBack giftBoxCallback;
	private AbsListView.OnScrollListener mOnScrollListener;
	private Runnable hideGuideTipRunnable;
	/**
	 * Set by stopGuideTip and cleared by startRotateAnimation.
	 */
	boolean rotateStopped;
	Runnable rotateRunnable;

	/**
	 * Field initializers have already run when this body runs; the finals and the helper objects
	 * built with this are assigned here.
	 */
	public NewMainFragment() {
		stateNone = 0;
		stateLoading = 1;
		stateLoaded = 2;
		headerShowCount = 0;
		pageChangeListener = new HeaderPageChangeListener(this);
		currentPage = -1;
		forceShowTips = false;
		giftBoxState = -1;
		giftBoxLoadPending = false;
		giftBoxAdShown = false;
		giftBoxCallback = new GiftBoxResultCallback(this);
		mOnScrollListener = new MainListOnScrollListener(this);
		hideGuideTipRunnable = new HideGuideTipRunnable(this);
		rotateStopped = false;
		rotateRunnable = new GiftRotateRunnable(this);
	}

	public void setDoubleElevenCallback(DoubleElevenCallback callback) {
		this.doubleElevenCallback = callback;
	}

	public void setArcAnimatorListener(PercentArcView.AnimatorListener listener) {
		this.arcAnimatorListener = listener;
	}

	/**
	 * The caller's value is stored under ":FROM". onCreate reads it back into enterFrom, but only
	 * when the host activity has an intent.
	 */
	public static NewMainFragment newInstance(int fromWhere) {
		NewMainFragment fragment = new NewMainFragment();
		Bundle args = new Bundle();
		args.putInt(":FROM", fromWhere);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Boot timing brackets the whole layout build, so the reported span covers
		// inflateMainView, initListView and initViews.
		AppBootManager.recordNewMainFragmentOnCreateViewStartTime();
		initLayout(inflater, container);
		AppBootManager.recordNewMainFragmentOnCreateViewEndTime();
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Undoes the addScrollListener call in inflateMainView, so a destroyed view no longer
		// reports scrolls to this fragment.
		listView.removeScrollListener(mScrollListener);
	}

	/**
	 * The order is required: inflateMainView sets rootView, listView and headerView; initListView
	 * needs headerView and listView; initViews looks up views in rootView and builds the header.
	 */
	private void initLayout(LayoutInflater inflater, ViewGroup container) {
		inflateMainView(inflater, container);
		initListView();
		initViews();

		// InitLayoutRunnable runs half a second later on the fragment's handler, after the first
		// layout pass has been queued.
		handler.postDelayed(new InitLayoutRunnable(this), 500L);
	}

	/**
	 * If inflation throws, a command is sent and the inflation is tried once more; a second
	 * failure is only printed, not rethrown.
	 */
	private void inflateMainView(LayoutInflater inflater, ViewGroup container) {
		try {
			rootView = (ViewGroup) inflater.inflate(R.layout.h0, container,
					false);
		} catch (Throwable e) {
			CommanderManager.invokeCommandExpNull(1048682, HostHelper.getAppContext());
			try {
				rootView = (ViewGroup) inflater.inflate(R.layout.h0,
						container, false);
			} catch (Throwable ex) {
				ex.printStackTrace();
			}
		}

		listView = (NewMainListView) rootView.findViewById(R.id.a78);
		// Inflated without a parent so initListView can wrap it in a LinearLayout before it
		// becomes the list header.
		headerView = inflater.inflate(R.layout.ga, null);
		titleText = (TextView) rootView.findViewById(R.id.a7_);
		titleBgImageView = (ImageView) rootView.findViewById(R.id.rs);
		mainBgImageView = (ImageView) rootView.findViewById(R.id.a76);
		tipsContainer = (FrameLayout) headerView
				.findViewById(R.id.a4p);

		// The scroll callback and the scroll listener are both attached here; only the listener is
		// removed again, in onDestroyView.
		listView.setScrollCallback(new HeaderScrollCallback(this));
		listView.addScrollListener(mScrollListener);
	}

	final void refreshHeaderView() {
		if (mainHeaderView != null) {
			mainHeaderView.refresh();
		}
	}

	/**
	 * The scale is (headerHeight - titleMargin - button height) / (headerMaxHeight - minHeight).
	 * With max 750 px, titleMargin 60 and buttons 150, setScrollListenerToTop makes minHeight 210,
	 * so 750 gives 1 and 210 gives 0. The minHeight check skips the work until that value is
	 * known.
	 */
	void updateHeaderHeight(float headerHeight) {
		headerView.getLayoutParams().height = (int) headerHeight;
		headerView.requestLayout();

		float minHeight = listView.getMinHeaderHeight();
		if (minHeight != 0) {
			float scale = ((headerHeight - titleMargin - mainBtnLayout.getHeight()) / (headerMaxHeight - minHeight));
			//得到对应放大的图片高度
			setViewHeight(mainBgImageView, scale);
		}
	}

	/**
	 * Height is 256 dp times scale plus 46 dp: scale 1 gives 302 dp and scale 0 leaves the 46 dp
	 * base.
	 */
	private void setViewHeight(View view, float scale) {
		FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) view.getLayoutParams();
		flp.height = (int) (DimenUtils.dp2px(getActivityContext(), 256) * scale) + DimenUtils.dp2px(getActivityContext(), 46);
		view.setLayoutParams(flp);
	}

	/**
	 * Unlike updateHeaderHeight, the height is clamped to headerMaxHeight and the ratio is
	 * multiplied by 0.9, so a fully open header gives 0.9. That is the same value initHeader
	 * starts the scale layout at. The same number becomes the scale, the alpha and the
	 * more-function card progress.
	 */
	void applyHeaderHeight(float headerHeight) {

		if (headerView != null && autoScaleLayout != null && headerView.getLayoutParams() != null) {

			// The button layout is restored before the header is resized, so the height it reports
			// is the one the scale formula expects.
			mainBtnLayout.restore();

			headerView.getLayoutParams().height = (int) headerHeight;
			headerView.requestLayout();

			float height = headerHeight > headerMaxHeight ? headerMaxHeight : headerHeight;
			float minHeight = listView.getMinHeaderHeight();
			if (minHeight != 0) {
				float scale = (float) ((height - titleMargin - mainBtnLayout
						.getHeight()) / (headerMaxHeight - minHeight) * 0.9);
				autoScaleLayout.setScale(0.5f, 0f, scale);
				autoScaleLayout.setAlpha(scale);
				setMoreFunctionCardProgress(scale);
			}
		}
	}

	/**
	 * Uses the same ratio as updateHeaderHeight, unclamped, as alpha. An alpha of exactly 0 hides
	 * the tip container; any other value makes it visible again, but only when a tip view exists.
	 */
	void updateTipsAlpha(float headerHeight) {
		float minHeight = listView.getMinHeaderHeight();
		if (minHeight != 0) {
			float alpha = (headerHeight - titleMargin - mainBtnLayout.getHeight())
					/ (headerMaxHeight - minHeight);
			tipsContainer.setAlpha(alpha);
			if (alpha == 0) {
				tipsContainer.setVisibility(View.GONE);
			} else {
				if (tipsView != null) {
					tipsContainer.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Binary fade: any scroll past the top shows the title background fully, and only a scroll of
	 * exactly 0 hides it.
	 */
	void updateTitleBgAlpha(float scrollY) {
		if (titleBgImageView != null && mainHeaderView != null) {
			titleBgImageView
					.setAlpha(scrollY > 0f ? 1f : 0f);
		}
	}

	/**
	 * News loads only when the caller reports the page as resumed.
	 */
	public void showGuideIfNeeded(boolean isResumed) {
		if (isResumed) {
			startOnewsLoad();
		}
	}

	/**
	 * The header is 250 dp and that value becomes headerMaxHeight, the top of every scale ratio.
	 * It is wrapped in a vertical LinearLayout and added as a list header before the adapter is
	 * set.
	 */
	private void initListView() {
		titleMargin = getResources().getDimensionPixelSize(R.dimen.ju);
		int headerHeight = DimenUtils.dp2px(getActivityContext(), 250);
		headerView.setLayoutParams(
				new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, headerHeight));

		headerMaxHeight = headerHeight;
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(headerView);
		listView.addHeaderView(layout);

		if (mMainListAdapter == null) {
			mMainListAdapter = new NewMainListAdapter(getContext());
			mMainListAdapter.setCardClickListener(cardClickListener);
		}
		// A view built again after the pager let it go takes the same adapter.
		listView.setAdapter(mMainListAdapter);

		listView.setOnScrollListener(mOnScrollListener);
		// Starts at the first row. mInited then lets startUsedSpaceThread run even when called
		// with left 0.
		listView.setSelection(0);
		mInited = true;
	}

	/**
	 * At most one guide is shown per call. The header guide comes first and returns; the list
	 * guide is tried only after the header guide has been recorded as shown. Each is marked in
	 * CleanConfigManager so it is not shown again.
	 */
	public void showGuideTip() {
		CleanConfigManager config = CleanConfigManager.getInstance();
		if (!HeaderViewHelper.isGuideEnabled()) {
			return;
		}

		if (config.isNewUserGuideDisabled()) {
			return;
		}

		if (config.isMainGuideShownOnce()) {
			return;
		}

		if (mainHeaderView != null && !config.isHeaderGuideShown() && !GuideHelper.isGuideShowing()) {
			// The speed header variant shows its own guide; any other header goes through
			// GuideHelper with mode 1.
			if (mainHeaderView instanceof SpeedNewMainHeaderView) {
				((SpeedNewMainHeaderView) mainHeaderView).showGuide(
						getActivity(), mGuideCallback);
			} else {
				GuideHelper.showGuide(getActivity(), new View[] {}, 1, mGuideCallback);
			}
			config.setHeaderGuideShown(true);
			return;
		}

		if (!config.isListGuideShown()) {
			if (!GuideHelper.isGuideShowing()
					&& !GuideHelper.isTipGuideShowing()) {
				// Child 1 is the first row after the header wrapper; it is null until the list has
				// laid out that row, and then the list guide waits for a later call.
				View v = listView.getChildAt(1);
				if (v != null) {
					GuideHelper.showGuide(getActivity(), new View[] {},
							0, mGuideCallback);
					config.setListGuideShown(true);
				}
			}
		}

	}

	/**
	 * Resets the more-function card to offset 0; applyHeaderHeight otherwise drives it with the
	 * header scale.
	 */
	final void stopGuideTipsView() {
		if (moreFunctionCard != null) {
			moreFunctionCard.onOffsetChanged(0);
		}
	}

	private void setMoreFunctionCardProgress(float offset) {
		if (moreFunctionCard != null) {
			moreFunctionCard.onOffsetChanged(offset);
		}
	}

	/**
	 * A config flag picks between the plugin space-manager page and an activity started by class
	 * name. Either way fromType is passed on, the second time under the "from" extra.
	 */
	private void openSpaceManager(int fromType) {
		boolean isNewVersion = ServiceConfigManager.getInstanse()
				.getSpaceManagerPageEnterFlag();

		if (isNewVersion) {
			JunkPlusPluginSpaceProxy.getInstance().startSpaceManagerActivity(
					getActivityContext(), fromType);
		} else {
			Intent intent = new Intent();
			intent.setClassName(getActivityContext(),
					"com.alterel.ui.space.SpaceManagerGuideActivity");
			intent.putExtra("from", fromType);

			IntentUtils.startActivity(getActivityContext(), intent);
		}
	}

	/**
	 * Runs HeaderUpdateRunnable on the UI thread; does nothing while the fragment has no activity.
	 */
	private void postHeaderUpdate(final boolean needChange) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(new HeaderUpdateRunnable(this, needChange));
		}
	}

	private boolean isMainListItemShown() {
		return isMainListItemShowCn();
	}
	
	/**
	 * Cloud switch that defaults to true when the key is absent from its section.
	 */
	private boolean isMainListItemShowCn() {
		return CloudSwitch.getBoolean(
				"main_list_item_show_cn", true,
				"common_main_info_section");
	}

	private void initViews() {
		// Set before the root views are built, so TipsEvents that arrive from then on are handled.
		mLayoutReady = true;

		initRootViews();
	}

	private void setTopDrawable(RedDotTextView tv, @DrawableRes int drawableId) {
		Drawable top = getResources().getDrawable(drawableId);
		tv.setCompoundDrawablesWithIntrinsicBounds(
				null, top, null, null);
	}

	/**
	 * Decodes only the bounds of a bundled drawable to learn the density it resolves from, then
	 * decodes the stream scaled from that density to the screen's. A resource taken from a 480 dpi
	 * bucket on a 320 dpi screen makes the stream bitmap scale by 320/480. The stream is read but
	 * not closed; the caller keeps it.
	 */
	public static Bitmap decodeScaledBitmap(Resources res, InputStream logo) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true; //不加载到内存
		BitmapFactory.decodeResource(res, R.drawable.cm_skin_ic_main_page_wechat, options);
		BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
		scaledOptions.inScaled = true;
		scaledOptions.inDensity = options.inDensity;
		scaledOptions.inTargetDensity = res.getDisplayMetrics().densityDpi;
		return BitmapFactory.decodeStream(logo, null, scaledOptions);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// uiHandler is created in onCreate, which runs before this callback.
		uiHandler.postDelayed(new ViewCreatedRunnable(this), 500L);

		// Recorded in milliseconds; reportMainTabClick sends it divided by 1000.
		createTime = System.currentTimeMillis();
	}

	/**
	 * statsReported makes this one-shot for the fragment's lifetime.
	 */
	public void reportFirstShow() {
		if (!statsReported) {
			statsReported = true;

			FirstShowReporter.getInstance().report(
					getMainActivity(),
					getActivityIntent(),
					enterFrom);
		}
	}

	/**
	 * Sets prepared last, which lets onResume call refreshForResume(true) and start the used-space
	 * thread. The call here passes false, so no news load starts.
	 */
	public void prepare() {
		EventDispatcher.getInstance().post(securityCallback, 9);
		refreshAdIfAllowed();
		IntentUtils.notifyAction(
				AppContextHolder.getContext(), 410);
		LocalService.startFromMain(AppContextHolder.getContext());
		loadInternalAd();
		initDoubleClickReport();
		refreshForResume(false);
		prepared = true;
	}

	final void doBeforeChargeAnimation() {

		// mainListItemVisible and speedCardShown are captured here; refreshForResume can later
		// turn speedCardShown from true to false, never back.
		mainListItemVisible = isMainListItemShown();
		boolean showJunkScan = MainStateChecker.isJunkScanAllowed();
		speedCardShown = MainStateChecker.isBoostCardShown();

		// The header refresh is requested here only when junk scanning is off and the list item is
		// shown.
		if (!showJunkScan && mainListItemVisible) {
			refreshHeaderState(false);
		}

		mainStateChecker.start();
		registerUpdateListener();
		// For these three channel ids the startup task waits for network permission; every other
		// channel posts it unconditionally.
		if (100008 == IntentUtils.getChannelId() || 2010000010 == IntentUtils.getChannelId()
				|| 2010006237 == IntentUtils.getChannelId()) {
			if (NetworkUtil.isAllowAccessNetwork(AppContextHolder
					.getContext())) {
				EventDispatcher.getInstance().post(new StartupTask());
			}
		} else {
			EventDispatcher.getInstance().post(new StartupTask());
		}

		// Thresholds are set here, so until this runs onResume compares against 0 and always picks
		// delay 0.
		initScrollTimings();
		postNetworkPrefetch();
		postBannerPrefetch();
		postStartupPrefetch();

	}

	/**
	 * Only on Android M and later, where runtime permissions exist; the task is posted with
	 * argument 5.
	 */
	public void registerPermissionListener() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			EventDispatcher.getInstance().post(new PermissionChangeTask(this), 5);
		}
	}

	final void startIdleThread() {
		new IdleThread().start();
		refreshHeaderState(false);
	}

	/**
	 * Keeps the outgoing red dot in clickedRedDotPosition before resetting to Unknow, so
	 * putProcessExtras can still see what was clicked. It shares the fragment lock with
	 * updateRedDotPosition.
	 */
	final synchronized void clearRedDotPosition() {
		if (redDotPosition != RedDotPosition.Unknow) {
			clickedRedDotPosition = redDotPosition;
			redDotPosition = RedDotPosition.Unknow;
		}
	}

	/**
	 * Accepts a position whose ordinal is equal to or above the current one. With SecurityRedDot
	 * (7) set, JunkSizeRedDot (15) replaces it and returns true, while MemoryRedDot (1) is refused
	 * and returns false. From Unknow (0), any position is accepted.
	 */
	private synchronized boolean updateRedDotPosition(RedDotPosition position) {
		boolean updated;
		if (position.ordinal() >= redDotPosition.ordinal()) {
			clickedRedDotPosition = redDotPosition;
			redDotPosition = position;
			updated = true;
		} else {
			updated = false;
		}
		return updated;
	}

	public int getFromType() {
		return enterFrom;
	}

	final boolean isActivityGone() {
		return getActivityContext() == null
				|| getActivityContext().isFinishing();
	}

	/**
	 * enterFrom and dpLinkReason are read before super.onCreate. needUpdate is true when junk
	 * scanning is off, and it later blocks tip cards unless forceShowTips is set.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		fragmentCreated = true;
		Intent intent = getActivityIntent();
		if (null != intent) {
			if (getArguments() != null) {
				enterFrom = getArguments().getInt(":FROM");
			}
			dpLinkReason = intent.getIntExtra("dplink_reason", 0);
		}

		mainStateChecker = new MainStateChecker(getActivityContext());
		mainStateChecker.setEnterFrom(enterFrom);
		needUpdate = !MainStateChecker.isJunkScanAllowed();

		TipsManager.getInstance(getActivityContext()).init();
		lastCreateTime = 0;
		super.onCreate(savedInstanceState);

		// A plain Handler binds to the looper of the thread running onCreate, the main thread;
		// postDelayedBackground and onActivityCreated depend on it existing.
		uiHandler = new Handler();
		uiHandler.postDelayed(new RegisterPermissionRunnable(this), 5000L);

		created = true;
	}

	/**
	 * Network access is switched off unless the user chose not to be asked; the cloud startup work
	 * then runs on the background thread.
	 */
	final void cleanCloudStartup() {
		KCleanCloudManager.notifySmartGetEmergencyFalseSign();
		if (!(ServiceConfigManager.getInstanse(
				AppContextHolder.getContext()).isAllowAccessNetworkDontInform())) {
			ServiceConfigManager.getInstanse(
					AppContextHolder.getContext()).setAllowAccessNetwork(false);
		}
		BackgroundThread.post(new CloudStartupRunnable(this));
	}

	private Intent getActivityIntent() {
		return getActivityContext().getIntent();
	}

	private View findViewInRoot(int id) {
		return rootView.findViewById(id);
	}

	private void loadInternalAd() {
		// Requests the internal ad for slot 14; InternalAdCallback receives the result.
		InternalAdController.getInstance().loadInternalAd(
				14, new InternalAdCallback(this), null);
	}

	/**
	 * The animation activity opens only when the checker reports the app as not installed.
	 * FLAG_ACTIVITY_NEW_TASK is set because it is started from the application context.
	 */
	public void launchBatteryDoctor() {
		Context context = AppContextHolder.getContext();
		boolean installed = BatteryDoctorChecker.isInstalled(context);
		if (!installed) { // 电量医生没有安装
			Intent intent = new Intent();
			intent.setClassName(context,
					"com.alterel.boost.acc.ui.BatteryDoctorAnimActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	public void preloadResultPageAd() {
		ResultPagePluginDelegate.getResultPageModule()
				.preLoadResultPageAdData(true, true);
	}

	/**
	 * Ad services start only when network access is allowed.
	 */
	public void refreshAdIfAllowed() {
		if (NetworkUtil.isAllowAccessNetwork(
				AppContextHolder.getContext())) {
			initCnAdServices();
		}
	}

	private void initCnAdServices() {
		PromotionManager.getInstance().init();
		// The preloader runs only on the CN version; the promotion manager and AdInitHelper start
		// on every version.
		if (ConflictCommons.isCNVersion())
			InternalAdPreloader.getInstance().preload();
		AdInitHelper.init();
	}

	final void onJunkSizeReady() {
		// Raises the red dot to JunkSizeRedDot only if that beats the current priority; the return
		// value is ignored.
		updateRedDotPosition(RedDotPosition.JunkSizeRedDot);
		if (!junkSizeReady) {
			junkSizeReady = true;
		}
		// Only below Android M is the junk result pre-shown through the state checker, with delay
		// 0.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			mainStateChecker.preShowJunk(new JunkPreShowRunnable(this), 0);
		}
	}

	private void initScrollTimings() {
		if (DimenUtils.isLowDensity(AppContextHolder.getContext())) {
			fastThreshold = 1500L;
			slowThreshold = 2000L;
		}
		else {
			fastThreshold = 800L;
			slowThreshold = 1000L;
		}
	}

	@Override
	public void onPause() {
		// The pending message 6 is dropped so it cannot fire while the page is paused.
		mainStateChecker.pauseJunkScan();
		if (handler.hasMessages(6)) {
			handler.removeMessages(6);
		}

		super.onPause();

		pauseTime = System.currentTimeMillis();

		if (mainHeaderView != null) {
			mainHeaderView.pauseAnim();
		}

		// stopGuideTip also advances the stored guide-tip position, through hideGuideTip, if the
		// tip was on screen for at least a second.
		stopGuideTip();
		stopSpeedHeaderAnim();
	}

	/**
	 * Replaces the activity's intent first, so later reads through getActivityIntent and
	 * StartupTask see the new extras.
	 */
	public void handleNewIntent(Intent intent) {

		if (getActivityContext() == null) {
			return;
		}

		getActivityContext().setIntent(intent);

		handlePushIntent(intent);
		this.handleInstallApkIntent(intent);
	}

	/**
	 * Installs the package from UpdateFileUtil's path when the "isneedinstallapk" extra is true.
	 */
	private void handleInstallApkIntent(Intent intent) {
		boolean isNeedInstallApk = intent
				.getBooleanExtra("isneedinstallapk", false);
		if (isNeedInstallApk) {
			UpdateManager
					.getInstance().installApk(UpdateFileUtil.getApkPath());
		}
	}

	/**
	 * A non-null "isCheckUpdate" extra of any value triggers a tap report and an update check. The
	 * push version loses its dots, so "6.2.1" becomes "621"; an empty one is reported as "0". A
	 * "change_tag" of 0 opens the process manager without a result code.
	 */
	private void handlePushIntent(Intent intent) {
		if (intent != null) {
			String isCheckUpdate = intent.getStringExtra("isCheckUpdate");

			String pushVersion = intent.getStringExtra("pushversion");
			if (!TextUtils.isEmpty(pushVersion)) {
				pushVersion = pushVersion.replace(".", "");
			} else {
				pushVersion = "";
			}

			if (isCheckUpdate != null) {
				InfocReporter
						.getInstance()
						.reportData(
								"cm_push_tap_stat",
								"type="
										+ "4"
										+ "&action="
										+ "0"
										+ "&pushver="
										+ (TextUtils.isEmpty(pushVersion) ? "0"
												: pushVersion)
										+ "&string="
										+ CloudCfgDataWrapper
												.getCloudStrigVersion());

				IntentUtils
						.checkUpdate(getActivityContext(), updateCallback);
			}
			if (intent.getStringExtra("") != null) {
				InfocReporter
						.getInstance()
						.reportData(
								"cm_push_tap_stat",
								"type="
										+ "6"
										+ "&action="
										+ "0"
										+ "&pushver="
										+ pushVersion
										+ "&string="
										+ CloudCfgDataWrapper
												.getCloudStrigVersion());
			}

			int change_tab = intent.getIntExtra("change_tag", -1);
			switch (change_tab) {
			case 0:
				startActivityFor(ProcessManagerActivityProxy.getActivityCls());
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Reports button 30 with the entry card's expanded state, then hands BoostPluginRunnable to
	 * the plugin runner for plugin 11.
	 */
	final void reportAndRunPlugin() {
		new MainBtnClickReport()
				.setButton((byte) 30).setExpanded(expandHelper != null && expandHelper.isExpanded())
				.report();
		BoostPluginRunnable startBoost = new BoostPluginRunnable(this);
		ExternalPluginManager.run(getActivityContext(),
				11, startBoost, 0,
				R.string.cds, null);
	}

	/**
	 * context is cast to Activity, so callers must pass one. With the feature enabled and access
	 * granted, the blacklist page opens and the close counter resets to 0. Otherwise the feature
	 * dialog shows if the feature is off, or the disturb settings open if it is on, and the
	 * counter goes up by one, 2 to 3 for example.
	 */
	void handleNotificationRedDot(Context context) {
		UIConfigManager
				.getInstanse(context).setAvoidBotherNewFeatureShow(
						false);
		boolean hasNotificationAccess = (Boolean) CommanderManager
				.invokeCommand(1155082,
						false, (Activity) context);
		boolean notificationCleanEnabled = ServiceConfigManager
				.getInstanse(AppContextHolder.getContext())
				.getNotificationCleanEnabled() == 1;
		boolean hasEnabled = notificationCleanEnabled && hasNotificationAccess;
		if (hasEnabled) {
			NotificationActivityProvider.getInstance()
					.startNotificationBlackListActivity(
							AppContextHolder.getContext(),
							2);
		} else {
			if (!notificationCleanEnabled) {
				showNotificationCleanDialog(context);
			} else {
				NotificationActivityProvider.getInstance()
						.startNotificationDisturbSettingActivity(context,
								2);
			}
		}

		if (hasEnabled) {
			UIConfigManager
					.getInstanse(context).setIntValue(
							"main_tools_red_dot_close_counts", 0);
		} else {
			int closeCounts = UIConfigManager
					.getInstanse(context).getIntValue(
							"main_tools_red_dot_close_counts", 0);
			UIConfigManager
					.getInstanse(context).setIntValue(
							"main_tools_red_dot_close_counts", closeCounts + 1);
		}
	}

	/**
	 * The helper is marked shown before the dialog appears, so its show rules see this display.
	 * When the helper refuses, the guide activity opens instead.
	 */
	private void showNotificationCleanDialog(Context context) {

		if (NotificationGuideDialogHelper.isEnabled()
				&& NotificationGuideDialogHelper.canShow()) {
			NotificationGuideDialogHelper.markShown();
			StrokeAlertDialog twoBtnDialog = new StrokeAlertDialog(context)
					.setTitleId(com.qq.e.R.string.app_name).setContentId(R.string.c4k)
					.setPositiveButton(context.getString(R.string.d09),
							new NotificationGuideClickListener(this, context))
					.setNegativeButton(context.getString(R.string.aw2),
							new DialogCancelClickListener(this));
			twoBtnDialog.setCanceledOnTouchOutside(true);
			twoBtnDialog.setCancelable(true);
			twoBtnDialog.show();
			NotificationDialogReport.report();
		} else {
			NotificationActivityProvider
					.getInstance()
					.startNotificationGuideActivity(
							context,
							NotificationCleanDefine.FROM_MAIN_TOOLS);
		}
	}

	/**
	 * Nothing navigates unless the OEM flag is true. For any security red dot, the per-kind state
	 * is cleared, the button returns to its normal look and a click report is sent with type 120
	 * for a virus and 80 otherwise. The page then opens for result 12, which onActivityResult maps
	 * to enterFrom 32.
	 */
	final void openSecurityPage() {
		securityClicked = true;
		reportMainTabClick(3);
		new MainBtnClickReport()
				.setButton((byte) 3).setRedDotType(getSecurityRedDotType())
				.report();
		mainStateChecker.pauseJunkScan();
		if (OEMConfig.isSafeNotGameButton()) {
			handler.removeMessages(16);
			handler.removeMessages(18);
			handler.removeMessages(19);
			if (redDotPosition == RedDotPosition.SecurityVirus
					|| redDotPosition == RedDotPosition.SecurityRedDot
					|| redDotPosition == RedDotPosition.SecurityNeverForScan
					|| redDotPosition == RedDotPosition.SecurityLongTimeNoScan) {
				SecurityClickReport clickReport = new SecurityClickReport();
				if (redDotPosition == RedDotPosition.SecurityVirus) {
					SecurityTimeWallUtilsProxy.getInstance()
							.clearSecurityMalwareHighlight();
					clickReport.setType(120);
					// A virus click also reports the security-event dot as type 80 when that dot
					// is showing.
					if (SecurityTimeWallUtilsProxy.getInstance()
							.isShowSecurityEventRedDot()) {
						SecurityClickReport eventClickReport = new SecurityClickReport();
						eventClickReport.setType(80);
						eventClickReport.markClicked();
						eventClickReport.report();
					}
				} else {
					clickReport.setType(80);
					if (redDotPosition == RedDotPosition.SecurityRedDot) {
						SecurityRedDotHelper.onRedDotClick();
					} else if (redDotPosition == RedDotPosition.SecurityNeverForScan) {
						SecurityRedDotHelper.onNeverScanClick();
					} else if (redDotPosition == RedDotPosition.SecurityLongTimeNoScan) {
						ServiceConfigManager.getInstanse(
								AppContextHolder.getContext())
								.updateLongTimeNoSecurityScanRedPosShowCount(0);
						ServiceConfigManager.getInstanse(
								AppContextHolder.getContext())
								.updateLongTimeNoSecurityScanRedPosClickCount(0);
						SecurityRedDotHelper.onLongTimeNoScanClick();
					}
				}
				// Cleared before the report so clickedRedDotPosition keeps the security kind that
				// was clicked.
				clearRedDotPosition();
				securityRedDot.setTextColor(getResources().getColor(
						R.color.rd));
				setTopDrawable(securityRedDot,
						R.drawable.cm_skin_ic_main_page_security);
				securityRedDot.setNormal(true);
				if (securityAnimator != null
						&& securityAnimator.getDisplayedChild() != 1) {
					securityAnimator.setDisplayedChild(1);
				}
				clickReport.markClicked();
				clickReport.report();
			}
			PlugTracker.track(9);
			startForResult(SecurityMainActivityProxy.getActivityCls(), 12);
		}
	}

	/**
	 * Memory and CPU red dots are cleared before startForResult, because clearRedDotPosition moves
	 * the clicked kind into clickedRedDotPosition, which putProcessExtras then reads. The page
	 * opens for result 11 only while a MainActivity is attached.
	 */
	final void openProcessManager() {
		processManagerOpened = true;
		reportMainTabClick(2);
		new MainBtnClickReport()
				.setButton((byte) 2).setRedDotType(getMemoryRedDotType()).report();
		mainStateChecker.pauseJunkScan();

		handler.removeMessages(14);
		handler.removeMessages(15);
		if (redDotPosition == RedDotPosition.MemoryRedDot
				|| redDotPosition == RedDotPosition.MemoryOver
				|| redDotPosition == RedDotPosition.CPUabnormal
				|| redDotPosition == RedDotPosition.CPUTempAbnormal
				|| redDotPosition == RedDotPosition.CpuTempRedDot) {
			clearRedDotPosition();
		}

		MainActivity activity = getMainActivity();
		if (activity != null) {
			if (activity.hasLocalLifeRedDot()) {
				new LocalLifeReport().setAction((byte) 1)
						.report();

				activity.setLocalLifeRedDot(false);
			}
			startForResult(ProcessManagerActivityProxy.getActivityCls(), 11);
		}
	}

	/**
	 * Codes 1 to 4 map to the junk, boost, security and tool report types; any other code sends
	 * nothing. Times go out as whole seconds cast to int.
	 */
	private void reportMainTabClick(int cmd) {
		Context context = getContext();
		if (context != null) {
			TabClickReport tabReport = null;
			switch (cmd) {
			case 1:
				tabReport = new JunkTabClickReport();
				break;

			case 2:
				tabReport = new BoostTabClickReport();
				break;

			case 3:
				tabReport = new SecurityTabClickReport();
				break;

			case 4:
				tabReport = new ToolTabClickReport();
				break;

			default:
				break;
			}
			if (tabReport != null) {

				tabReport.setClickX((int) clickX).setClickY((int) clickY)
						.setScreenWidth(DimenUtils.getScreenWidth(context))
						.setScreenHeight(DimenUtils.getScreenHeight(context))
						.setCreateTime((int) (createTime / 1000))
						.setReportTime((int) (System.currentTimeMillis() / 1000)).report();
			}
		}
	}

	private void initHeader() {
		// If the helper returns null, the rest is skipped and headerViews keeps its earlier
		// contents.
		mainHeaderView = HeaderViewHelper.createHeaderView(getActivityContext());
		if (mainHeaderView != null) {
			// Reset to the single main header, so any ad page left at index 1 is dropped.
			headerViews.clear();
			headerViews.add(mainHeaderView);
			scheduleHeaderSetup();
			bindHeaderClicks();
			autoScaleLayout = (MainPageAutoScaleLayout) mainHeaderView
					.findViewById(R.id.a7o);
			// 0.9 is the value applyHeaderHeight produces for a fully open header, so the first
			// frame matches the scroll-driven scale.
			autoScaleLayout.setScale(0.5f, 0f, 0.9f);
			promptText = (TextView) mainHeaderView
					.findViewById(R.id.a7r);
			broomImage = (ImageView) mainHeaderView
					.findViewById(R.id.a7p);
			showBroomAndClearTextShadows();
			mainHeaderView.setHeaderBgView(headerView);
			mainHeaderView.setTitleBgImageView(titleBgImageView);
		}
	}

	private void showBroomAndClearTextShadows() {
		// Shadows are removed only when the header has a broom image; promptText is expected to
		// exist along with it.
		if (broomImage != null) {
			broomImage.setVisibility(View.VISIBLE);
			titleText.setShadowLayer(0, 0, 0, 0);
			promptText.setShadowLayer(0, 0, 0, 0);
		}
	}

	private void bindHeaderClicks() {
		HeaderBtnClickListener click = new HeaderBtnClickListener(this);
		mainHeaderView.setOnJunkBtnClickListener(click);
		mainHeaderView.setOnBroomClickListener(click);
	}

	/**
	 * Dispatches on HeaderViewHelper.headerState: 113, 119 and 123 open the process manager; 114,
	 * 117, 121 and 122 open the CPU page; 115, 118 and 120 stamp the time and open the junk
	 * manager for result 10; 116 opens security. Any other state does nothing.
	 */
	final void onJunkButtonClick() {
		switch (HeaderViewHelper.headerState) {
		case 113:
		case 119:
		case 123:
			openProcessManager();
			break;

		case 114:
		case 117:
		case 121:
		case 122:
			CoreCommonProxy.gotoCpuNormalActivity(getContext(), 13);
			break;

		case 115:
		case 118:
		case 120:
			ServiceConfigManager.getInstance().setJunkSizeForNewMainHeaderTime(
					System.currentTimeMillis());
			startForResult(JunkManagerActivityProxy.getActivityCls(), 10);
			break;

		case 116:
			openSecurityPage();
			break;

		default:
			break;
		}
	}

	/**
	 * Mirrors onJunkButtonClick. In state 115 the junk button opens the junk manager and the broom
	 * opens the process manager; in state 113 the two are the other way round.
	 */
	final void onBroomButtonClick() {
		switch (HeaderViewHelper.headerState) {
		case 113:
		case 114:
		case 116:
		case 117:
		case 119:
		case 121:
		case 122:
		case 123:
			ServiceConfigManager.getInstance().setJunkSizeForNewMainHeaderTime(
					System.currentTimeMillis());
			startForResult(JunkManagerActivityProxy.getActivityCls(), 10);
			break;

		case 115:
		case 118:
		case 120:
			openProcessManager();
			break;

		default:
			break;
		}
	}

	private void scheduleHeaderSetup() {
		// The runnable is delayed 10 ms on the background handler, and PostRunnable then re-posts
		// it to uiHandler, so the header setup itself runs on the UI thread.
		postDelayedBackground(new HeaderSetupRunnable(this), 10L);
	}

	private void initRootViews() {

		mainBtnLayout = (MainBtnRelativeLayout) findViewInRoot(R.id.a4l);

		pager = (SLViewPager) findViewInRoot(R.id.a4m);
		pager.setChildNoNeedScroll(true);
		pager.setOnPageChangeListener(pageChangeListener);

		indicator = (BannerIndicatorView) findViewInRoot(R.id.a4o);
		simGiftBox = (FrameLayout) findViewInRoot(R.id.a7e);
		giftBoxLayout = (FrameLayout) findViewInRoot(R.id.a7i);

		junkRedBtn = (HeadRedBtn) findViewInRoot(R.id.a7b);
		giftRedBtn = (HeadRedBtn) findViewInRoot(R.id.a7f);
		guideTipText = (TextView) findViewInRoot(R.id.a7h);
		// Both red dots and the guide tip text start hidden; showGuideTabTip and the red-dot paths
		// reveal them.
		junkRedBtn.hideRedDot();
		giftRedBtn.hideRedDot();
		guideTipText.setVisibility(View.GONE);

		MainActivity activity = getMainActivity();
		if (null != activity) {
			// Activity tabs are initialized once, by whichever caller finds them not yet done.
			if (!activity.tabsInitialized) {
				activity.initTabs();
			}
		}

		// The header is built before the adapter is set, so the first getCount already sees the
		// main header page.
		initHeader();
		pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		headerAdapter = new HeaderPagerAdapter();
		pager.setAdapter(headerAdapter);
	}

	@Override
	public void onEventInUiThread(Event event) {
		// Events are ignored until the fragment is attached and initViews has run; only TipsEvent
		// is handled.
		if (isAdded() && mLayoutReady) {
			if (event != null) {
				if (event instanceof TipsEvent) {
					onTipsEvent((TipsEvent) event);
				}
			}
		}
	}

	private void onTipsEvent(final TipsEvent event) {
		final Activity activity = getActivityContext();
		if (activity == null)
			return;

		TipsManager helper = TipsManager.getInstance(activity);

		// TipsManager filters events by source; pendingRequest from onResume is one of the sources
		// it is told about.
		if (!helper.acceptFrom(event.getFrom())) {
			return;
		}

		// When a tip is already showing and the event carries no data, DelayedTipsRunnable runs
		// 300 ms later instead of a new card being built.
		if (tipsView != null && tipsView.isShowing()
				&& event.getData() == null) {
			tipsView.postDelayed(new DelayedTipsRunnable(this, activity), 300L);
		} else {
			TipProblem problem = TipsManager.getInstance(activity)
					.getProblem();
			if (problem != null && canShowTips()) {
				// needUpdate, true when junk scanning was off at onCreate, holds tips back unless
				// forceShowTips is set.
				if (!needUpdate || forceShowTips) {
					showTipCard(problem);
				}
			}
		}
	}

	/**
	 * Suppresses a tip whose subject matches the red dot in tipRedDotPosition: the chat tip under
	 * WechatRedDot, or the security tip under any of the four security red dots.
	 */
	private boolean shouldSkipTip(TipProblem problem) {
		boolean skip = false;
		if (problem instanceof WechatProblem) {
			skip = tipRedDotPosition == RedDotPosition.WechatRedDot ? true : false;
		} else if (problem instanceof SecurityProblem) {
			skip = tipRedDotPosition == RedDotPosition.SecurityNeverForScan ||
					tipRedDotPosition == RedDotPosition.SecurityRedDot ||
					tipRedDotPosition == RedDotPosition.SecurityLongTimeNoScan ||
					tipRedDotPosition == RedDotPosition.SecurityVirus;
		}
		return skip;
	}

	/**
	 * True only with an attached, unfinished activity, no tip view showing, and TipsManager
	 * allowing a tip and not already showing one.
	 */
	private boolean canShowTips() {
		boolean show = false;
		Activity activity = getActivityContext();
		if (activity != null) {
			if (tipsView == null || !tipsView.isShowing()) {
				if (!ComponentUtils.checkIsFinishing(activity)
						&& TipsManager.getInstance(activity).canShow()
						&& !TipsManager.getInstance(activity)
								.isShowing()) {
					show = true;
				}
			}
		}

		return show;
	}

	/**
	 * memoryPercent is refreshed first; the three volumes are then handled independently, and one
	 * missing volume does not reset the others' percentages. IllegalArgumentException from
	 * calcPercentage is rethrown as a RuntimeException that carries the sizes.
	 */
	final void computeStoragePercents() {
		long totalUsedSize = 0L;
		long totalAllSize = 0L;
		memoryPercent = getMemoryUsedPercent();

		StorageInfo systemInfo = StorageInfoUtils.getDeviceStorageInfo();
		StorageInfo removeSdcardInfo = IntentUtils.getRemovableSdcardInfo();

		StorageInfo internalSdInfo = null;
		// The internal sdcard is read only when its data is not the same as the emulated storage.
		if (!EmulateSdCardUtils.s_bSdcardDataSame) {
			internalSdInfo = IntentUtils.getInternalSdcardInfo();
		}

		if (systemInfo != null && 0 != systemInfo.allSize) {
			// Space below the system's low-storage threshold is not counted as free
			long sysLowMarkerKb = SystemProperties.getLong("sys.memory.threshold.low", 0L);
			// Takes the smaller of free space and the threshold, so free never goes negative. With
			// free 500000, threshold 200000 and total 1000000, free becomes 300000 and used
			// 700000, which are passed as calcPercentage(700000, 1000000). systemInfo itself is
			// changed.
			long freeKb = Math.min(systemInfo.freeSize, sysLowMarkerKb);
			systemInfo.freeSize = systemInfo.freeSize - freeKb;

			long allSize = systemInfo.allSize;
			long usedSize = systemInfo.allSize - systemInfo.freeSize;

			long validTotalSizeKb = allSize;
			long needCleanedSizeKb = usedSize;
			if (validTotalSizeKb != 0) {
				try {
					systemPercent = Commons.calcPercentage(needCleanedSizeKb,
							validTotalSizeKb);
				} catch (IllegalArgumentException e) {
					throw new RuntimeException(String.format(
							"systemInfo.allSize = %s, systemInfo.freeSize = %s",
							systemInfo.allSize, systemInfo.freeSize));
				}
			}
		}

		if (removeSdcardInfo != null && 0 != removeSdcardInfo.allSize) {
			totalAllSize = 0L + removeSdcardInfo.allSize;
			totalUsedSize = 0L + (removeSdcardInfo.allSize
					- removeSdcardInfo.freeSize);

			long validTotalSizeKb = totalAllSize;
			long needCleanedSizeKb = totalUsedSize;
			if (validTotalSizeKb != 0) {
				try {
					sdcardPercent = Commons.calcPercentage(needCleanedSizeKb,
							validTotalSizeKb);
				} catch (IllegalArgumentException e) {
					throw new RuntimeException(
							String.format(
									"removeSdcardInfo.allSize = %s, removeSdcardInfo.freeSize = %s",
									removeSdcardInfo.allSize,
									removeSdcardInfo.freeSize));
				}
			}
		}

		if (internalSdInfo != null && 0 != internalSdInfo.allSize) {
			long allSize = internalSdInfo.allSize;
			long usedSize = internalSdInfo.allSize - internalSdInfo.freeSize;
			long sumAllSize = totalAllSize + allSize;
			long sumUsedSize = totalUsedSize + usedSize;

			long validTotalSizeKb = allSize;
			long needCleanedSizeKb = usedSize;
			if (validTotalSizeKb != 0) {
				try {
					internalPercent = Commons.calcPercentage(needCleanedSizeKb,
							validTotalSizeKb);
				} catch (IllegalArgumentException e) {
					throw new RuntimeException(
							String.format(
									"internalSdInfo.allSize = %s, internalSdInfo.freeSize = %s",
									internalSdInfo.allSize,
									internalSdInfo.freeSize));
				}
			}
		}
	}

	/**
	 * Delay 2 never starts a thread. Otherwise a thread starts when none is held and the list is
	 * initialized or left is non-zero. With thresholds 800 and 1000, onResume passes 2 after 500
	 * ms away, 1 after 900 ms and 0 after 5 s.
	 */
	private void startUsedSpaceThread(final int delay, int left) {
		if (2 != delay && usedSpaceThread == null && (mInited || left != 0)) {
			usedSpaceThread = new UsedSpaceThread(this, "showUsedSpace", delay);
			usedSpaceThread.start();
		}
	}

	/**
	 * The cast assumes the host is a MainActivity; isMainActivityTop checks with instanceof before
	 * casting.
	 */
	final MainActivity getMainActivity() {
		return (MainActivity) getActivityContext();
	}

	/**
	 * Counts a red dot the user left unclicked: a virus dot raises the malware highlight count,
	 * the other three security dots the unclick count.
	 */
	public void reportSecurityUnclick() {
		if (redDotPosition == RedDotPosition.SecurityVirus) {
			SecurityTimeWallUtilsProxy.getInstance()
					.incSecurityMalwareHighlightCount();
		} else if (redDotPosition == RedDotPosition.SecurityRedDot
				|| redDotPosition == RedDotPosition.SecurityNeverForScan
				|| redDotPosition == RedDotPosition.SecurityLongTimeNoScan) {
			SecurityTimeWallUtilsProxy.getInstance()
					.increaseSecurityUnClickCount();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results that arrive after detach are dropped.
		if (!isAdded())
			return;

		// Request codes 10 to 14 set enterFrom to 30 to 34; only 10, 11 and 12 are kept in
		// pendingRequest for onResume. 15 may show the auto-start dialog, 17 and 18 read the
		// permission result, and 100 marks the ad item unavailable on RESULT_OK.
		switch (requestCode) {
		case 10:
			enterFrom = 30;
			long dataSize = 0;
			if (data != null) {
				long advJunk = data.getLongExtra(":advance_junk_size", 0);
				long junkSize = data.getLongExtra(":standard_junk_size", 0);
				dataSize = advJunk + junkSize;
			}

			// Every return from the junk page goes through the accessibility check.
			checkAccessibilityPermission();
			pendingRequest = 10;
			break;

		case 11:
			enterFrom = 31;
			pendingRequest = 11;
			break;

		case 12:
			enterFrom = 32;
			pendingRequest = 12;
			break;

		case 13:
			enterFrom = 33;
			break;

		case 14:
			enterFrom = 34;
			break;

		case 15:
			if (AutoStartGuide.getInstance().shouldGuide(getActivity(), 3)) {
				AutoStartGuide.getInstance().guideAutoStartWithDialog(getActivity(), (byte) 3);
			}
			break;

		case 17:
			// 权限结果
			handleAutoStartResult(resultCode, data);

			break;

		case 18:
			handleAutoStartResult(resultCode, data);

			break;
		case 100:
			if (resultCode == Activity.RESULT_OK && internalAppItem != null
					&& internalAppItem.getKsAppAdBaseItem() != null) {
				internalAppItem.getKsAppAdBaseItem().setAdAvail(false);
			}
			break;

		default:
			break;
		}
	}

	private void openSpaceManagerPage() {
		openSpaceManager(1);
	}

	/**
	 * Only the a6m view is handled, opening the space manager with from type 1.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.a6m:
			openSpaceManagerPage();
			break;

		default:
			break;
		}
	}

	/**
	 * Sends all stay times as one query string, then clears them, so each stay is reported once.
	 */
	private void reportStayTime() {
		InfocReporter.getInstance().reportData(
				"",
				"main=" + StayTimeInfo.getInstance().getMainTime() + "&junkstd="
						+ StayTimeInfo.getInstance().getJunkStdTime()
						+ "&junkadv="
						+ StayTimeInfo.getInstance().getJunkAdvTime()
						+ "&privacy="
						+ StayTimeInfo.getInstance().getPrivacyTime()
						+ "&task="
						+ StayTimeInfo.getInstance().getTaskTime()
						+ "&uninstall="
						+ StayTimeInfo.getInstance().getUninstallTime()
						+ "&apk="
						+ StayTimeInfo.getInstance().getApkManageTime()
						+ "&move="
						+ StayTimeInfo.getInstance().getApkMoveTime());
		StayTimeInfo.getInstance().clearStayTime();
	}

	private void startActivityFor(Class<?> cls) {
		MainActivity activity = getMainActivity();
		if (activity != null) {
			// needClearCache is set to false before leaving, so onStop does not drop the cached
			// data the next page may use.
			activity.needClearCache = false;
		}
		if (cls != null) {
			Intent intent = new Intent(getActivityContext(), cls);
			// Classes are compared by identity with the proxy classes; the process page gets its
			// extras, the junk page a from type of 0, and the security page marks
			// fromSecurityScan.
			if (cls == ProcessManagerActivityProxy.getActivityCls()) {
				putProcessExtras(intent);
			} else if (cls == JunkManagerActivityProxy.getActivityCls()) {
				intent.putExtra("fromtype", (byte) 0);
			} else if (cls == SecurityMainActivityProxy.getActivityCls()) {
				fromSecurityScan = true;
				intent.putExtra("scan_trigger_src", 1);
			}

			getActivityContext().startActivity(intent);
		}
	}

	/**
	 * Clears both CPU alert fields so a CpuAlert extra is attached only on the first open after an
	 * alert.
	 */
	private void resetOpenFlags() {
		cpuAlertShown = false;
		cpuAlertCount = 0;
	}

	/**
	 * Same routing as startActivityFor, plus click coordinates for the process page and the four
	 * usage percentages for the junk page. The app manager class is started by the plugin's
	 * startFirst, and the method returns without starting the intent.
	 */
	void startForResult(Class<?> cls, int requestCode) {
		MainActivity activity = getMainActivity();
		if (activity != null) {
			activity.needClearCache = false;
		}

		if (cls != null) {
			Intent intent = new Intent(getActivityContext(), cls);

			if (cls == ProcessManagerActivityProxy.getActivityCls()) {
				putProcessExtras(intent);
				intent.putExtra("clickX", clickX);
				intent.putExtra("clickY", clickY);
			} else if (cls == JunkManagerActivityProxy.getActivityCls()) {
				intent.putExtra("SystemPercent", systemPercent);
				intent.putExtra("SDCardPercent", sdcardPercent);
				intent.putExtra("InternalPercent", internalPercent);
				intent.putExtra(
						"",
						memoryPercent);
				intent.putExtra("fromtype", (byte) 0);
			} else if (cls == SecurityMainActivityProxy.getActivityCls()) {
				fromSecurityScan = true;
				intent.putExtra("scan_trigger_src", 1);
			} else if (cls == SoftMgrCommonPluginDelegate.getSoftMgrPluginModule()
					.getAppManagerActivityClass()) {
				SoftMgrCommonPluginDelegate.getSoftMgrPluginModule()
						.startFirst(getActivityContext(),
						1);
				return;
			}
			getActivityContext().startActivityForResult(intent, requestCode);
		}
	}

	/**
	 * CpuAlert is set when the clicked red dot was CPUabnormal and an alert was shown.
	 * CPUTempAbnormal always records the temperature click and adds CpuAlert only if an alert was
	 * shown. Both flags are reset at the end.
	 */
	private void putProcessExtras(Intent intent) {
		intent.putExtra("from_where", 1);
		if (clickedRedDotPosition == RedDotPosition.CPUabnormal
				&& cpuAlertShown) {
			intent.putExtra("CpuAlert", true);

			CpuUiUtilsProxy
					.getCpuUiUtils()
					.setCpuAbnormalMainAlertClick();
		} else if (clickedRedDotPosition == RedDotPosition.CPUTempAbnormal) {
			CpuUiUtilsProxy
					.getCpuUiUtils()
					.setTempAbnoamalMainAlertClick();
			if (cpuAlertShown) {
				intent.putExtra("CpuAlert", true);

				CpuUiUtilsProxy
						.getCpuUiUtils()
						.setCpuAbnormalMainAlertClick();
			}
		}
		if (cpuAlertCount > 0) {
			cpuAlertCount = 0;
		}

		resetOpenFlags();
	}

	@Override
	public void onDestroy() {
		// The junk engine is told to quit before the handler is cleared and the scan stops.
		JunkEngineWrapperProxy.getInstance().setQuited(true);
		CommanderManager.invokeCommandExpNull(2416682, guardView);

		// Clearing every message and callback keeps delayed runnables such as the gift box load
		// and the accessibility guide from running after destroy.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		mainStateChecker.stopJunkScan();

		mainStateChecker.cancleNotify();

		ServiceConfigManager
				.getInstanse(AppContextHolder.getContext())
				.setCpuTemerature(0, 0);
		unregisterUpdateListener();
		// The daily storage report and the stay-time report are sent here, before the update
		// callback and the services are torn down.
		reportStorageUsageIfDue();
		reportStayTime();
		if (updateCallback != null) {
			updateCallback.onDestroy();
			updateCallback = null;
		}

		lastCreateTime = 0;

		if (created) {
			created = false;
		}

		LocalService.stopFromMain(getActivityContext());
		mainStateChecker.release();
		if (PushSwitch.isEnabled()) {
			new PushStarter().startPush();
		}
		AppIconImageView.handleWhenActivityDestroy(getActivityContext());
		ResultPagePluginDelegate.getResultPageModule()
				.clearPreloadResultPageAd();
		if (GiftBoxManager.isEnabled()) {
			GiftBoxManager.getInstance().release(simGiftBox, giftBoxLayout);
		}

		if (rotateAnimator != null) {
			rotateAnimator = null;
		}

		// The TipsManager singleton is released here, after the tips work that used it has
		// stopped; onCreate initializes it again.
		TipsManager.releaseInstance();
		CleanConfigManager.getInstance().setMainPageDestroyed(true);
		super.onDestroy();
	}

	@Override
	public void onStart() {
		// Cleared on every start, so startJunkScanOnce posts its task again on the next resume.
		tipsListenerAdded = false;
		super.onStart();
	}

	/**
	 * Delays on the background handler, then re-posts the runnable to uiHandler, so r runs on the
	 * UI thread; uiHandler must already exist from onCreate.
	 */
	public void postDelayedBackground(Runnable r, long delay) {
		BackgroundThread.getHandler().postDelayed(new PostRunnable(r), delay);
	}

	@Override
	public void onStop() {

		// Removes the delayed runnable if one was posted on delayHandler.
		if (delayHandler != null) {
			delayHandler.removeCallbacks(delayRunnable);

		}

		// Cached data is dropped only when no page launched from here asked to keep it.
		if (getMainActivity() != null
				&& getMainActivity().needClearCache) {
			CacheBeanHolder.getInstance().setData(null);
		}

		if (festivalStatusA.isShow) {
			InfocReporter
					.getInstance()
					.reportData("cm_festivaldisplay",
							festivalStatusA.getShowDes());
		}

		if (festivalStatusB.isShow) {
			InfocReporter
					.getInstance()
					.reportData("cm_festivaldisplay",
							festivalStatusB.getShowDes());
		}

		// Re-arms reportFirstVisit for the next visit.
		firstVisitPending = true;
		super.onStop();
	}

	/**
	 * Returns 0 when there is no memory info. State 1 refreshes the memory state first; the boost
	 * engine's memory result is then preferred, taking its available memory through MemoryInfo,
	 * and the info's own used percentage is the fallback.
	 */
	private int getMemoryUsedPercent() {
		int memUsedPercent = 0;
		IPhoneMemoryInfo memoryInfo = ProcessInfoHelper.getPhoneMemoryInfo();
		if (null == memoryInfo) {
			memUsedPercent = 0;
		} else {
			boolean isStatesCrystalReady = memoryInfo.getState() == 1;
			if (isStatesCrystalReady) {
				MemoryCleanHelper.refreshMemoryState();
			}
			BoostDataManager memManager = BoostDataManager.getInstance();
			ProcessResult result = (ProcessResult) memManager
					.getResult(BoostEngine.BOOST_TASK_MEM);
			if (null != result) {
				MemoryInfo availMemoryInfo = MemoryInfo.newInstance(result.mTotalAvailMem);
				memUsedPercent = availMemoryInfo.getPercent();
			} else {
				memUsedPercent = memoryInfo.getUsedMemoryPercentage();
			}
		}

		return memUsedPercent;
	}

	private boolean isMemoryOverThreshold() {
		memoryPercent = getMemoryUsedPercent();

		// Cloud threshold with a default of 80: with no cloud value, 85 percent counts as over and
		// 79 does not. memoryPercent is updated as a side effect.
		int threshold = CloudConfigDataGetter.getIntValue(
				9, "boost_red_dot", "memory_over_show_threshold", 80);

		return memoryPercent >= threshold;
	}

	private void startOnewsLoad() {
		new NewsLoadThread(this).start();
	}

	public void reportGiftBoxShow() {
		// Reports the page view and ad view whenever the gift box exists; the ad itself loads only
		// with network allowed and the gift box enabled.
		if (simGiftBox != null && getActivityContext() != null) {
			AdDelegate.getAdBusinessRptAdapter().reportViewPageShow("", "cm.cn.business.report", null);
			AdDelegate.getAdSdk().reportAdView("", 0, 1, null);
			if (NetworkUtil.isAllowAccessNetwork(AppContextHolder.getContext())
					&& GiftBoxManager.isEnabled()) {
				GiftBoxManager.getInstance().loadAd(giftBoxCallback);
			}
		}
	}

	public void onTabHidden() {
	}

	/**
	 * News reloads only when resetPos is true, the app is resumed and news is enabled. With junk
	 * scanning off, the scan stops and the junk animator flips to child 1. Animators for clicked
	 * entries also flip to child 1, and the memory card flip is one-shot.
	 */
	private void refreshForResume(boolean resetPos) {
		if (getMainActivity() != null && getMainActivity().isAppResumed()
				&& NewsConfig.isEnabled(getContext()) && resetPos) {
			startOnewsLoad();
		}

		if (!MainStateChecker.isJunkScanAllowed()) {
			mainStateChecker.stopJunkScan();
			mainStateChecker.cancleNotify();

			if (junkAnimator != null
					&& junkAnimator.getDisplayedChild() != 1) {
				junkAnimator.setDisplayedChild(1);
			}
		}

		if (speedCardShown) {
			speedCardShown = MainStateChecker.isBoostCardShown();
		}

		if (!speedCardShown) {
			if (boostAnimator != null
					&& boostAnimator.getDisplayedChild() != 1) {
				boostAnimator.setDisplayedChild(1);
			}
		}

		mainStateChecker.resumeJunkScan();
		// Runs after resumeJunkScan; the tipsListenerAdded guard lets it post only once per start.
		startJunkScanOnce();

		if (speedClicked) {
			if (speedAnimator != null
					&& speedAnimator.getDisplayedChild() != 1) {
				speedAnimator.setDisplayedChild(1);
			}
		}

		if (securityClicked) {
			if (securityAnimator != null
					&& securityAnimator.getDisplayedChild() != 1) {
				securityAnimator.setDisplayedChild(1);
			}
		}

		if (memoryCardPending) {
			memoryCardPending = false;
			if (memoryAnimator != null
					&& memoryAnimator.getDisplayedChild() != 1) {
				clearRedDotPosition();
				memoryAnimator.setDisplayedChild(1);
			}
		}
	}

	@Override
	public void onResume() {

		// The header refresh is posted before super.onResume and includes the card update.
		refreshHeaderState(true);
		Activity activity = getActivityContext();
		if (activity != null) {
			TipsManager helper = TipsManager.getInstance(activity);
			// Tells TipsManager which page returned, so tips from that source are accepted.
			helper.acceptFrom(pendingRequest);
		}
		super.onResume();
		// ResumeIdleHandler runs once the main queue goes idle, after the resume work queued here.
		Looper.myQueue().addIdleHandler(new ResumeIdleHandler(this));

		resumeTime = System.currentTimeMillis();

		BackgroundThread.changePriority(false);

		// prepared is set by prepare(); before that only the header, auto-start and rotation parts
		// of resume run.
		if (prepared) {
			refreshForResume(true);
			long delta = System.currentTimeMillis() - pauseTime;
			// Chooses 2 when the page was away less than fastThreshold, 1 when less than
			// slowThreshold, and 0 otherwise.
			long delay = delta < fastThreshold ? 2L :
				(delta < slowThreshold ? 1L : 0L);
			startUsedSpaceThread((int) delay, 0);
		}

		if (mainHeaderView != null) {
			ServiceConfigManager configMgr = ServiceConfigManager
					.getInstanse(AppContextHolder.getContext());
			// A recent clean lets the header pick its cooling or normal state and ad page;
			// otherwise the header resets and the clean flag is cleared.
			if (HeaderViewHelper.isJunkCleanedRecently()) {
				refreshHeaderFromConfig(configMgr);
			} else {
				resetHeaderForCleanFlag(configMgr);
			}
		}

		boolean isNotificationServiceEnable = NotificationServiceUtil
				.IsNotificationServiceEnable(AppContextHolder
						.getContext());
		boolean isAutoStartOpen = ServiceConfigManager
				.getInstanse(getActivityContext())
				.getAutoStartPermissionOpen();
		// The warning icon hides only when auto-start permission and the notification service are
		// both on, and the button exists or the app is within its first day.
		if (isAutoStartOpen && isNotificationServiceEnable
				&& (!isInstalledOverOneDay() || junkRedBtn != null)) {
			AutoStartGuide.getInstance().hideWarningIcon(junkRedBtn);
		}

		// Rotation, the head ad report, the gift entry and the speed tip run only while tab 0 is
		// current.
		if (isMainActivityTop()) {
			startRotateAnimation();

			HeadAdHelper.report(1, 0, 0);
			GiftEntryHelper.show(simGiftBox);

			showSpeedHeaderTip();
		}
	}

	private boolean isInstalledOverOneDay() {
		// One day in milliseconds, 86400000; only a strictly larger gap since first install
		// counts.
		long dayTime = 24 * 60 * 60 * 1000;
		long firstInstallTime = ServiceConfigManager
				.getInstanse(AppContextHolder.getContext())
				.getFirstInstallTime();
		long currentTime = System.currentTimeMillis();
		if (currentTime - firstInstallTime > dayTime) {
			return true;
		}
		return false;
	}

	/**
	 * 刷新Header广告
	 */
	private void refreshHeaderAd(boolean showed) {
		// headerAdFlag is reset before every decision. An empty headerViews returns before the
		// counter, so the count only grows once a header exists.
		headerAdFlag = false;
		if (headerViews == null || headerViews.isEmpty()) {
			return;
		}
		headerShowCount++;
		if (!HeadAdHelper.shouldShowAd(headerShowCount, showed)) {
			removeHeaderAd();
		} else {
			showHeaderAd(showed);
		}
	}

	/**
	 * Replaces any ad page at index 1, so the pager holds two pages at most. The persisted show
	 * count and time are updated, indicators are added to match, the adapter is notified and the
	 * pager moves to the ad page.
	 */
	private void showHeaderAd(final boolean showed) {
		View view = HeadAdHelper.createAdView(getActivity(),
				showed, new HeadAdClickListener(this, showed));
		// No ad view means the ad page is removed instead.
		if (view == null) {
			removeHeaderAd();
		} else if (headerViews != null) {
			if (headerViews.size() > 1) {
				headerViews.remove(1);
			}

			int count = ServiceConfigManager.getInstance().getShowMainHeadAdCount() + 1;
			ServiceConfigManager.getInstance().saveShowMainHeadAdCount(count);
			ServiceConfigManager.getInstance().setLastShowMainHeadAdTime(System.currentTimeMillis());
			headerViews.add(view);

			HeadAdHelper.report(4, 0, showed ? 1 : 2);

			updateTabIndicators();

			if (headerAdapter != null) {
				headerAdapter.notifyDataSetChanged();
			}

			if (pager != null) {
				pager.setCurrentItem(headerViews.size() - 1);
			}

			showIndicator();
		}
	}

	/**
	 * Each pass adds at most one indicator until the indicator count reaches the page count: with
	 * 2 pages and 0 indicators, two passes add 2.
	 */
	private void updateTabIndicators() {
		int size = headerViews.size();
		for (View view : headerViews) {
			if (indicator.getChildCount() < size) {
				indicator.addMainTabInicator();
			}
		}
	}

	private void showIndicator() {
		ViewUtils.setVisibility(indicator, View.VISIBLE);
	}

	private void hideIndicator() {
		ViewUtils.setVisibility(indicator, View.GONE);
	}

	/**
	 * 移除Header广告
	 */
	final void removeHeaderAd() {
		// The pager moves to item 1 first. After the ad page is removed the adapter is set again,
		// because notifyDataSetChanged alone does not remove pages when getItemPosition keeps its
		// default. The indicator is hidden even if there was no ad page.
		if (headerViews == null || headerAdapter == null || pager == null) {
			return;
		}
		pager.setCurrentItem(1);
		if (headerViews.size() > 1) {
			headerViews.remove(1);
			pager.setAdapter(headerAdapter);
		}

		hideIndicator();
	}

	private void refreshHeaderFromConfig(ServiceConfigManager configMgr) {
		if (mainHeaderView != null) {
			// A clean time of 0 means no clean is recorded, so the header goes straight to its
			// normal state.
			long junkTime = HeaderViewHelper.getLastJunkCleanTime();
			if (junkTime == 0) {
				mainHeaderView.setNormalState(mainBgImageView);
			} else {
				long currentTime = System.currentTimeMillis();
				long elapsed = currentTime - junkTime;
				updateCoolingState(elapsed);
			}
		}
	}

	/**
	 * Cooling while the time since the clean is under the helper's duration, normal after it. A
	 * header showing junk removes the ad and reports code 6; otherwise the ad is refreshed.
	 */
	private void updateCoolingState(long elapsed) {
		if (mainHeaderView != null) {
			if (elapsed < HeaderViewHelper.getCoolingDuration()) {
				mainHeaderView.setCoolingState(mainBgImageView);
			} else {
				mainHeaderView.setNormalState(mainBgImageView);
			}
			if (mainHeaderView.isShowingJunk()) {
				removeHeaderAd();
				HeadAdHelper.report(6, 6,
						HeadAdHelper.getShowType(headerAdFlag));
			} else {
				refreshHeaderAd(headerAdFlag);
			}
		}
	}

	/**
	 * Stops the header animation, returns it to normal and clears the clean flag, so a later
	 * resume does not treat the old clean as recent.
	 */
	private void resetHeaderForCleanFlag(ServiceConfigManager configMgr) {
		if (mainHeaderView != null) {
			mainHeaderView.pauseAnim();
			mainHeaderView.setNormalState(mainBgImageView);
			configMgr
					.setJunkCleanFlagForNewMainHeader(false);
		}
	}

	/**
	 * True only when the host is a MainActivity whose current tab index is 0.
	 */
	private boolean isMainActivityTop() {

		if (getActivity() != null && getActivity() instanceof MainActivity) {
			if (((MainActivity) getActivity()).getCurrentTabIndex() == 0) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Posted at most once between onStart calls, and only while junk scanning is allowed.
	 */
	private void startJunkScanOnce() {
		if (!tipsListenerAdded) {
			tipsListenerAdded = true;

			if (MainStateChecker.isJunkScanAllowed()) {
				JunkScanEventTask task = new JunkScanEventTask(this);
				EventDispatcher.getInstance().post(task, 1);
			}
		}
	}

	/**
	 * A new tip view is built for each problem. It is dropped if it rejects the problem, and shown
	 * only when the container exists. The layout callback lets the view report back to this
	 * fragment.
	 */
	private void showTipCard(TipProblem problem) {
		if (shouldSkipTip(problem))
			return;

		Activity activity = getActivityContext();
		if (activity == null)
			return;

		tipsView = new MainTipsView(activity);
		tipsView.setProblem(problem);

		if (!tipsView.isValid()) {
			tipsView = null;
			return;
		}

		tipsView.setTipsLayoutCallback(new MainTipsLayoutCallback(this, activity));
		if (tipsContainer != null) {
			tipsContainer.setVisibility(View.VISIBLE);
			tipsContainer.addView(tipsView);
			tipsView.show();
		}
	}

	/**
	 * Stores the current time as the return interval and raises the stored tips counter by one, 3
	 * to 4 for example.
	 */
	public void updateReturnTips() {
		long currentTime = System.currentTimeMillis();
		ServiceConfigManager configMgr = ServiceConfigManager
				.getInstance();
		configMgr.setReturnSelfInterval(currentTime);

		int maxCount = configMgr.getReturnTipsMaxShowNumber();
		configMgr.setReturnTipsMaxShowNumber(++maxCount);
	}

	/**
	 * The header collapses and the buttons shrink while the tip plays its dismissal;
	 * TipsHideRunnable runs when the dismissal finishes.
	 */
	final void showTipsAnimated() {
		Activity activity = getActivityContext();
		if (activity != null) {
			if (tipsView != null && tipsContainer != null
					&& mainHeaderView != null
					&& mainBtnLayout != null) {

				mainHeaderView.collapse(activity);
				mainBtnLayout.shrink();

				tipsView.dismiss(tipsContainer, new TipsHideRunnable(this));
			}
		}
	}

	private void registerUpdateListener() {
		// One observer instance is kept, so the removeObserver call in onDestroy removes the same
		// object that was added.
		if (pushDataObserver == null) {
			pushDataObserver = new UpdatePushObserver(this);
		}

		PushDataClient.getInstance().addObserver(pushDataObserver);

	}

	private void unregisterUpdateListener() {
		if (pushDataObserver != null)
			PushDataClient.getInstance()
				.removeObserver(pushDataObserver);

	}

	private void reportStorageUsageIfDue() {
		ServiceConfigManager configManager = ServiceConfigManager.getInstanse(AppContextHolder.getContext());
		if (configManager != null) {
			long lastReportTime = configManager.getLastReportStorageUsageInfoTime();
			// Reports when no time is stored as a negative value, or when a full day has passed.
			// The new time is saved before the report.
			if (lastReportTime < 0 || System.currentTimeMillis() - lastReportTime >= 1 * 24 * 3600 * 1000) {
				configManager.setLastReportStorageUsageInfoTime(System.currentTimeMillis());
				reportStorageInfo(StorageInfoUtils.getDeviceStorageInfo(), IntentUtils.getExternalSdcardInfo());
			}
		}
	}

	private void reportStorageInfo(StorageInfo data, StorageInfo externalSdInfo) {
		// Skipped when both infos are null or both report a total of 0.
		if (data == null && externalSdInfo == null)
			return;
		if (data != null && externalSdInfo != null && 0 == data.allSize && 0 == externalSdInfo.allSize)
			return;
		InfocReporter.getInstance().reportData("",
				"" + formatUsedPercent(data) + "" + formatUsedMegabytes(data)
				+ "&sdup=" + formatUsedPercent(externalSdInfo)
				+ "&sdas=" + formatUsedMegabytes(externalSdInfo));
	}

	/**
	 * Used percent as 100 minus calcPercentage(free, total); a missing info or a total of 0 gives
	 * "0".
	 */
	private String formatUsedPercent(StorageInfo data) {
		return (null == (data) || 0 == data.allSize ? "0" : Integer.toString(100 - Commons.calcPercentage(data.freeSize, data.allSize)));
	}

	/**
	 * Total size divided twice by 1024, so 33554432 becomes 32; a missing info or a total of 0
	 * gives "0".
	 */
	private String formatUsedMegabytes(StorageInfo data) {
		return (null == (data) || 0 == data.allSize ? "0" : Long.toString(data.allSize / 1024 / 1024));
	}

	final void showGiftBoxTip() {
		if (GiftBoxManager.isEnabled()) {
			if (GiftBoxManager.getInstance().canShow(
					simGiftBox)) {
				// The state is marked 1 at once, and the gift box load runs 3 seconds later on the
				// fragment's handler.
				giftBoxState = 1;
				handler.postDelayed(new GiftBoxLoadRunnable(this), 3000L);
			}
		}
	}

	private void postNetworkPrefetch() {
		BackgroundThread.post(new NetworkPrefetchRunnable(this));
	}

	private void postBannerPrefetch() {
		BackgroundThread.post(new BannerPrefetchRunnable(this));
	}

	private void postStartupPrefetch() {
		BackgroundThread.post(new StartupPrefetchRunnable(this));
	}

	final void markMainListScrolled() {
		// Writes the scrolled flag only when it is not already set.
		if (!UIConfigManager
				.getInstanse(getActivityContext())
				.isMainListScrolled()) {
			UIConfigManager
					.getInstanse(getActivityContext())
					.setMainListScrolled(true);
		}
	}

	/**
	 * Reports once per visit; onStop re-arms it.
	 */
	final void reportFirstVisit() {
		if (firstVisitPending) {
			firstVisitPending = false;
			new MainShowReport()
					.setAction(1)
					.report();
		}
	}

	private void initDoubleClickReport() {
		// Skipped on the CN version and once the double-click report flag is set; otherwise
		// DoubleClickReportTask is posted with argument 9.
		if (ConflictCommons.isCNVersion())
			return;
		if (UIConfigManager.getInstanse(
				AppContextHolder.getContext()).isREPORT_AD_DOUBLECLICK())
			return;
		DoubleClickReportTask task = new DoubleClickReportTask(this);
		EventDispatcher.getInstance().post(task, 9);
	}

	/**
	 * Moves the list to the row after the first card; -1 means there is no card, and the list
	 * stays where it is.
	 */
	public void scrollToNextItem() {
		int index = mMainListAdapter.getFirstCardPosition();
		if (index != -1) {
			index++;
			listView.setSelection(index);
		}
	}

	private void refreshHeaderState(boolean updateCard) {
		// The list-item flag is refreshed before the header update is posted, so
		// HeaderUpdateRunnable sees the current value.
		mainListItemVisible = isMainListItemShown();
		postHeaderUpdate(updateCard);
	}

	private void handleAutoStartResult(int resultCode, Intent data) {
		// Only RESULT_OK is read, and data must then be non-null. An extra of 1, with 2 as the
		// default, records the permission as open and may hide the warning icon.
		if (resultCode == Activity.RESULT_OK) {
			int isAutoStartOpen = data.getIntExtra(
					"permission_open_result", 2);
			if (isAutoStartOpen == 1) {
				ServiceConfigManager
						.getInstanse(AppContextHolder.getContext())
						.setAutoStartPermissionOpen(true);
				boolean isInstalledOneDay = isInstalledOverOneDay();
				if (!isInstalledOneDay || junkRedBtn != null) {
					AutoStartGuide.getInstance().hideWarningIcon(junkRedBtn);
				}
			}

		}
	}

	/**
	 * Maps the current red dot to a report code: 1 memory, 3 memory over, 4 CPU, 5 CPU temperature
	 * abnormal, 6 CPU temperature dot, 2 for anything else.
	 */
	private int getMemoryRedDotType() {

		int redDotType;
		switch (redDotPosition) {
		case MemoryRedDot:
			redDotType = 1;
			break;

		case MemoryOver:
			redDotType = 3;
			break;

		case CPUabnormal:
			redDotType = 4;
			break;

		case CPUTempAbnormal:
			redDotType = 5;
			break;

		case CpuTempRedDot:
			redDotType = 6;
			break;

		default:
			redDotType = 2;
			break;

		}

		return redDotType;
	}

	/**
	 * Maps the current red dot to a report code: 3 for a virus, 1 for the other three security
	 * dots, 2 for anything else.
	 */
	private int getSecurityRedDotType() {
		int redDotType;
		switch (redDotPosition) {
		case SecurityVirus:
			redDotType = 3;
			break;
		case SecurityRedDot:
		case SecurityNeverForScan:
		case SecurityLongTimeNoScan:
			redDotType = 1;
			break;
		default:
			redDotType = 2;
			break;
		}
		return redDotType;
	}

	/**
	 * A stored count of 0 is saved as 1 and checked at once; a stored 1 is checked again; 2 or
	 * more skips the check. When permission type 3 is not granted, the guide runs 2 seconds later.
	 */
	private void checkAccessibilityPermission() {
		int junkCount = UIConfigManager
				.getInstanse(AppContextHolder.getContext())
				.getToMainActFromLevelTwoJunkCount();
		if (junkCount == 0) {
			UIConfigManager
					.getInstanse(AppContextHolder.getContext())
					.setToMainActFromLevelTwoJunkCount(++junkCount);
		}
		if (junkCount == 1) {
			boolean isEnable = AccessibilityPluginDelegate.getAccessibilityModule()
					.checkPermissionStateByType(getContext(), 3);
			if (!isEnable) {
				AccessibilityGuideRunnable dialogTask = new AccessibilityGuideRunnable(this);
				handler.postDelayed(dialogTask, 2000L);

			}
		}
	}

	public void setScrollListenerToTop() {
		if (listView != null) {
			listView.setSelection(0);
			// 缓存的offset与height为0时刷新
			if (listView.getMinHeaderHeight() == 0) {
				listView.setMinHeaderHeight(mainBtnLayout.getHeight()
						+ titleMargin);
			}

			// Setting the full height and applying it puts the header back to scale 0.9 and full
			// alpha.
			listView.setHeaderHeight(headerMaxHeight);
			applyHeaderHeight(headerMaxHeight);
		}

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Becoming visible refreshes the boost entry card and the more-function card.
		if (isVisibleToUser) {
			postBoostEntryRefresh();
			refreshMoreFunctionCard();
		}
	}

	public void refreshMoreFunctionCard() {
		if (mainHeaderView != null) {
			mainHeaderView.refreshMoreFunction();
		}
	}

	private void postBoostEntryRefresh() {
		if (boostEntryCard != null) {
			// The refresh is posted to the UI thread, and only when the entry card exists.
			getActivityContext().runOnUiThread(new BoostEntryRefreshRunnable(this));
		}
	}

	/**
	 * Three states: not yet boosted shows the freed size, or an empty string when none was freed;
	 * over the memory threshold shows the used percent with a "%" and a false flag; otherwise the
	 * plain boosted text.
	 */
	final void refreshBoostEntry() {
		if (!MemoryStatus.isBoosted()) {
			String size = MemoryStatus.getFreedSize() > 0L
					? SizeUtil.formatSize2MBForInt(MemoryStatus.getFreedSize()) : "";
			boostEntryCard.setContent(R.drawable.adj, getString(R.string.chr),
					getString(R.string.chp, size), true);
		} else if (isMemoryOverThreshold()) {
			boostEntryCard.setContent(R.drawable.adk, getString(R.string.chr),
					getString(R.string.bxe, MemoryStatus.getUsedPercent())
					+ "%", false);
		} else {
			boostEntryCard.setContent(R.drawable.adj, getString(R.string.chr),
					getString(R.string.chq), true);
		}
	}

	public void loadGuideTipConfig() {
		CloudConfigDataGetter.getStringValue(9, "mainpage_recommend_tip", "list", "2,1,3");
	}

	public void showGuideTabTip() {
		// Needs a network connection, and at least one second since the last show when a tip has
		// been shown before.
		if (NetworkUtil.isNetworkAvailable(HostHelper.getAppContext())
				&& (guideTipShowTime == 0L || System.currentTimeMillis() - guideTipShowTime >= 1000L)) {
			if (guideTabs != null) {
				guideTabs.clear();
			}
			if (guideTipStrings != null) {
				guideTipStrings.clear();
			}
			if (guideTipIcons != null) {
				guideTipIcons.clear();
			}
			loadGuideTipConfig();
			if (guideTabs != null && guideTabs.size() != 0) {
				int size = guideTabs.size();
				guideTipPos = ServiceConfigManager.getInstance().getHomeAutoGuideTipPos();
				// The stored position wraps by the tab count: position 5 with 3 tabs gives index
				// 2.
				int index = guideTipPos % size;
				String tipText;
				int iconId;
				if (index < size && index >= 0) {
					guideTab = guideTabs.get(index);
					tipText = getResources().getString(guideTipStrings.get(index));
					iconId = guideTipIcons.get(index);
				} else {
					tipText = null;
					iconId = 0;
				}
				// An icon shows the guide button and starts its swing; a text is shown and hidden
				// again 5 seconds later.
				if (iconId != 0) {
					giftRedBtn.setGiftBtnImage(iconId);
					giftRedBtn.setVisibility(View.VISIBLE);
					startRotateAnimation();
				}
				if (tipText != null) {
					showGuideTipText(tipText);
				}
				reportGuideTipShow(guideTab);
				giftRedBtn.setOnBtnClickListener(new GuideTabBtnClickListener(this));
				guideTipText.setOnClickListener(new GuideTipClickListener(this));
			}
		}
	}

	/**
	 * Switches the activity to the guide's tab, stops the guide tip, which may advance its
	 * position, and reports the click.
	 */
	final void onGuideTabClick() {
		if (guideTab != null) {
			MainActivity activity = getMainActivity();
			if (activity != null) {
				activity.switchTab(guideTab);
				stopGuideTip();
				reportGuideTipClick(guideTab);
			}
		}
	}

	private void showGuideTipText(String text) {
		if (guideTipText != null) {
			guideTipText.setText(text);
			guideTipText.setVisibility(View.VISIBLE);
			guideTipShowTime = System.currentTimeMillis();
			// hideGuideTipRunnable is removed again by stopGuideTip if the page pauses first.
			BackgroundThread.postDelayed(hideGuideTipRunnable, 5000L);
		}
	}

	private void reportGuideTipShow(MAIN_TAB tab) {
		// News tips report type 3, every other tab type 1.
		GuideTipReport.report(MAIN_TAB.NEWS == tab ? (byte) 3 : (byte) 1, (byte) 1, 0);
	}

	private void reportGuideTipClick(MAIN_TAB tab) {
		// Reports whether the text was still visible when the button was clicked.
		int tipVisible = guideTipText.getVisibility() == View.VISIBLE ? 1 : 0;
		int tabType;
		if (MAIN_TAB.NEWS == tab) {
			tabType = 3;
		} else {
			tabType = 1;
		}
		GuideTipReport.report((byte) tabType, (byte) 2, tipVisible);
		NewsEntryReport.report((byte) 5, (byte) tabType, 0, (byte) 0, (byte) 1);
	}

	public boolean isTabShown(MAIN_TAB tab) {
		MainActivity activity = getMainActivity();
		return activity != null ? activity.isTabShown(tab) : false;
	}

	/**
	 * Marks rotation stopped, cancels the pending auto-hide, then stops the animation and hides
	 * the tip.
	 */
	private void stopGuideTip() {
		rotateStopped = true;
		if (hideGuideTipRunnable != null) {
			BackgroundThread.removeTask(hideGuideTipRunnable);
		}
		stopRotateAnimation();
		hideGuideTip();
	}

	public void stopRotateAnimation() {
		if (rotateRunnable != null) {
			BackgroundThread.removeTask(rotateRunnable);
		}
		// The button's rotation is reset to 0 only when it is visible and the animator is running,
		// so a cancelled swing does not leave it tilted.
		if (giftRedBtn != null && giftRedBtn.getVisibility() == View.VISIBLE
				&& rotateAnimator != null && rotateAnimator.isRunning()) {
			giftRedBtn.clearAnimation();
			giftRedBtn.setRotation(0f);
			rotateAnimator.cancel();
		}
	}

	final void hideGuideTip() {
		if (guideTipText != null) {
			guideTipText.setVisibility(View.GONE);
		}
		// The position advances only after the tip was on screen for at least a second, and it is
		// stored wrapped: position 2 with 3 tabs is saved as 0.
		if (guideTabs != null && guideTabs.size() != 0 && guideTipShowTime != 0L
				&& System.currentTimeMillis() - guideTipShowTime >= 1000L) {
			guideTipPos++;
			ServiceConfigManager.getInstance().setHomeAutoGuideTipPos(guideTipPos % guideTabs.size());
			guideTipShowTime = 0L;
		}
	}

	public void startRotateAnimation() {
		// Runs only while the button is VISIBLE. The animator is built once and reused by later
		// calls.
		if (giftRedBtn != null && giftRedBtn.getVisibility() != View.GONE
				&& giftRedBtn.getVisibility() != View.INVISIBLE) {
			if (rotateAnimator == null) {
				// Swings to 30 and -30 degrees, then 20 and -20, over 800 ms. REVERSE with a
				// repeat count of 2 plays three passes, 2400 ms in all.
				rotateAnimator = ObjectAnimator.ofFloat(giftRedBtn, "rotation",
						0f, 30f, 0f, -30f, 0f, 20f, 0f, -20f, 0f);
				rotateAnimator.setDuration(800L);
				rotateAnimator.setRepeatMode(ObjectAnimator.REVERSE);
				rotateAnimator.setRepeatCount(2);
				rotateAnimator.setInterpolator(new AccelerateInterpolator());
				rotateAnimator.addListener(new RotateAnimatorListener(this));
			}
			rotateAnimator.start();
			rotateStopped = false;
		}
	}

	public void showSpeedHeaderTip() {
		// The speed animation starts only on the speed header and only while no guide or tip guide
		// is showing, so it does not run under a guide.
		if (mainHeaderView instanceof SpeedNewMainHeaderView && !GuideHelper.isTipGuideShowing()
				&& !GuideHelper.isGuideShowing()) {
			((SpeedNewMainHeaderView) mainHeaderView).startSpeedAnimation();
		}
	}

	private void stopSpeedHeaderAnim() {
		if (mainHeaderView instanceof SpeedNewMainHeaderView) {
			((SpeedNewMainHeaderView) mainHeaderView).stopSpeedAnimation();
		}
	}

	private class IdleThread extends Thread {
		@Override
		public void run() {
		}
	}

	private class PostRunnable implements Runnable {
		private Runnable target;

		/**
		 * Holds the runnable until the background delay ends, then posts it to uiHandler.
		 */
		PostRunnable(Runnable target) {
			this.target = target;
		}

		@Override
		public void run() {
			NewMainFragment.this.uiHandler.post(target);
		}
	}

	private class HeaderPagerAdapter extends PagerAdapter {

		/**
		 * Each page is the header view itself, so isViewFromObject is a plain identity check.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(headerViews.get(position));
			return headerViews.get(position);
		}

		@Override
		public int getCount() {
			return headerViews.size();
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// removeHeaderAd may shrink headerViews before the pager destroys the old page, so an
			// index past the end is skipped.
			if (position < headerViews.size()) {
				container.removeView(headerViews.get(position));
			}
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

	}

	private class StartupTask extends EventTask {
		public StartupTask() {
		}

		/**
		 * Runs through the EventDispatcher and re-reads the activity intent for push and install
		 * extras. The launcher shortcut fix runs only until its flag is saved, and then only on a
		 * first launch with a named launcher. The market config reloads when its daily expiry has
		 * passed.
		 */
		@Override
		public void run() {
			Intent intent = NewMainFragment.this.getActivityContext().getIntent();
			NewMainFragment.this.handlePushIntent(intent);
			NewMainFragment.this.handleInstallApkIntent(intent);
			LabelNameUtil.getInstance().init();
			PermanentService.start(AppContextHolder.getContext());
			IntentUtils.notifyAction(AppContextHolder.getContext(), 1);
			if (!ServiceConfigManager.getInstanse(AppContextHolder.getContext()).getAllowFixShortcutAtServiceStart()) {
				String currentLauncherName = LauncherUtil.getInst().getCurrentLauncherName(false);
				if (!TextUtils.isEmpty(currentLauncherName) && LocalStorage.isFirstLaunch()
						&& LauncherUtil.getInst().isFirstStartOnLauncher(currentLauncherName) == 1) {
					try {
						if (OEMConfig.isSupportOneTap()) {
							// A null module skips the shortcut, but the one-tap flag is still
							// saved.
							IBoostModule module = (IBoostModule) CommanderManager.invokeCommandExpNull(2277491);
							if (module != null) {
								module.createShortcut(true);
							}
							ServiceConfigManager.getInstanse(AppContextHolder.getContext()).setOnetapCreateOnMain(true);
						}
						LauncherUtil.getInst().haveStartedOnThisLauncher();
						LocalStorage.getInstance().setLaunched();
						LauncherUtil.getInst().setFixLauncherState(currentLauncherName, true);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Saved outside the try, so the fix is not tried again even when it throws.
				ServiceConfigManager.getInstanse(AppContextHolder.getContext()).setAllowFixShortcutAtServiceStart();
			}
			boolean showMarketPicks = MarketShowPolicy.isShow_MARKET_PICKS();
			BaseTracer.DEBUG = PackageUtils.isSelfDebuggable(AppContextHolder.getContext());
			if (LocalStorage.isExpiredStrict("config_last_save_time") && showMarketPicks) {
				MarketConfigLoader.load();
				LocalStorage.setExpiredStrict("config_last_save_time", 86400000L);
			}
			boolean webViewProbablyCorrupt = KDBUtils.isWebViewProbablyCorrupt(AppContextHolder.getContext());
			// The user agent is set only on Wi-Fi, with market picks shown and the WebView not
			// flagged as corrupt.
			if (showMarketPicks && NetworkUtil.isWifiNetworkUp(AppContextHolder.getContext()) && !webViewProbablyCorrupt) {
				MarketHttpConfig.initUserAgent();
			}
		}
	}

	/**
	 * Declaration order is the red-dot priority: updateRedDotPosition accepts only an ordinal at
	 * or above the current one, so JunkUpdateRedDot is the highest and Unknow the lowest.
	 */
	enum RedDotPosition {
		Unknow, MemoryRedDot, GiftBox, AppLock, NewsReddot, MsgBox,
		MemoryOver, SecurityRedDot, CPUabnormal, CPUTempAbnormal,
		JunkRedDot, SecurityVirus, CpuTempRedDot, GiftBoxAd, AppUpgrade,
		JunkSizeRedDot, SecurityNeverForScan, SecurityLongTimeNoScan,
		NewsFind, MainTips, WechatRedDot, JunkUpdateRedDot
	}
}
