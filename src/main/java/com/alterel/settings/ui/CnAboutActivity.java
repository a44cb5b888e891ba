package com.alterel.settings.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alterel.base.IntentUtils;
import com.alterel.configmanager.CleanConfigManager;
import com.alterel.hpsharelib.base.Commons;
import com.alterel.hpsharelib.base.activity.GATrackedBaseActivity;
import com.alterel.hpsharelib.base.util.io.CmBoxUtils;
import com.alterel.hpsharelib.base.util.net.NetworkUtil;
import com.alterel.hpsharelib.share.AboutShareAdapter;
import com.alterel.hpsharelib.share.ShareHelper;
import com.alterel.hpsharelib.share.cm_share_newpopup;
import com.alterel.hpsharelib.ui.dlg.alert.MyAlertDialog;
import com.alterel.kinfoc.InfocReporter;
import com.alterel.util.CMLogUtils;
import com.alterel.util.MultipleClickUtils;
import com.cm.plugincluster.pluginmgr.data.PluginConfig;
import com.cm.plugincluster.spec.CommanderManager;
import com.cm.pluginconfig.PluginBuildInfo;
import com.cm.pluginconfig.PluginConfigs;
import com.drarivik.pluginslive.plugin.util.PluginStateUtils;
import com.drarivik.pluginslive.plugin.util.PluginVersionUtils;
import com.ixvatra.security.AppContextHolder;
import com.ixvatra.security.update.UpdateManager;
import com.ixvatra.security.update.push.token.PushTokenManager;
import com.ixvatra.security.util.WindowTinter;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.utils.CommonUtils;
import com.yh.android.speed.R;

import java.io.File;
import java.util.List;

/**
 * 中国区关于页面
 */
public class CnAboutActivity extends GATrackedBaseActivity {
    /**
     * 分享弹出框
     */
    MyAlertDialog shareDialog = null;

    /**
     * Created together with the share dialog; before the dialog shows, it is given source 100 and
     * the number of share targets.
     */
    cm_share_newpopup sharePopup;

