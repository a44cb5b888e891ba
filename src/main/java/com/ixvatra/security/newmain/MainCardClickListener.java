package com.ixvatra.security.newmain;

import android.app.Activity;
import android.content.Intent;

import com.alterel.base.IntentUtils;
import com.alterel.hpsharelib.configmanager.ServiceConfigManager;
import com.alterel.internalapp.ad.ui.BatteryDoctorActivity;
import com.cm.plugincluster.core.proxy.CoreCommonProxy;
import com.cm.plugincluster.core.proxy.JunkManagerActivityProxy;
import com.cm.plugincluster.junkplus.JunkPlusPluginSpaceProxy;
import com.cm.plugincluster.softmgr.plugin.SoftMgrCommonPluginDelegate;
import com.ixvatra.security.newmain.resultpage.ResultCard;
import com.ixvatra.security.newmain.resultpage.ResultCardHelper;
import com.ixvatra.security.newmain.resultpage.card.CardClickListener;

/**
 * Hears of clicks on the main list's cards for the main page: opens the card's feature.
 */
class MainCardClickListener implements CardClickListener {
    /** The "from" the feature screens are told: the main page's cards. */
    private static final int FROM_MAIN_CARD = 1;
    private final NewMainFragment fragment;

    MainCardClickListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardClick(ResultCard card) {
        Activity activity = fragment.getActivity();
        // With the fragment detached the click is dropped, and nothing opens.
        if (activity == null) {
            return;
        }
        switch (card.getCardType()) {
            case ResultCardHelper.CARD_JUNK:
                // The time is noted before the junk screen starts, so it is set even if that start
                // fails.
                ServiceConfigManager.getInstance().setJunkSizeForNewMainHeaderTime(System.currentTimeMillis());
                fragment.startForResult(JunkManagerActivityProxy.getActivityCls(), 10);
                break;
            case ResultCardHelper.CARD_MEMORY:
                fragment.openProcessManager();
                break;
            case ResultCardHelper.CARD_COOLER:
                CoreCommonProxy.gotoCpuNormalActivity(activity, 13);
                break;
            case ResultCardHelper.CARD_SECURITY:
                fragment.openSecurityPage();
                break;
            case ResultCardHelper.CARD_COMMANDER:
                // The commander card goes through the notification red dot handling, not a screen
                // of its own.
                fragment.handleNotificationRedDot(activity);
                break;
            case ResultCardHelper.CARD_SHORT_VIDEO:
                // The three app cleaners differ only in package name; the card type goes in as the
                // junk type.
                openSpecialClean(activity, "com.ss.android.ugc.aweme", card.getCardType());
                break;
            case ResultCardHelper.CARD_QQ:
                openSpecialClean(activity, "com.tencent.mobileqq", card.getCardType());
                break;
            case ResultCardHelper.CARD_WECHAT:
                openSpecialClean(activity, "com.tencent.mm", card.getCardType());
                break;
            case ResultCardHelper.CARD_ACTION_ONE:
                // The same FROM_MAIN_CARD value goes to every feature screen opened from these
                // cards.
                JunkPlusPluginSpaceProxy.getInstance().startSpaceManagerActivity(activity, FROM_MAIN_CARD);
                break;
            case ResultCardHelper.CARD_ACTION_TWO:
                SoftMgrCommonPluginDelegate.getSoftMgrPluginModule().startFirst(activity, FROM_MAIN_CARD);
                break;
            case ResultCardHelper.CARD_ACTION_THREE:
                IntentUtils.startActivity(activity, new Intent(activity, BatteryDoctorActivity.class));
                break;
            // Unknown card types do nothing.
            default:
                break;
        }
    }

    /** The cleaner of one app's own junk (the card's junk type). */
    private void openSpecialClean(Activity activity, String pkgName, int junkType) {
        // One intent method serves all three apps; the activity starts through IntentUtils like
        // the battery card.
        IntentUtils.startActivity(activity, JunkPlusPluginSpaceProxy.getInstance()
                .getWeiXinActivityIntent(activity, pkgName, junkType, FROM_MAIN_CARD));
    }
}
