package com.ixvatra.security.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alterel.hpsharelib.base.activity.BaseFragmentActivity;
import com.alterel.hpsharelib.ui.widget.BaseFragment;
import com.cm.plugincluster.newmain.MAIN_TAB;
import com.ixvatra.security.newmain.MainTabView;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

import client.core.model.Event;

/**
 * The main screen: one page per visible tab in a pager, switched by the tab bar below it. Results
 * of the screens it starts, new intents and the event bus's events are handed on to its pages.
 */
public class MainActivity extends BaseFragmentActivity
        implements MainTabView.OnTabItemClickListener, ViewPager.OnPageChangeListener {

    private ViewPager pager;
    private MainTabView tabView;
    /** The tabs of the pager's pages, in the tab bar's order. */
    private final List<MAIN_TAB> tabs = new ArrayList<>();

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
        for (MAIN_TAB tab : MAIN_TAB.values()) {
            if (tab != MAIN_TAB.AD && tabView.getTabItem(tab).getVisibility() == View.VISIBLE) {
                tabs.add(tab);
            }
        }
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(this);
        tabView.setOnTabItemClickListener(this);
    }

    /** The page of a tab; tabs without a page of their own yet show an empty one. */
    Fragment createPage(MAIN_TAB tab) {
        return new Fragment();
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
        for (Fragment page : getSupportFragmentManager().getFragments()) {
            if (page instanceof BaseFragment) {
                ((BaseFragment) page).handleNewIntent(intent);
            }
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
