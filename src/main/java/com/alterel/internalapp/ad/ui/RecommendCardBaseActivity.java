/*
 * Base for a card that recommends one app and drives its download and install from a single
 * progress button. Subclasses supply the package and display name and register a
 * DownloadActionCallBack that starts, pauses and resumes the download. A button click first checks
 * through isApkMissing whether a downloaded apk file exists. If it does, PostDownloadTask runs on
 * a background thread and the card closes; otherwise the current download state picks the
 * callback. The static instance lets the static DownloadStateWatcher push state changes into the
 * card created last, and updateStatus turns each state into a progress value and label.
 */
package com.alterel.internalapp.ad.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import client.core.model.Event;

import com.alterel.hpsharelib.base.util.system.PackageUtils;
import com.alterel.base.widget.ProgressBtnView;
import com.alterel.bitmapcache.AppIconImageView;
import com.alterel.base.util.concurrent.BackgroundThread;
import com.alterel.hpsharelib.base.activity.EventBasedActivity;
import com.alterel.ui.app.provider.DownloadManagerHelper;
import com.alterel.ui.app.provider.download.DownloadSettings;
import com.alterel.util.CMLogUtils;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadAppInfo;
import com.cm.plugincluster.common.interfaces.downloader.bean.DownloadState;
import com.cm.plugincluster.softmgr.interfaces.host.DownloadStateListener;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

import java.io.File;

public abstract class RecommendCardBaseActivity extends EventBasedActivity implements View.OnClickListener {

    protected final static String TAG = RecommendCardBaseActivity.class.getSimpleName();
    /**
     * Opaque color painted behind the root layout h4 in initViews.
     */
    protected final int backgroundColor = 0xFFDC4439;

    /**
     * Set in onCreate and cleared in onDestroy. DownloadStateWatcher, showInstallToast,
     * isApkMissing and handleStateAction reach the card through it, so when two cards are alive
     * the later one receives everything.
     */
    protected static RecommendCardBaseActivity instance = null;
    /**
     * Created by initStateListener only while null, and reset to null when a watcher sees state 3,
     * so the next card builds a fresh one.
     */
    protected static DownloadStateWatcher stateListener = null;

    protected AppIconImageView iconView;
    protected TextView appNameView = null;
    protected TextView statusView;
    protected ProgressBtnView actionButton = null;
    protected TextView backButton;
    protected TextView descView;
    protected TextView sizeView;
    protected TextView hintView;

    protected DownloadAppInfo appInfo = null;
    protected String apkPath = null;

    private PopupWindow menuPopup = null;
    private ImageButton menuButton = null;

    /**
     * Stays null until setDownloadCallBack is called. Each use checks for null, so without a
     * callback the download steps do nothing.
     */
    protected DownloadActionCallBack callback;

    /**
     * Steps the primary button delegates to: startDownload when no apk is on disk, pauseDownload
     * for states 1 and 2, resumeDownload for 4 and 7, and successDownload for 3. install is not
     * called anywhere in this class.
     */
    public interface DownloadActionCallBack {

        public void startDownload();

        public void pauseDownload();

        public void resumeDownload();

        public void successDownload();

        public void install();
    }

    /**
     * Pushes each state change into the current card by storing the info and refreshing the
     * button. On state 3 it also drops the static listener, shows the install toast and schedules
     * DelayedStateReset 200 ms later. Any exception is logged rather than thrown, including new
     * Handler() failing on a thread without a Looper.
     */
    static class DownloadStateWatcher implements DownloadStateListener {

