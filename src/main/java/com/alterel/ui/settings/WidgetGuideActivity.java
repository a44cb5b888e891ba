/*
 * Hosts the widget and one-tap setup guide and reports what the user saw when the activity is
 * destroyed. On ICE_CREAM_SANDWICH and later it shows a ViewPager of GuideWidgetFragment pages.
 * Both its adapter and PageChangeListener shift positions by one in single-widget mode. Older
 * releases get a static layout whose icons are placed by IconLayoutPreDrawListener. Fragments and
 * the page listener update the page-seen flags, click index and pending state held here, and
 * onDestroy turns them into a single stats report.
 */
package com.alterel.ui.settings;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.hpsharelib.base.util.system.LauncherUtil;
import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.hpsharelib.base.activity.GATrackedBaseFragmentActivity;
import com.alterel.kinfoc.InfocReporter;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.util.WindowTinter;
import com.yh.android.speed.R;

public class WidgetGuideActivity extends GATrackedBaseFragmentActivity implements View.OnClickListener {
	
	/**
	 * Argument key under which each page's flag is stored; GuideWidgetFragment reads the same key.
	 */
	public static String EXTRA_GUIDE_FLAG = "1tap_flag";
	
	private WidgetPagerAdapter 	mPagerAdapter;
	private ViewPager 			mViewPager;
	ImageView mIndicator1;
	ImageView mIndicator2;
	ImageView mIndicator3;
	int mCurrentPage = 0;
	private boolean mOneTapPending = false;

	/**
	 * Stats value: 0 at start, 2 when the guide opens on page 1, and 1 once a fragment starts its
	 * fade-out.
	 */
	private int mClickButtonIndex = 0;
	private int mMaxStep = 5;
	private int mFloatingWidgetCount = 0;
	boolean mPage0Shown = false;
	boolean mPage1Shown = false;
	boolean mPage2Shown = false;

	private String[] mSupportedBrands = {
	        "meizu"
	};
	private String mRomName = "Flyme";
	
	/**
	 * When true, the pager has one page, and positions are shifted by one in both the adapter and
	 * PageChangeListener.
	 */
	boolean mSingleWidgetMode = false;

	private ImageButton mBackButton;
	private TextView mBottomText;


	private int mFromType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mClickButtonIndex = 0;
				
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			
			setContentView(R.layout.ba);


			WindowTinter.tint(this, (ViewGroup) findViewById(R.id.p_), R.color.jh);
			Intent intent = getIntent();
			mFromType = intent.getIntExtra("from_type", 0);
			
			mPagerAdapter = new WidgetPagerAdapter(getSupportFragmentManager());
			mIndicator1 = (ImageView)findViewById(R.id.pb);
			mIndicator2 = (ImageView)findViewById(R.id.pc);
			mIndicator3 = (ImageView)findViewById(R.id.pd);
			if (mSingleWidgetMode) {
				mIndicator1.setVisibility(View.GONE);
				mIndicator2.setVisibility(View.GONE);
			}
			
				// The adapter never holds more than two pages, so the third indicator is hidden on
				// every run.
				mIndicator3.setVisibility(View.GONE);
			mViewPager = (ViewPager)findViewById(R.id.pa);
			mViewPager.setAdapter(mPagerAdapter);
			mViewPager.setOnPageChangeListener(new PageChangeListener(this));
			
			LauncherUtil.getInst(). getCurrentLauncherName(false);