    /**
     * Cached image path under the app's Android data folder; onDestroy deletes the file if it
     * exists, whatever wrote it.
     */
    private File tmpImageFile;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a6);
        WindowTinter.applyTint(this, (ViewGroup)findViewById(R.id.f7), R.color.jh);
        initViews();

        //图片缓存文件
        tmpImageFile = new File(CmBoxUtils.getAndroidDataFile(getPackageName()),
                "cm_tmp.jpg");

        CMLogUtils.v("CnAboutActivity", "onCreate");
        CMLogUtils.d("CnAboutActivity", "onCreate");
        CMLogUtils.i("CnAboutActivity", "onCreate");
        CMLogUtils.w("CnAboutActivity", "onCreate");
        CMLogUtils.e("CnAboutActivity", "onCreate");
        CMLogUtils.core("CnAboutActivity", "onCreate");
    }

    private void initViews() {
        String strVersion = UpdateManager.getInstance().getCurrentVersion();
        TextView version = (TextView) findViewById(R.id.fc);
        version.setText(String.format(getString(R.string.bo), strVersion));
        ImageView logoImg = (ImageView)findViewById(R.id.fb);
        MultipleClickUtils.eggsClick(logoImg, eggsClickListener);
        TextView privacy = (TextView) findViewById(R.id.fj);
        privacy.setText(Html.fromHtml("<u>" + getString(R.string.d_3) + "<u>"));
        privacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CnAboutActivity.this, LocalWebActivity.class);
                // SINGLE_TOP reuses the web screen if it is already on top instead of stacking a
                // second copy; launch value 1 selects the privacy branch in LocalWebActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("launch", 1);
                startActivity(intent);
            }
        });

        TextView titleCopyright = (TextView) findViewById(R.id.fk);
        titleCopyright.setText(getResources().getString(
            R.string.bm, getResources().getString(R.string.as4)));
    }

    private MultipleClickUtils.OnMultipleClickListener eggsClickListener = new MultipleClickUtils.OnMultipleClickListener() {
        @Override
        public void onMultipleClick(View v) {
            showEasterEggInfo();
        }
    };

    /**
     * Joins four push tokens, one labelled line each, and copies them to the clipboard. When
     * plugin 20 is ready, the second token comes from a plugin command instead of
     * PushTokenManager; a null token is appended as the text null. A clipboard failure is only
     * printed.
     */
    final void copyPushTokens() {
        StringBuilder msgString = new StringBuilder();
        String hwToken = PushTokenManager.getInstance(this).getHuaweiToken();
        if (PluginStateUtils.isPluginReady(20)) {
            hwToken = (String) CommanderManager.invokeCommandExpNull(2416690, this);
        }
        msgString.append("xiaomi: ").append(PushTokenManager.getInstance(this).getXiaomiToken()).append("\n");
        msgString.append("huawei: ").append(hwToken).append("\n");
        msgString.append("oppo: ").append(PushTokenManager.getInstance(this).getOppoToken()).append("\n");
        msgString.append("vivo: ").append(PushTokenManager.getInstance(this).getVivoToken());
        Log.d("HmsPush", "------- " + msgString.toString());
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(msgString.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public with a View argument so it can serve as a click target; it switches on the view id,
     * and ids not listed are ignored. The two copy buttons pass source 2 and 1, which pick
     * different toasts in getToastText.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.f9: {
                finish();
            }
            break;
            case R.id.fd:// 分享给好友
                shareToFriends();
                break;
            case R.id.fe:
                copyToClipboard(2, getString(R.string.dym));
                break;
            case R.id.ff:// 关注我们微博
                openWeibo();
                break;
            case R.id.fg: // 访问官网
                openOfficialSite();
                break;
            case R.id.fh:
                copyToClipboard(1, getString(R.string.cia));
                break;
            case R.id.fi:// 检查更新
                IntentUtils.checkUpdate(this, null);
                break;
        }
    }

    /**
     * The content is trimmed, so leading and trailing whitespace never reaches the clipboard. The
     * toast shows only after the copy succeeds; any exception skips it and is only printed.
     */
    public void copyToClipboard(int from, String content) {
        String toastText = getToastText(from);
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setText(content.trim());
            Toast.makeText(getApplicationContext(), toastText, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the caller's source code to a confirmation message. 1 and 2 have their own strings, and
     * any other value, including 0, falls back to R.string.dph. Example: copyToClipboard(1, ...)
     * shows R.string.dpi.
     */
    private String getToastText(int from) {
        String toastText;
        switch (from) {
            case 1:
                toastText = getString(R.string.dpi);
                break;
            case 2:
                toastText = getString(R.string.dpj);
                break;
            default:
                toastText = getString(R.string.dph);
                break;
        }
        return toastText;
    }

    // 访问官网
    private void openOfficialSite() {
        NetworkUtil.openWebsite(this, "http://www.vendor-home.example/alterel/");
    }

    // 分享给好友
    private void shareToFriends() {
        // The report is sent on every tap, even when showShareDialog returns without showing
        // anything.
        showShareDialog();
        InfocReporter.getInstance().reportData("cm_friend", "ToOther=1");
    }

    // 打开新浪微博
    private void openWeibo() {
        Commons.openWeibo(this);
    }

    /**
     * Builds the dialog only while shareDialog is null and ShareHelper reports at least one
     * target; once it is set, later calls do nothing here. Returns at once while the activity is
     * finishing.
     */
    private void showShareDialog() {
        if (this.isFinishing()) {
            return;
        }
        if (null == shareDialog && (ShareHelper.getShareCount() > 0)) {
            sharePopup = new cm_share_newpopup();
            sharePopup.sourcefrom(100);
            // Share state is cleared before the list is fetched. The same list then feeds the
            // popup count, the adapter and the click listener, so grid positions line up with list
            // entries.
            ShareHelper.cleanShareInfo();
            List<ShareHelper.ShareData> shareList = ShareHelper.getAllShareData(true);
            sharePopup.amount(shareList.size());
            AboutShareAdapter gridViewAdapter = new AboutShareAdapter(CnAboutActivity.this,
                shareList, false);

            String shareMessage = getString(R.string.dap);
            View shareView = LayoutInflater.from(this).inflate(R.layout.gk, null);
            GridView shareGridView = (GridView) shareView.findViewById(R.id.a5p);
            shareGridView.setAdapter(gridViewAdapter);
            shareGridView.setOnItemClickListener(new ShareItemClickListener(
                    this, shareList, gridViewAdapter, shareMessage));

            MyAlertDialog.Builder builder = new MyAlertDialog.Builder(this).setView(shareView);
            builder.setCustomNoPadding(true);
            // The result may be null; the listener is attached only when a dialog came back, and a
            // null leaves shareDialog null so the next tap tries again.
            shareDialog = builder.showIsOutsideCancelable(true);
            if (null != shareDialog) {
                shareDialog.setOnDismissListener(new ShareDialogDismissListener(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (tmpImageFile != null && tmpImageFile.exists()) {
            tmpImageFile.delete();
        }
    }

    /**
     * Builds the diagnostic text in order: channel, Android id, device id, MAC, two fixed values,
     * one version line per configured plugin, then a separator with one build-info line per plugin
     * whose command succeeds, and finally the device token from CleanConfigManager. A device id or
     * MAC whose lookup failed prints as null.
     */
    final void showEasterEggInfo () {

        StringBuilder msgString = new StringBuilder();

        msgString.append("ChannelId: ").append(Commons.getRealChannelId()).append("\n");
        msgString.append("AID: ").append(CommonUtils.getAndroidId(AppContextHolder.getAppContext())).append("\n");
        msgString.append("DeviceID: ").append(getDeviceIdAndMac(AppContextHolder.getAppContext())[0]).append("\n");
        msgString.append("Mac: ").append(getDeviceIdAndMac(AppContextHolder.getAppContext())[1]).append("\n");
        msgString.append("IID: ").append("20201202190947").append("\n");
        msgString.append("HostVersion: ").append("10100513").append("\n");

        StringBuilder pluginBuilder = new StringBuilder();
        pluginBuilder.append("------------------------").append("\n");
        // Plugins with no config are skipped. A plugin whose command fails is left out of the
        // build-info block, label and all, but its version line is still written.
        for(int pluginId : PluginConfigs.pluginIds) {
            PluginConfig config = PluginConfigs.getConfigById(pluginId);
            if(config != null) {
                msgString.append(config.getPluginLabel() + ": ").append(PluginVersionUtils.getPluginVersion(config.getPluginId())).append("\n");
                int cmd = PluginConfigs.getPluginCode(pluginId);
                // Marks where this plugin's entry starts so a failure can cut back to it. Example:
                // the builder holds 25 chars and the command throws after the label was added;
                // setLength(25) removes the partial label.
                int lineStart = pluginBuilder.length();
                try {
                    // The command result is cast to String; a result of another type throws
                    // ClassCastException, which the catch below handles like any other failure.
                    pluginBuilder.append(config.getPluginLabel() + ": ").append((String) CommanderManager.invokeCommandExpNull(cmd))
                            .append("_").append(PluginBuildInfo.getBuildInfo(pluginId)).append("\n");
                } catch (Exception e) {
                    pluginBuilder.setLength(lineStart);
                }
            }
        }
        msgString.append(pluginBuilder);
        msgString.append("\nUMENG DEVICETOKEN:" + CleanConfigManager.getInstance().getUmengDeviceToken());
        showInfoDialog(msgString.toString());
    }

    /**
     * Shows the text in a dialog titled Eggs with one button and no click action. The message view
     * is made selectable after show, so values can be copied by hand.
     */
    private void showInfoDialog(String message) {
        MyAlertDialog alertDialog = new MyAlertDialog.Builder(this).setTitle("Eggs")
            .setMessage(message).setPositiveButton(R.string.as6, null).create();
        alertDialog.show();
        alertDialog.getMessageView().setTextIsSelectable(true);
        MultipleClickUtils.eggsClick(alertDialog.getMessageView(), new MultipleClickUtils.OnMultipleClickListener() {
            @Override
            public void onMultipleClick(View v) {
            }
        });
    }

    /**
     * Returns a two-slot array, device id at 0 and MAC at 1, and never null itself. A null context
     * or an exception leaves slots null; if the device id lookup throws, the MAC is not attempted.
     */
    public static String[] getDeviceIdAndMac(Context context){
        String[] idAndMac = new String[2];
        if(context != null){
            try {
                idAndMac[0] = DeviceConfig.getDeviceIdForGeneral(context);
                idAndMac[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return idAndMac;
    }
}
