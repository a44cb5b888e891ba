/*
 * Shows a blocking dialog while a package named after the host package plus a revert-version
 * suffix is installed, and closes itself once that package is absent. onCreate and onResume each
 * check installation through PackageManager, so coming back to the screen after the package was
 * removed finishes the activity. The dialog buttons and cancel are handled by listener classes
 * that receive this activity.
 */
package com.garvelin.check;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.base.util.HostHelper;
import com.alterel.hpsharelib.base.util.system.ConflictCommons;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.ixvatra.security.AppContextHolder;
import com.yh.android.speed.R;

/**
 * 检测到已安装冲突版本的应用时，弹框提示用户处理。
 */
public class ConfCheckerActivity extends GATrackedBaseActivity {

    /**
     * Computed once when the class is loaded.
     */
    public static final String conflictPackage = HostHelper.getPackageName()
            +ConflictCommons.getPackageNameSuffixRevertVersion();
    private MyAlertDialog dialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState,R.style.jy);
        if(isConflictAppInstalled(this)) {
            MyAlertDialog.Builder builder = new MyAlertDialog.Builder(
                    this);
            builder.setTitle(R.string.l6);
            builder.setMessage(R.string.as5);
            builder.setNegativeButton(com.cmcm.ad.R.string.btn_cancel, new CancelClickListener(this));
            // The positive button does not dismiss the dialog, and with setCancelable(false) and
            // no outside cancel, the dialog stays up until a listener or finish ends it.
            builder.setPositiveButtonAutoDismiss(false);
            builder.setPositiveButton(R.string.drn, new UninstallClickListener(this));
            builder.setOnCancelListener(new DialogCancelListener(this));
            builder.setCancelable(false);
            dialog = builder.showIsOutsideCancelable(false);
        }else{
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a showing dialog from outliving its activity window.
        if (null != dialog) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static boolean isConflictAppInstalled(Context context) {
        final PackageManager pm = context.getPackageManager();
        try {
            // Flag 0 requests no extra package info; a missing package throws
            // NameNotFoundException, which maps to false.
            pm.getPackageInfo(conflictPackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override protected void onResume() {
        super.onResume();
        if(!isConflictAppInstalled(this)){
            finish();
        }
    }

    /**
     * Stops the app's services first, then runs ConflictRunnable on a new thread rather than the
     * calling one.
     */
    final void killConflictingApp() {
        AppContextHolder.getInstance().stopServices();
        new Thread(new ConflictRunnable(this)).start();
    }
}