			// A from_type of 1 keeps the first page. Otherwise, a pending one-tap state outside
			// single-widget mode jumps to page 1 and counts it as shown.
			if (mFromType != 1) {
				if (mSingleWidgetMode || mOneTapPending) {
					if(!mSingleWidgetMode){
						mViewPager.setCurrentItem(1);
						mPage1Shown = true;
						mClickButtonIndex = 2;
					}
				}
			}
			// The pager reports no page selection for the page it opens on.
			if (mViewPager.getCurrentItem() == 0) {
				mPage0Shown = true;
			}
		} else {
			setContentView(R.layout.bb);

			WindowTinter.tint(this, (ViewGroup) findViewById(R.id.pe), R.color.jh);
			mFromType = getIntent().getIntExtra("from_type", 0);


			TextView tip = (TextView)findViewById(R.id.pg);
			
			ApplicationInfo appInfo = PackageUtils.getAppApplication(AppContextHolder.getContext(),
					getPackageName());
			// The dz7 tip is set only for an app installed on external storage; otherwise the tip
			// view is left as inflated.
			if(appInfo != null && (appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0){
				tip.setText(R.string.dz7);
			}
			
			final LinearLayout root = (LinearLayout)findViewById(R.id.pf);
			final AppIconImageView icon = (AppIconImageView)findViewById(R.id.ph);
			final AppIconImageView hiIcon = (AppIconImageView)findViewById(R.id.pi);
			root.getViewTreeObserver().addOnPreDrawListener(
					new IconLayoutPreDrawListener(this, root, icon, hiIcon));
		}
	
		// This runs after both branches, so both layouts must contain the f0, h5 and gk views.
		initBottomBar();

	}
	
	public boolean isOneTapPending() {
		return mOneTapPending;
	}
	
	public void setOneTapPending(boolean pending) {
		mOneTapPending = pending;
	}

	public void setClickButtonIndex(int index) {
		mClickButtonIndex = index;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Reports after super.onDestroy, using the flags gathered while the screen was open.
		reportOneTapStats();
		AppIconImageView.handleWhenActivityDestroy(WidgetGuideActivity.this);
	}

	private void reportOneTapStats() {
		// Seen pages are joined as digits. For example, first and second pages seen, click index
		// 1, no floating widgets and from_type 0 give
		// showonetap=12&clickbutton=1&floatingwidget=0&tapsou=0.
		StringBuilder sb = new StringBuilder();
		sb.append("showonetap=");
		sb.append(mPage0Shown ? "1" : "");
		sb.append(mPage1Shown ? "2" : "");
		sb.append(mPage2Shown ? "3" : "");
		sb.append("&clickbutton=");
		sb.append(mClickButtonIndex);
		sb.append("&floatingwidget=");
		sb.append(mFloatingWidgetCount);
		sb.append("&tapsou=").append(mFromType);
		InfocReporter.getInstance().reportData("cm_task_addOneTap", sb.toString());
	}

	private void initBottomBar() {
		View rootView  = findViewById(R.id.f0);		
		rootView.setBackgroundColor(Color.parseColor("#2F6BD6"));
		mBackButton = (ImageButton)findViewById(R.id.h5);
		// The back arrow is hidden and disabled; the bottom text leaves the screen through onClick
		// instead.
		mBackButton.setVisibility(View.INVISIBLE);
		mBackButton.setEnabled(false);
		mBottomText = (TextView)findViewById(R.id.gk);

		if (mFromType == 11) {
			mBottomText.setText(R.string.dz2);
		} else {
			mBottomText.setText(R.string.dyy);
		}
		mBottomText.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.gk:
			// Only the bottom text is handled, and it acts like the system back key.
			onBackPressed();
			break;
		default:
			break;
		}
	}
	
	private class WidgetPagerAdapter extends FragmentStatePagerAdapter {

		public WidgetPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			GuideWidgetFragment fragment = new GuideWidgetFragment();
			Bundle args = new Bundle();

			if (mSingleWidgetMode) {
				position += 1;
			}
			// Position 0 gets the one-tap flag and position 1 the widget flag. In single-widget
			// mode the lone position 0 becomes 1 and so gets the widget flag. A position with no
			// flag leaves the arguments empty, and that fragment creates no view.
			if (position % 3 == 0 && !mSingleWidgetMode) {
				args.putString(EXTRA_GUIDE_FLAG, "1tap_flag");
			} else if (position % 3 == 1) {
				args.putString(EXTRA_GUIDE_FLAG, "widget_flag");
			} 
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public int getCount() {
			return mSingleWidgetMode ? 1 : 2;
		}
	}


	
}
