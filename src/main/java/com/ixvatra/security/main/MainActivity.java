package com.ixvatra.security.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alterel.base.util.system.ShortCutHelper;
import com.alterel.hpsharelib.base.activity.BaseFragmentActivity;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.ui.widget.BaseFragment;
import com.cm.plugincluster.me.plugin.MePluginDelegate;
import com.cm.plugincluster.newmain.MAIN_TAB;
import com.ixvatra.security.newmain.MainTabView;
import com.ixvatra.security.newmain.NewMainFragment;
import com.ixvatra.security.newmain.NewToolsFragment;
import com.ixvatra.security.newmain.find.FindPageFragment;
import com.ixvatra.security.newmain.shortcut.ShortCutDialogManager;
import com.ixvatra.security.newmain.shortcut.guide.PhoneStorageDialog;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import client.core.model.Event;

/**
 * The main screen: one page per visible tab in a pager, switched by the tab bar below it. Results
 * of the screens it starts, new intents and the event bus's events are handed on to its pages.
 * It keeps the longest stay on the news and find tabs, offers a tab's home-screen shortcut when
 * the tab is opened, and shows the permission guide once it is created.
 */
public class MainActivity extends BaseFragmentActivity
        implements MainTabView.OnTabItemClickListener, ViewPager.OnPageChangeListener {

    private ViewPager pager;
    private MainTabView tabView;
    /** The tabs of the pager's pages, in the tab bar's order. */
    private final List<MAIN_TAB> tabs = new ArrayList<>();
    public boolean tabsInitialized;
    /** Leaving the screen drops the cleaner's kept data, unless a tool of it was opened. */
    public boolean needClearCache;
    private boolean resumed;
    private boolean localLifeRedDot;
    /** The tabs of the shortcut prompt's types 1 (news), 2 (find) and 3 (tools). */
    private static final List<MAIN_TAB> SHORTCUT_TABS = Arrays.asList(null, MAIN_TAB.NEWS, MAIN_TAB.FIND, MAIN_TAB.TOOLS);
    private MAIN_TAB shownTab = MAIN_TAB.MAIN;
    private long shownSince;

    /** Opens the main screen; {@code from} tells where from (extra ":FROM"). */
    public static void startFrom(Context context, int from) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(":FROM", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        pager = (ViewPager) findViewById(R.id.main_pager);
        tabView = (MainTabView) findViewById(R.id.main_tabs);
        initTabs();
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(this);
        tabView.setOnTabItemClickListener(this);
        openShortcutTab(getIntent());
        if (savedInstanceState == null) {
            PhoneStorageDialog guide = new PhoneStorageDialog();
            if (guide.tryShow(this)) {
                guide.show(this);
            }
        }
    }

    /** A tab's home-screen shortcut opens its tab. */
    private void openShortcutTab(Intent intent) {
        int type = intent.getIntExtra(ShortCutHelper.EXTRA_TAB_TYPE, 0);
        if (type > 0 && type < SHORTCUT_TABS.size() && isTabShown(SHORTCUT_TABS.get(type))) {
            switchTab(SHORTCUT_TABS.get(type));
        }
    }

    /** The stay on the tab now left, in seconds, counts if it is the longest on that tab. */
    private void leaveTab() {
        int seconds = (int) ((SystemClock.elapsedRealtime() - shownSince) / 1000);
        ServiceConfigManager config = ServiceConfigManager.getInstance();
        if (shownTab == MAIN_TAB.NEWS && seconds > config.getHomeTabShortCutVideoMaxTime()) {
            config.setHomeTabShortCutVideoMaxTime(seconds);
        } else if (shownTab == MAIN_TAB.FIND && seconds > config.getHomeTabShortCutGameMaxTime()) {
            config.setHomeTabShortCutGameMaxTime(seconds);
        }
    }

    /** The pager's tabs: those the tab bar shows. */
    public void initTabs() {
        tabs.clear();
        for (MAIN_TAB tab : MAIN_TAB.values()) {
            if (tab != MAIN_TAB.AD && tabView.getTabItem(tab).getVisibility() == View.VISIBLE) {
                tabs.add(tab);
            }
        }
        tabsInitialized = true;
    }

    /** The page of a tab; a tab without a page of its own shows an empty one. */
    Fragment createPage(MAIN_TAB tab) {
        if (tab == MAIN_TAB.MAIN) {
            return NewMainFragment.newInstance(getIntent().getIntExtra(":FROM", 0));
        } else if (tab == MAIN_TAB.TOOLS) {
            return new NewToolsFragment();
        } else if (tab == MAIN_TAB.FIND) {
            return new FindPageFragment();
        } else if (tab == MAIN_TAB.USER) {
            return MePluginDelegate.getMePluginModule().getMeFragment();
        }
        return new Fragment();
    }

    public boolean isTabShown(MAIN_TAB tab) {
        return tabs.contains(tab);
    }

    public boolean hasLocalLifeRedDot() {
        return localLifeRedDot;
    }

    public void setLocalLifeRedDot(boolean show) {
        localLifeRedDot = show;
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        needClearCache = true;
        shownSince = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        resumed = false;
        leaveTab();
        ShortCutDialogManager.getInstance().dismissDialog();
        super.onPause();
    }

    public boolean isAppResumed() {
        return resumed;
    }

    // The headers ask under three names whether they may colour the status bar (the main tab is
    // the current one and the screen is in front), and colour it under two.

    public boolean isMainPageShowing() {
        return getCurrentTabIndex() == 0;
    }

    public boolean isHeaderOnTop() {
        return resumed;
    }

    public boolean isHeaderVisible() {
        return isMainPageShowing();
    }

    public boolean isActivityResumed() {
        return resumed;
    }

    public boolean isPageActive() {
        return isMainPageShowing();
    }

    public boolean isHeaderShowing() {
        return resumed;
    }

    public void setStatusBarColor(int colorRes) {
        setHeaderColor(colorRes);
    }

    public void setHeaderColor(int colorRes) {
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    public void switchTab(MAIN_TAB tab) {
        pager.setCurrentItem(tabView.getTabPosition(tab));
    }

    public int getCurrentTabIndex() {
        return pager.getCurrentItem();
    }

    @Override
    public void onTabClick(MAIN_TAB tab) {
        switchTab(tab);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        tabView.applyScrollProgress(position, position + 1, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        MAIN_TAB tab = tabs.get(position);
        MainTabView.setCurSel(tab);
        tabView.setCurrentSelected(tab);
        leaveTab();
        shownTab = tab;
        shownSince = SystemClock.elapsedRealtime();
        ShortCutDialogManager.getInstance().showDialog(this, SHORTCUT_TABS.indexOf(tab));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of requests a page started itself (index in the high bits) the super class
        // has already handed to that page.
        if ((requestCode >> 16) == 0) {
            for (Fragment page : getSupportFragmentManager().getFragments()) {
                page.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openShortcutTab(intent);
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseFragment) {
                ((BaseFragment) page).handleNewIntent(intent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 19) {
            PhoneStorageDialog.onRequestPermissionsResult(permissions, grantResults);
        }
    }

    @Override
    protected void onEventInUiThread(Event event) {
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseFragment) {
                ((BaseFragment) page).onEventInUiThread(event);
            }
        }
    }

    private class TabPagerAdapter extends FragmentPagerAdapter {
        TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return createPage(tabs.get(position));
        }

        @Override
        public int getCount() {
            return tabs.size();
        }
    }
}
