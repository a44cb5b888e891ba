/*
 * Lays out the bottom tab bar of six MainTabItemView children and drives their state from outside
 * calls. initViews gives every item one shared click listener, sets icons and texts, and marks
 * MAIN as selected both in the static curSel and visually. Position-based calls count only visible
 * tabs in the fixed order MAIN, TOOLS, FIND, NEWS, USER, leaving AD out; tab-based calls go
 * through getTabItem or per-tab switches. onTabClick, isTabFree and hideDot form a gate: an
 * accepted click makes the item's icon visible, which refuses further clicks until hideDot hides
 * it again.
 */
package com.ixvatra.security.newmain;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.alterel.hpsharelib.base.util.net.UserUtils;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.cm.plugincluster.me.interfaces.MainTabRefreshListener;
import com.cm.plugincluster.me.plugin.MePluginDelegate;
import com.cm.plugincluster.newmain.MAIN_TAB;
import com.ixvatra.security.main.MainActivity;
import com.ixvatra.security.main.MainStateChecker;
import com.ixvatra.security.main.report.ActionReport;
import com.ixvatra.security.main.report.MainTabReport;
import com.ixvatra.security.newmain.doubleleven.DoubleElevenSkinConfig;
import com.ixvatra.security.util.FeatureSwitch;
import com.yh.android.speed.R;

import java.util.TreeMap;

public class MainTabView extends LinearLayout implements MainTabRefreshListener {

    private MainTabItemView mainItem;
    private MainTabItemView toolsItem;
    private MainTabItemView userItem;
    private MainTabItemView findItem;
    private MainTabItemView adItem;
    private MainTabItemView newsItem;
    /**
     * Static, so the selected tab is shared by every instance and readable without one; only
     * setCurSel and getCurSel touch it, both under lock.
     */
    private static MAIN_TAB curSel = MAIN_TAB.MAIN;
    private static Object lock = new Object();

    @Override
    public void onRefreshLanguage() {
        updateTabTexts();
    }

    /**
     * AD is not retitled here; invalidate asks for a redraw after the labels change.
     */
    public void updateTabTexts(){
        mainItem.setButtonText(R.string.dor);
        toolsItem.setButtonText(R.string.dou);
        userItem.setButtonText(R.string.dos);
        findItem.setButtonText(R.string.don);
        newsItem.setButtonText(R.string.dot);
        invalidate();
    }

    public interface OnTabItemClickListener{
        void onTabClick(MAIN_TAB tab);
    }

    OnTabItemClickListener tabClickListener;

    public MainTabView(Context context) {
        this(context, null);
    }

