package com.ixvatra.security.newmain;

import android.view.View;

import com.cm.plugincluster.newmain.MAIN_TAB;

/**
 * A tab of the tab bar was clicked: it plays its click, becomes the selected tab and tells the
 * tab bar's listener.
 */
class TabClickListener implements View.OnClickListener {
    private final MainTabView tabView;

    TabClickListener(MainTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        // Finds the tab that owns the clicked view; a view of no tab is ignored.
        for (MAIN_TAB tab : MAIN_TAB.values()) {
            if (tabView.getTabItem(tab) == v) {
                tabView.onTabClick(tab, null);
                // The shared selection is set before the view shows it, so the listener, told
                // last, sees both in agreement.
                MainTabView.setCurSel(tab);
                tabView.setCurrentSelected(tab);
                if (tabView.tabClickListener != null) {
                    tabView.tabClickListener.onTabClick(tab);
                }
                // Stops at the first matching tab.
                return;
            }
        }
    }
}