        @Override
        public void stateChanged(DownloadAppInfo downloadAppInfo) {
            if (RecommendCardBaseActivity.instance != null) {
                try {

                    instance.appInfo = downloadAppInfo;

                    instance.updateStatus(downloadAppInfo);

                    if (3 == downloadAppInfo.getState()) {
                        stateListener = null;
                        instance.showInstallToast();

                        new Handler().postDelayed(new DelayedStateReset(this), 200);
                    }

                } catch (Exception ex) {
                    CMLogUtils.e(TAG, ex.toString());
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because its findViewById calls depend on it.
        setContentView(R.layout.kf);

        instance = this;

        initStateListener();

        initViews();
    }

    private void initStateListener() {
        if (stateListener == null) {
            stateListener = new DownloadStateWatcher();
        }
    }

    /**
     * Subclasses name the recommended app. The package drives the apk lookup and opening the app,
     * and getAppName is appended to the install toast.
     */
    public abstract String getAppPackageName();

    protected abstract String buildDownloadUrl(String cookie, int clickPosition);

    public abstract String getAppName();

    /**
     * Caches the card's views and wires only the action button and back button to onClick. A
     * subclass that overrides this must still run it before using these fields.
     */
    protected void initViews() {
        LinearLayout windowView = (LinearLayout) findViewById(R.id.h4);
        windowView.setBackgroundColor(backgroundColor);

        iconView = (AppIconImageView) findViewById(R.id.hj);
        menuButton = (ImageButton)findViewById(R.id.h5);

        appNameView = (TextView) findViewById(R.id.hh);

        actionButton = (ProgressBtnView) findViewById(R.id.h8);
        // Bold default typeface with the bold style for the primary action label.
        actionButton.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        actionButton.setTextSize(18F);
        actionButton.setProgressDrawable(getResources()
                .getDrawable(R.drawable.cx));
        actionButton.setOnClickListener(this);

        statusView = (TextView) findViewById(R.id.hk);
        descView = (TextView) findViewById(R.id.ha);
        sizeView = (TextView) findViewById(R.id.he);

        backButton = (TextView) findViewById(R.id.gk);
        backButton.setOnClickListener(this);

        hintView = (TextView) findViewById(R.id.h7);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Cleared before teardown so the static watcher and helpers stop writing into a destroyed
        // card. The popup is dismissed so it does not outlive the window.
        instance = null;
        if (menuPopup != null) {
            menuPopup.dismiss();
            menuPopup = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onEventInUiThread(Event event) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Clicks from the action button h8 and from a view with id hf both run the primary action.
     */
    @Override
    public void onClick(View view) {
        int viewID = view.getId();
        switch (viewID) {
            case R.id.gk:
                onClickBack();
                break;
            case R.id.h8:
            case R.id.hf:
                onPrimaryAction();
                break;
        }
    }

    public void onClickSolutionsItem(View view) {
    }

    /**
     * The popup is built once per card and reused on later menu clicks.
     */
    public void onClickMenu(View view) {
        if (menuPopup == null) {
            menuPopup = com.alterel.internalapp.ad.control.AdMenuHelper.createMenu(RecommendCardBaseActivity.this);
        }
        com.alterel.internalapp.ad.control.AdMenuHelper.showMenu(menuPopup, view);
    }

    /**
     * Finishes with RESULT_OK and ignore=true, while onClickBack sends ignore=false, so the caller
     * can tell the two exits apart.
     */
    public void onClickMenuIgnoreForever(View view) {
        Intent data = new Intent();
        data.putExtra("ignore", true);
        RecommendCardBaseActivity.this.setResult(RESULT_OK, data);
        RecommendCardBaseActivity.this.finish();
    }

    /**
     * A menu key press is consumed even when the menu button is hidden, so it never reaches super.
     * All other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ok = false;
        if (KeyEvent.KEYCODE_MENU == keyCode &&
                 KeyEvent.ACTION_DOWN == event.getAction()) {
            if (menuButton.getVisibility() == View.VISIBLE){
                onClickMenu(menuButton);
            }
            ok = true;
        } else {
            ok = super.onKeyDown(keyCode, event);
        }
        return ok;
    }

    /**
     * Looks for the apk again. If it is missing, the callback starts a download; otherwise
     * PostDownloadTask runs on the background thread.
     */
    private void startDownloadOrInstall(){
        if (isApkMissing(getAppPackageName())) {
            if (callback != null){
                callback.startDownload();
            }
        } else {
            postBackgroundTask();
        }
    }

    /**
     * With no apk on disk and no state seen yet, a download starts, and with a known state
     * handleStateAction picks the step. If the apk exists, the background task runs, the toast
     * shows and ActivityFinishTask closes the card 200 ms later.
     */
    private void onPrimaryAction() {
        if (isApkMissing(getAppPackageName())) {
            if (appInfo == null){
                startDownloadOrInstall();
            } else {
                handleStateAction(appInfo);
            }
        } else {
            postBackgroundTask();
            showInstallToast();

            new Handler().postDelayed(new ActivityFinishTask(RecommendCardBaseActivity.this), 200);
        }
    }

    /**
     * Uses the static instance rather than this. Any failure, including a null instance after
     * destroy, is caught and printed.
     */
    private void showInstallToast() {
        try {
            if (DownloadSettings.isInstallToastEnabled()) {
                Toast.makeText(instance, instance.getResources().getString(R.string.djc) + getAppName(), Toast.LENGTH_SHORT).show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the state code to a progress value and label. States 1 and 2 show the download percent
     * as text, 3 and 8 force 100, and 4, 5 and 7 keep the stored percent with a fixed label. State
     * 0 changes only the label, and other codes or a null argument leave the button alone.
     */
    public void updateStatus(DownloadAppInfo appInfo) {
        if (appInfo != null) {
            this.appInfo = appInfo;

            switch (appInfo.getState()) {
                case 0:
                    setButtonText(
                            AppContextHolder.getContext().getString(
                                    R.string.awa), actionButton);
                    break;
                case 1:
                case 2:
                    actionButton.setProgress(appInfo.getIntPercent());
                    setButtonText(appInfo.getPercent(), actionButton);
                    break;
                case 3:
                    actionButton.setProgress(100);
                    setButtonText(AppContextHolder.getContext().getString(
                            R.string.aue), actionButton);
                    break;
                case 4:
                    actionButton.setProgress(appInfo.getIntPercent());
                    setButtonText(AppContextHolder.getContext().getString(
                            R.string.aw9), actionButton);
                    break;
                case 5:
                    actionButton.setProgress(appInfo.getIntPercent());
                    setButtonText(AppContextHolder.getContext().getString(
                            R.string.awp), actionButton);
                    break;
                case 7:
                    actionButton.setProgress(appInfo.getIntPercent());
                    setButtonText(AppContextHolder.getContext().getString(
                            R.string.aw9), actionButton);
                    break;
                case 8:
                    actionButton.setProgress(100);
                    setButtonText(AppContextHolder.getContext().getString(
                            R.string.awk), actionButton);
                    break;
            }
        }

    }

    /**
     * Chooses the button's step from the state code. State 5 clears the old download record by its
     * URI before starting again, and state 8 opens the app by package name. Codes that are not
     * listed do nothing.
     */
    private void handleStateAction(final DownloadAppInfo downloaderInfo) {
        if (downloaderInfo == null) {
            return;
        }

        DownloadState state = downloaderInfo.getDownloadState();
        int stateID = downloaderInfo.getState();
        switch (stateID) {
            case 0:
                startDownloadOrInstall();
                break;
            case 1:
            case 2:
                if (callback != null){
                    callback.pauseDownload();
                }
                break;
            case 3:
                if (callback != null){
                    callback.successDownload();
                }
                postBackgroundTask();
                break;
            case 4:
            case 7:
                if (callback != null){
                    callback.resumeDownload();
                }
                break;
            case 5:
                DownloadManagerHelper.getInstance().clearDownload(instance, state.getUri());
                startDownloadOrInstall();
                break;
            case 8:
                try {
                    String packageName = getAppPackageName();
                    PackageUtils.openApp(instance, packageName);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
        }
    }

    /**
     * A null button or empty text is skipped, so the previous label stays on screen.
     */
    private void setButtonText(String text, ProgressBtnView btn) {
        if (btn != null
                && !TextUtils.isEmpty(text)) {
            btn.setText(text);
        }
    }

    // Returns true when no downloaded apk file exists for the package.
    protected boolean isApkMissing(String packageName) {
        // Besides answering, it has side effects. For any state other than 0 it replaces apkPath
        // with the recorded path, so state 0 keeps the path from an earlier call, and it redraws
        // the button.
        boolean missing = false;

        DownloadState state = DownloadManagerHelper.getInstance().getDownloadState(instance, packageName);
        if (state.getState() != 0) {
            apkPath = state.getPath();
        }

        // A paused download with partial data shows its real progress; for example, load 30 of
        // total 120 gives 25. With no total recorded yet the progress is 0.
        if ((state.getState() == 4 || state.getState() == 7)
                && state.getLoad() > 0l && actionButton != null) {
            setButtonText(AppContextHolder.getContext().getString(
                    R.string.aw9), actionButton);
            actionButton.setProgress(state.getTotal() > 0 ? (int) (state.getLoad() * 100 / state
                    .getTotal()) : 0);
        }

        // An empty path or a file that no longer exists counts as missing. Otherwise the button
        // shows 100 with the aue label, replacing the label set just above for states 4 and 7.
        if (TextUtils.isEmpty(apkPath)
                || !(new File(apkPath)).exists()) {
            missing = true;
        } else {
            if (actionButton != null) {
                actionButton.setProgress(100);
                setButtonText(AppContextHolder.getContext().getString(
                        R.string.aue), actionButton);
            }
        }

        return missing;
    }

    /**
     * Sets an empty result on the static instance and does nothing once that instance is null.
     */
    private void setResultCode(int code) {
        Intent data = new Intent();
        if (instance != null) {
            instance.setResult(code, data);
        }
    }

    private void postBackgroundTask() {
        BackgroundThread.post(new PostDownloadTask(
                RecommendCardBaseActivity.this));
    }

    protected void onClickBack() {
        Intent data = new Intent();
        data.putExtra("ignore", false);
        RecommendCardBaseActivity.this.setResult(RESULT_OK, data);
        RecommendCardBaseActivity.this.finish();
    }

    /**
     * Package-private, so the callback is set from this package, and a later call replaces the
     * earlier one.
     */
    void setDownloadCallBack(DownloadActionCallBack callback){
        this.callback = callback;
    }
}
