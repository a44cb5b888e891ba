package com.alterel.hpsharelib.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;

/**
 * Base of the app's plain screens: takes the screen's theme before its content is set and
 * lets a screen switch the menu key off.
 */
public class GATrackedBaseActivity extends Activity {
    private boolean needMenu = true;
    private boolean showMoreMenu = true;

    protected void onCreate(Bundle savedInstanceState, int theme) {
        // The theme must be set before super.onCreate, where the window and content take it on.
        setTheme(theme);
        super.onCreate(savedInstanceState);
    }

    public void setNeedMenu(boolean needMenu) {
        this.needMenu = needMenu;
    }

    boolean isNeedMenu() {
        return needMenu;
    }

    public void setShowMoreMenu(boolean showMoreMenu) {
        this.showMoreMenu = showMoreMenu;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both flags must allow it; either one false keeps the options menu from showing.
        return needMenu && showMoreMenu && super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the key down, so the menu key does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU && !needMenu) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
