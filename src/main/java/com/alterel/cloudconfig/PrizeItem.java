/*
 * Shows a prize image inside a dialog and turns taps on configured views into share actions.
 * onViewCreated finds the image and registers this item as click listener on every view id that
 * viewActions maps; onClick then snapshots the image, looks up the tapped view's action code,
 * reports it, and for codes 5 and 7 opens the share flow with text from shareTexts and the
 * snapshot path.
 */
package com.alterel.cloudconfig;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alterel.hpsharelib.base.dialog.item.DialogItem;
import com.alterel.hpsharelib.share.ShareHelper;
import com.alterel.kinfoc.InfocReporter;
import com.alterel.util.CameraUtils;
import com.yh.android.speed.R;

public class PrizeItem extends DialogItem implements View.OnClickListener {
    private Activity activity;
    private ImageView imageView;

    public ImageView getImageView() {
        return imageView;
    }

    /**
     * Maps view ids to share action codes; the same codes key shareTexts.
     */
    private SparseIntArray viewActions;
    private SparseArray<String> shareTexts;
    SimpleEditText editText;
    private int fromType;
    private int tanLocation;
    @Override
    protected int getChildLayoutId() {
        return R.layout.df;
    }

    @Override
    public LinearLayout.LayoutParams getLayoutParam() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    @Override
    public void onClick(View v) {

        ShareCallback callback = null;
        if (fromType == 2) {
            callback = new ShareCallback(this);
        }
        // The image snapshot is taken on every click before the action lookup; a ShareCallback is
        // passed only when fromType is 2.
        CameraUtils.snapShare(getImageView(), callback);
        // -1 marks a view id with no mapped action, which is neither reported nor shared.
        int click = viewActions.get(v.getId(), -1);
        if (click != -1) {
            reportShare(click);
            if (click == 5 || click == 7) {
                ShareHelper.startShare(activity, click, "Clean Master", getShareText(click), CameraUtils.getShareSnapPath());
            }
        }
    }

    /**
     * 返回该分享平台配置的文案，没有时用默认文案
     * @param click 分享平台
     * @return 要分享的文案
     */
    private String getShareText(int click) {
        String share =  shareTexts.get(click);
        return TextUtils.isEmpty(share) ? "Clean Master Share": share;
    }

    /**
     * 上报分享行为
     * @param click 点击参数，分享平台
     */
    private void reportShare(int click) {
        String reportedPlatform;

        final int SHARE_FB = 1;
        final int SHARE_FB_MESSENGER = 2;
        final int SHARE_TWITTER = 3;
        final int SHARE_WHATAPP = 4;
        final int SHARE_WE_CHAT_FRIENDS = 5;
        final int SHARE_WE_CHAT_FACE = 6;

        // Translates action codes into reporting numbers: 7 to 1, 9 to 2, 6 to 3, 1 to 4, 3 to 5
        // and 2 to 6, with every other code becoming "0". For example, code 7 with fromType 2 and
        // tanLocation 1 sends "clickshare6=1&fromtype=2&tanlocation=1".
        switch (click) {
            case 7:
                reportedPlatform = String.valueOf(SHARE_FB);
                break;
            case 9:
                reportedPlatform = String.valueOf(SHARE_FB_MESSENGER);
                break;
            case 6:
                reportedPlatform = String.valueOf(SHARE_TWITTER);
                break;
            case 1:
                reportedPlatform = String.valueOf(SHARE_WHATAPP);
                break;
            case 3:
                reportedPlatform = String.valueOf(SHARE_WE_CHAT_FRIENDS);
                break;
            case 2:
                reportedPlatform = String.valueOf(SHARE_WE_CHAT_FACE);
                break;
            default:
                reportedPlatform = "0";
                break;
        }

        // Codes mapped to "0" are dropped, so only the six listed codes reach the cm_festivalshare
        // report.
        if (!"0".equals(reportedPlatform)) {
            InfocReporter.getInstance().reportData( "cm_festivalshare", String.format("clickshare6=%s&fromtype=%s&tanlocation=%s", reportedPlatform, fromType,tanLocation));
        }
    }

    protected PrizeItem(Activity activity, SparseIntArray viewActions, SparseArray<String> shareTexts, int fromType, int tanLocation) {
        super(activity);
        this.activity = activity;
        this.viewActions = viewActions;
        this.shareTexts = shareTexts;
        this.fromType = fromType;
        this.tanLocation = tanLocation;
    }

    @Override
    protected void onViewCreated(View view) {
        imageView = (ImageView) view.findViewById(R.id.prize_image);
        // Every key must be a view id present in layout df, since findViewById's result is used
        // without a null check.
        for (int i = 0; i < viewActions.size(); i++) {
            view.findViewById(viewActions.keyAt(i)).setOnClickListener(this);
        }
    }
}
