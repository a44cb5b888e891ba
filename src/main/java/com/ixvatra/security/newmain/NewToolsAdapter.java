package com.ixvatra.security.newmain;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alterel.base.IntentUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.alterel.internalapp.ad.ui.BatteryDoctorActivity;
import com.alterel.internalapp.ad.ui.FlowDataMonitorActivity;
import com.alterel.notificationclean.provider.NotificationActivityProvider;
import com.cm.plugincluster.core.proxy.CoreCommonProxy;
import com.cm.plugincluster.core.proxy.JunkManagerActivityProxy;
import com.cm.plugincluster.core.proxy.ProcessManagerActivityProxy;
import com.cm.plugincluster.core.proxy.SecurityMainActivityProxy;
import com.cm.plugincluster.junkplus.JunkPlusPluginSpaceProxy;
import com.cm.plugincluster.newmain.CmLiteIconFontDef;
import com.cm.plugincluster.notificationclean.define.NotificationCleanDefine;
import com.cm.plugincluster.softmgr.plugin.SoftMgrCommonPluginDelegate;
import com.yh.android.speed.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the tools tab: one per tool; a tap opens the tool. A new tool keeps its badge until
 * it is first opened; the cloud may give a tool another title.
 */
public class NewToolsAdapter extends BaseAdapter implements OnToolBeanClickListener {
    /** The user opened the tools tab in this run. */
    public static boolean toolsTabClicked;
    /** The "from" the tools are told: the tools tab. */
    private static final int FROM_TOOLS = 4;

    private final Context context;
    private final List<ToolBean> tools = new ArrayList<ToolBean>();

    public NewToolsAdapter(Context context) {
        this.context = context;
        // Rows show in the order they are added, and ids need not follow it (22 sits between 5 and
        // 6). Taps switch on the id, not the position, so reordering rows is safe.
        add(1, R.string.adk, CmLiteIconFontDef.CM_LITE_TOOL_JUNK, 0xFF2F6BD6, false, false);
        add(2, R.string.chr, CmLiteIconFontDef.CM_LITE_TOOL_BOOST, 0xFF27B38B, false, false);
        add(3, R.string.bxm, CmLiteIconFontDef.CM_LITE_TOOL_COOLER, 0xFF1AA3E8, false, false);
        add(4, R.string.c00, CmLiteIconFontDef.CM_LITE_TOOL_SECURITY, 0xFFF08A24, false, false);
        add(5, R.string.c03, CmLiteIconFontDef.CM_LITE_TOOL_WECHAT, 0xFF3CB034, false, false);
        // Only the notification tool shows a count.
        add(22, R.string.byk, CmLiteIconFontDef.CM_LITE_TOOL_NOTIFICATION, 0xFF8C63D9, false, true);
        add(6, R.string.bze, CmLiteIconFontDef.CM_LITE_TOOL_APP_MANAGER, 0xFF3D86F0, false, false);
        add(7, R.string.byx, CmLiteIconFontDef.CM_LITE_TOOL_SPACE, 0xFFE5493C, false, false);
        // Only tools 40 and 41 start as new, and they have no glyph (the icon is null).
        add(40, R.string.c06, null, 0xFFF5F6F8, true, false);
        add(41, R.string.tool_flow, null, 0xFFF5F6F8, true, false);
    }

    private void add(int id, int title, CmLiteIconFontDef icon, int color, boolean isNew, boolean count) {
        // Looked up by the tool's id, e.g. key "22" for the notification row. It is null when the
        // cloud sets none, and then the default title stays.
        String customTitle = CloudConfigDataGetter.getStringValue(9, "main_tools_title", String.valueOf(id), null);
        // A tool not marked new never has a badge; a new one loses it once its opened flag is
        // stored. This is read once, when the row is made, so an open only shows in an adapter
        // made afterwards.
        boolean badgeHidden = !isNew || ServiceConfigManager.getInstance().getBooleanValue(openedKey(id), false);
        tools.add(new ToolBean(id, context.getString(title), customTitle, icon, color, badgeHidden, count));
    }

    /**
     * Tool 40 gives "main_tool_opened_40". Changing this form forgets every stored open.
     */
    private static String openedKey(int toolId) {
        return "main_tool_opened_" + toolId;
    }

    @Override
    public int getCount() {
        return tools.size();
    }

    @Override
    public ToolBean getItem(int position) {
        return tools.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a row of this kind is reused; any other view makes a new row.
        NewToolItemEnterView row = convertView instanceof NewToolItemEnterView
                ? (NewToolItemEnterView) convertView : new NewToolItemEnterView(context);
        row.bind(position, tools.get(position));
        // Set on every bind, since a reused row is bound again here.
        row.setOnToolBeanClickListener(this);
        return row;
    }

    @Override
    public void onToolBeanClick(int position, ToolBean bean) {
        // Stored before the switch, so even an id with no case counts as opened.
        ServiceConfigManager.getInstance().setBooleanValue(openedKey(bean.getToolId()), true);
        switch (bean.getToolId()) {
            case 1:
                // The junk launcher takes its source as a byte; 4 fits without loss.
                IntentUtils.startActivity(context, JunkManagerActivityProxy.getLauncherIntent(context, false, (byte) FROM_TOOLS));
                break;
            case 2:
                ProcessManagerActivityProxy.launchFromOutSide(context, FROM_TOOLS);
                break;
            case 3:
                CoreCommonProxy.gotoCpuNormalActivity(context, FROM_TOOLS);
                break;
            case 4:
                IntentUtils.startActivity(context, new Intent(context, SecurityMainActivityProxy.getActivityCls()));
                break;
            case 5:
                IntentUtils.startActivity(context, JunkPlusPluginSpaceProxy.getInstance()
                        .getWeiXinActivityIntent(context, "com.tencent.mm", 107, FROM_TOOLS));
                break;
            case 22:
                NotificationActivityProvider.getInstance().startNotificationGuideActivity(context,
                        NotificationCleanDefine.FROM_MAIN_TOOLS);
                break;
            case 6:
                SoftMgrCommonPluginDelegate.getSoftMgrPluginModule().startFirst(context, FROM_TOOLS);
                break;
            case 7:
                JunkPlusPluginSpaceProxy.getInstance().startSpaceManagerActivity(context, FROM_TOOLS);
                break;
            case 40:
                IntentUtils.startActivity(context, new Intent(context, BatteryDoctorActivity.class));
                break;
            case 41:
                IntentUtils.startActivity(context, new Intent(context, FlowDataMonitorActivity.class));
                break;
            // Ids without a case open nothing; they are only marked opened.
            default:
                break;
        }
    }
}
