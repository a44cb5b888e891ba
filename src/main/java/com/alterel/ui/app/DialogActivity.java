/*
 * Shows a dialog-styled screen about one app, built from the extras that createIntent packs: its
 * icon, its label and a size. The first button only closes the screen; the second starts the
 * soft-manager plugin's uninstaller with the value 9 and then closes. On destroy, the state of the
 * never-show check box is written to the service config, so the choice is saved whichever way the
 * screen closes.
 */
package com.alterel.ui.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.bitloader.BitmapLoader;
import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.base.util.misc.SizeUtil;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.cm.plugincluster.softmgr.plugin.SoftMgrCommonPluginDelegate;
import com.yh.android.speed.R;

public class DialogActivity extends GATrackedBaseActivity {

    private ImageView iconView;
    private TextView nameView;
    private TextView sizeView;
    private CheckBox neverShowCheckBox;

    public static Intent createIntent(Context c, final String pkg_name, final String applabel,
            long size) {
        Intent intent = new Intent();

        // The extra keys start with a colon, and onCreate reads them back under the same keys.
        intent.putExtra(":packageName", pkg_name);
        intent.putExtra(":appName", applabel);
        intent.putExtra(":recommandAppsSize", size);
        // FLAG_ACTIVITY_NEW_TASK allows a context that is not an activity, such as a service, to
        // start this activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(c, DialogActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.style.jm);

        setContentView(R.layout.ae);

        iconView = (ImageView) findViewById(com.umeng.umcrash.R.id.icon);
        nameView = (TextView) findViewById(R.id.i6);
        sizeView = (TextView) findViewById(com.umeng.umcrash.R.id.content);
        neverShowCheckBox = (CheckBox) findViewById(com.umeng.umcrash.R.id.checkbox);

        String pkgName = getIntent().getStringExtra(":packageName");

        // The icon is loaded only when a package name came in; otherwise the layout's own image
        // stays.
        if (!TextUtils.isEmpty(pkgName)) {
            BitmapLoader loader = BitmapLoader.getInstance();
            loader.loadDrawable(iconView, pkgName, BitmapLoader.TaskType.INSTALLED_APK);
        }

        String appName = getIntent().getStringExtra(":appName");
        if (!TextUtils.isEmpty(appName)) {
            // The label is formatted into a string resource and parsed as HTML, so markup in that
            // resource shows as styling.
            nameView.setText(Html.fromHtml(getString(R.string.dts, appName)));
        }

        // Defaults to 0 when the extra is absent; a size of zero or less leaves the size text as
        // the layout set it.
        long size = getIntent().getLongExtra(":recommandAppsSize", 0);
        if (size > 0) {
            sizeView.setText(Html.fromHtml(getString(R.string.dtu,
                    SizeUtil.formatSize_3(size))));
        }
    }

    public void onClick_Button1(View view) {
        finish();
    }

    public void onClick_Button2(View view) {
        SoftMgrCommonPluginDelegate.getSoftMgrPluginModule().
                startUnInstaller(
                this, 9);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Checked before super.onDestroy; this code only ever turns the preference on, never off.
        if (neverShowCheckBox.isChecked()) {
            ServiceConfigManager.getInstanse(this)
                    .setNeverShowRecommandGameUninstallDialog();
        }
        super.onDestroy();
    }
}