    public MainTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.i3, this);
        mainItem = (MainTabItemView) findViewById(R.id.a9s);
        toolsItem = (MainTabItemView) findViewById(R.id.a9t);
        userItem = (MainTabItemView) findViewById(R.id.a9w);
        findItem = (MainTabItemView) findViewById(R.id.a9u);
        adItem = (MainTabItemView) findViewById(R.id.a2e);
        newsItem = (MainTabItemView) findViewById(R.id.a9v);

        // The news tab is shown, and its display reported, only when the feature switch is on.
        // Hidden as GONE, it drops out of every position count below.
        if (FeatureSwitch.isNewsTabEnabled()) {
            newsItem.setVisibility(View.VISIBLE);
            MainTabReport.report((byte) 1, (byte) 3, 0, (byte) 0);
        } else {
            newsItem.setVisibility(View.GONE);
        }

		// If getNormalIcon yields null, setButtonImgText keeps the current icon but still sets the
		// label text.
		mainItem.setButtonImgText(getNormalIcon(MAIN_TAB.MAIN), R.string.dor);
		toolsItem.setButtonImgText(getNormalIcon(MAIN_TAB.TOOLS), R.string.dou);
		userItem.setButtonImgText(getNormalIcon(MAIN_TAB.USER), R.string.dos);
        findItem.setButtonImgText(getNormalIcon(MAIN_TAB.FIND), R.string.don);
		newsItem.setButtonImgText(getNormalIcon(MAIN_TAB.NEWS), R.string.dot);
        updateSkinIcons();

        // clickListener is set by a field initializer, which runs before the constructor body
        // calls initViews, so it is not null here.
        mainItem.setOnClickListener(clickListener);
        toolsItem.setOnClickListener(clickListener);
        userItem.setOnClickListener(clickListener);
        findItem.setOnClickListener(clickListener);
        adItem.setOnClickListener(clickListener);
        newsItem.setOnClickListener(clickListener);
        // setCurSel only updates the static record and setCurrentSelected only changes visuals;
        // both are needed to start on MAIN consistently.
        setCurSel(MAIN_TAB.MAIN);
        setCurrentSelected(MAIN_TAB.MAIN);
    }

    private void updateSkinIcons(){
        // Skin mode replaces selected icons only for MAIN, TOOLS, FIND and USER; AD and NEWS get
        // no selected icon on this path.
        if (DoubleElevenSkinConfig.isSkinEnabled()) {
            Drawable main = DoubleElevenSkinConfig.getDrawable("main_tab_home");
            Drawable tool = DoubleElevenSkinConfig.getDrawable("main_tab_tools");
            Drawable find = DoubleElevenSkinConfig.getDrawable("main_tab_find");
            Drawable user = DoubleElevenSkinConfig.getDrawable("main_tab_user");
            mainItem.setButtonImgTextSelected(main);
            toolsItem.setButtonImgTextSelected(tool);
            userItem.setButtonImgTextSelected(user);
            findItem.setButtonImgTextSelected(find);
        }
        else{
            updateSelectedIcons();
        }
    }

    private View.OnClickListener clickListener = new TabClickListener(this);

    /**
     * Uses resource-based selected icons for all six tabs. Each lookup goes through
     * getSelectedIconRes, so a tab it does not match keeps its current icon.
     */
    public void updateSelectedIcons(){
        mainItem.setButtonImgTextSelected(getSelectedIconRes(MAIN_TAB.MAIN));
        toolsItem.setButtonImgTextSelected(getSelectedIconRes(MAIN_TAB.TOOLS));
        if(isTextChangeable() && ! UserUtils.isLogin()){
            userItem.setButtonImgTextSelected(getSelectedIconRes(MAIN_TAB.USER));
        }else{
            userItem.setButtonImgTextSelected(getSelectedIconRes(MAIN_TAB.USER));
        }

        findItem.setButtonImgTextSelected(getSelectedIconRes(MAIN_TAB.FIND));
        adItem.setButtonImgTextSelected(getSelectedIconRes(MAIN_TAB.AD));
        newsItem.setButtonImgTextSelected(getSelectedIconRes(MAIN_TAB.NEWS));
    }

    /**
     * Maps a tab to its item view and returns null for any tab no case matches; setTabVisibility
     * and setTabText skip that null.
     */
    public MainTabItemView getTabItem(MAIN_TAB tab){
        MainTabItemView result = null;
        switch (tab){
            case MAIN:
                result = mainItem;
                break;
            case TOOLS:
                result = toolsItem;
                break;
            case USER:
                result = userItem;
                break;
            case FIND:
                result = findItem;
                break;
            case AD:
                result = adItem;
                break;
            case NEWS:
                result = newsItem;
                break;
        }
        return result;
    }

    /* cal position depending on visible tabs */
    public int getTabPosition(MAIN_TAB tab){
        // Positions are assigned in check order. For example, with NEWS hidden, MAIN is 0, TOOLS
        // 1, FIND 2 and USER 3, and NEWS yields -2. Any other tab missing from the map, such as AD
        // or a hidden USER, gets null from get, and unboxing it throws NullPointerException.
        int pos = 0;
        TreeMap<MAIN_TAB, Integer> posMap = new TreeMap<>();
        if(mainItem.getVisibility() == View.VISIBLE){
            posMap.put(MAIN_TAB.MAIN,pos++);
        }
        if(toolsItem.getVisibility() == View.VISIBLE){
            posMap.put(MAIN_TAB.TOOLS, pos++);
        }
        if(findItem.getVisibility() == View.VISIBLE){
            posMap.put(MAIN_TAB.FIND,pos++);
        }
        if(newsItem.getVisibility() == View.VISIBLE){
            posMap.put(MAIN_TAB.NEWS, pos++);
        }
        if(userItem.getVisibility() == View.VISIBLE){
            posMap.put(MAIN_TAB.USER,pos++);
        }

        // a hidden NEWS tab has no position
        return (MAIN_TAB.NEWS==tab && !posMap.containsKey(tab)) ? -2 : posMap.get(tab);
    }

    /**
     * visibility takes View constants. Hiding a tab shifts the positions of later tabs in
     * getTabPosition and applyScrollProgress.
     */
    public void setTabVisibility(MAIN_TAB tab, int visibility){
        MainTabItemView item = getTabItem(tab);
        if(item != null){
            item.setVisibility(visibility);
        }
    }

    public void setTabText(MAIN_TAB tab, String text){
        MainTabItemView item = getTabItem(tab);
        if(item != null){
            item.setButtonText(text);
        }
    }

    public void setOnTabItemClickListener(OnTabItemClickListener clickListener){
        this.tabClickListener = clickListener;
    }

    /**
     * fromPos and toPos are positions among visible tabs, as counted by getTabPosition; progress
     * feeds alpha values, so it is expected in 0..1.
     */
    public void applyScrollProgress(int fromPos, int toPos,
                                                float progress){
        // Rebuilds the same visible order as getTabPosition, so scroll positions and tab positions
        // agree.
        SparseArray<MainTabItemView> visibleItems = new SparseArray<>();
        int pos =0, visibleCount = 0;
        if(mainItem.getVisibility() == View.VISIBLE){
            visibleCount++;
            visibleItems.put(pos++, mainItem);
        }
        if(toolsItem.getVisibility() == View.VISIBLE){
            visibleCount++;
            visibleItems.put(pos++, toolsItem);
        }
        if(findItem.getVisibility() == View.VISIBLE){
            visibleCount++;
            visibleItems.put(pos++, findItem);
        }
        if(newsItem.getVisibility() == View.VISIBLE){
            visibleCount++;
            visibleItems.put(pos++, newsItem);
        }
        if(userItem.getVisibility() == View.VISIBLE){
            visibleCount++;
            visibleItems.put(pos++, userItem);
        }

        // Out-of-range positions are skipped. toPos gets progress and fromPos gets 1 - progress,
        // so scrolling from 0 to 1 at 0.3 leaves item 1 at 0.3 and item 0 at 0.7. If the two
        // positions are equal the second call wins, leaving 1 - progress.
        if (toPos >= 0 && toPos < visibleCount)
            visibleItems.get(toPos).setProgress(progress);
        if (fromPos >= 0 && fromPos < visibleCount)
            visibleItems.get(fromPos).setProgress(1 - progress);
    }


    /**
     * Drives exactly one item to progress 1 and resets the other five to 0; curSel is not changed
     * here.
     */
    public void setCurrentSelected(MAIN_TAB tab) {
        switch (tab) {
            case MAIN:
                mainItem.setSelected();
                toolsItem.resetProgress();
                userItem.resetProgress();
                findItem.resetProgress();
                adItem.resetProgress();
                newsItem.resetProgress();
                break;
            case TOOLS:
                toolsItem.setSelected();
                mainItem.resetProgress();
                userItem.resetProgress();
                findItem.resetProgress();
                adItem.resetProgress();
                newsItem.resetProgress();
                break;
            case USER:
                userItem.setSelected();
                mainItem.resetProgress();
                toolsItem.resetProgress();
                findItem.resetProgress();
                adItem.resetProgress();
                newsItem.resetProgress();
                break;
            case FIND:
                findItem.setSelected();
                mainItem.resetProgress();
                toolsItem.resetProgress();
                userItem.resetProgress();
                adItem.resetProgress();
                newsItem.resetProgress();
                break;
            case AD:
                adItem.setSelected();
                findItem.resetProgress();
                mainItem.resetProgress();
                toolsItem.resetProgress();
                userItem.resetProgress();
                newsItem.resetProgress();
                break;
            case NEWS:
                newsItem.setSelected();
                findItem.resetProgress();
                mainItem.resetProgress();
                toolsItem.resetProgress();
                userItem.resetProgress();
                adItem.resetProgress();
                break;
        }
    }

    /**
     * Both accessors synchronize on the static lock, so a tab written on one thread is seen by
     * readers on another.
     */
    public static void setCurSel(MAIN_TAB tab) {
        synchronized (lock) {
            curSel = tab;
        }
    }

    public static MAIN_TAB getCurSel() {
        MAIN_TAB cursel;
        synchronized (lock) {
            cursel = curSel;
        }
        return cursel;
    }

    public boolean onTabClick(MAIN_TAB tab, String url){
        boolean handled = true;
        // A click is refused while any gating dot is visible (see isTabFree) or while
        // MainStateChecker reports busy; a refused click changes nothing.
        if(!isTabFree(tab) || MainStateChecker.isBusy()) {
            handled = false;
        } else{
            switch (tab) {
                case MAIN:
                    // Showing the icon makes hasVisibleBadge true for this item, so later clicks
                    // are refused until hideDot hides it.
                    mainItem.showIconWithAnimation();
                    break;
                case TOOLS:
                    toolsItem.showIconWithAnimation();
                    // TOOLS also reports the click and, when hosted directly in MainActivity, sets
                    // the static NewToolsAdapter flag.
                    new ActionReport().setType(3).setAction(1).report();
                    if (getContext() != null && getContext() instanceof MainActivity) {
                        NewToolsAdapter.toolsTabClicked = true;
                    }
                    break;
                case USER:
                    userItem.showIconWithAnimation();
                    // For USER inside MainActivity, the me plugin is told that its tab red dot has
                    // been shown.
                    if (getContext() != null && getContext() instanceof MainActivity) {
                        MePluginDelegate.getMePluginModule().setTabReddotShowed(true);
                    }
                    break;
                case NEWS:
                    newsItem.showIconWithAnimation();
                    break;
                // FIND and AD land here, so an accepted click on them returns true with no visual
                // change.
                default:
                    break;
            }
        }
        return handled;
    }

    /**
     * AD and any other unmatched tab report no dot.
     */
    public boolean hasVisibleDot(MAIN_TAB tab){
        boolean hasDot = false;
        switch (tab){
            case MAIN:
                hasDot = mainItem.hasVisibleBadge();
                break;
            case TOOLS:
                hasDot = toolsItem.hasVisibleBadge();
                break;
            case USER:
                hasDot = userItem.hasVisibleBadge();
                break;
            case FIND:
                hasDot = findItem.hasVisibleBadge();
                break;

            case NEWS:
                hasDot = newsItem.hasVisibleBadge();
                break;
            default:
                break;
        }
        return hasDot;
    }

    public void hideDot(MAIN_TAB tab){
        switch (tab){
            case MAIN:
                mainItem.hideIcon();
                break;
            case TOOLS:
                toolsItem.hideIcon();
                break;
            case USER:
                userItem.hideIcon();
                break;
            case FIND:
                // FIND is the only tab whose badge is cleared as well; for the others only the
                // icon is hidden.
                findItem.hideIcon();
                findItem.hideBadge();
                break;
            case NEWS:
                newsItem.hideIcon();
                break;
            default:
                break;
        }
    }

    /**
     * True only when MAIN, TOOLS, USER and NEWS show no dot, and FIND shows none unless FIND
     * itself is the tab asked about. For example, a visible FIND badge refuses a TOOLS click but
     * not a FIND click. AD is never checked.
     */
    public boolean isTabFree(MAIN_TAB tab){
        return !hasVisibleDot(MAIN_TAB.MAIN) &&
                !hasVisibleDot(MAIN_TAB.TOOLS) &&
                !hasVisibleDot(MAIN_TAB.USER) &&
                (!hasVisibleDot(MAIN_TAB.FIND) ||
                        tab== MAIN_TAB.FIND ) &&
                !hasVisibleDot(MAIN_TAB.NEWS);
    }

    private boolean isTextChangeable(){
        // Reads a cloud-config boolean, passing false as the fallback value.
        return CloudConfigDataGetter.getBooleanValue(9, "cm_anum", "cm_main_tab_text_changeable", false);
    }

    /**
     * Loads a tab's unselected icon from resources and returns null for an unmatched tab.
     */
    private Drawable getNormalIcon(MAIN_TAB tab){
        Drawable icon = null;
        switch (tab){
            case MAIN:
                icon = getResources().getDrawable(R.drawable.rl);
                break;
            case TOOLS:
                icon = getResources().getDrawable(R.drawable.ro);
                break;
            case USER:
                icon = getResources().getDrawable(R.drawable.rm);
                break;
            case FIND:
                icon = getResources().getDrawable(R.drawable.rk);
                break;
            case AD:
                icon = getResources().getDrawable(R.drawable.rj);
                break;
            case NEWS:
                icon = getResources().getDrawable(R.drawable.rn);
                break;
        }
        return icon;
    }

    @DrawableRes
    private int getSelectedIconRes(MAIN_TAB tab){
        // -1 means no icon, and setButtonImgTextSelected(int) ignores it. AD reuses its normal
        // icon as its selected one.
        int resid = -1;
        switch (tab){
            case MAIN:
                resid = R.drawable.cm_skin_main_tab_home_selected;
                break;
            case TOOLS:
                resid = R.drawable.cm_skin_main_tab_tools_selected;
                break;
            case USER:
                resid = R.drawable.cm_skin_main_tab_me_selected;
                break;
            case FIND:
                resid = R.drawable.cm_skin_main_tab_find_selected;
                break;
            case AD:
                resid = R.drawable.rj;
                break;
            case NEWS:
                resid = R.drawable.cm_skin_main_tab_news_selected;
                break;
        }
        return resid;

    }
}
