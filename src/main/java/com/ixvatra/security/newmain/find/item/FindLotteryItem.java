/*
 * Builds a lottery row of the find list on a FindLotteryView. The setters only store values, and
 * each value reaches the screen at the next createView. The exception is hideLoading, which acts
 * directly on the last built view. createView resolves the title, the right-side text or drawable,
 * and the icon source, then applies the config text, divider, badges and extra text.
 */
package com.ixvatra.security.newmain.find.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixvatra.security.newmain.find.host.FindItemHost;
import com.ixvatra.security.newmain.find.view.FindLotteryView;
import com.yh.android.speed.R;

public class FindLotteryItem extends FindItem {
    private FindLotteryView lotteryView;

    private String title;
    private String extraText;
    private String iconUrl;
    private String configText;
    private String rightText;

    private int rightDrawableRes;
    private int iconRes;

    FindItemHost host;

    public FindLotteryItem(Context ctx, int tp, int tRes, int pos,
                           FindItemHost hst, int idx) {
        context = ctx;
        index = idx;
        type = tp;
        titleRes = tRes;
        position = pos;
        host = hst;
    }

    public void setRightText(String text) {
        rightText = text;
    }

    public void setTitle(String text) {
        title = text;
    }

    public void setConfigText(String text) {
        configText = text;
    }

    public void setIconUrl(String url) {
        iconUrl = url;
    }

    public void setRightDrawable(int res) {
        rightDrawableRes = res;
    }

    public void setIconDrawable(int res) {
        iconRes = res;
    }

    @Override
    public View createView(View view) {
        View ret = null;
        if (view != null && view instanceof FindLotteryView) {
            // A recycled view whose state is 1 is not reused, and a new view is created instead.
            if (((FindLotteryView) view).state != 1) {
                ret = view;
            } else {
                ret = new FindLotteryView(context);
            }
        } else {
            ret = new FindLotteryView(context);
        }
        lotteryView = (FindLotteryView) ret;
        // A null or empty title falls back to the string resource titleRes.
        if (TextUtils.isEmpty(title)) {
            lotteryView.setMustData(context.getString(titleRes),
                    type, context.getResources().getColor(R.color.gf), rightText);
        } else {
            lotteryView.setMustData(title, type,
                    context.getResources().getColor(R.color.gf), rightText);
        }
        ret.setOnClickListener(new LotteryClickListener(this));
        // The right drawable is used only when there is no right text, and 0 means no drawable was
        // set.
        if (TextUtils.isEmpty(rightText)) {
            if (rightDrawableRes != 0) {
                lotteryView.setRightDrawable(rightDrawableRes);
            }
        }

        // The icon resource is used only when there is no URL and the resource is non-zero.
        // Otherwise the URL is passed on even if it is empty, for example when both the URL and
        // iconRes are unset.
        if (TextUtils.isEmpty(iconUrl) && iconRes != 0) {
            lotteryView.setIconDrawable(iconRes);
        } else {
            lotteryView.setIconUrl(iconUrl);
        }
        lotteryView.setConfigText(configText);
        lotteryView.setLine(isLineShown());

        // Extra views are shown when the divider line is hidden; the mark flag is passed through
        // unchanged.
        lotteryView.showExtraViews(!isLineShown(), isMarkShown());
        if (isExtraShown()) {
            lotteryView.setLotteryText(extraText);
        } else {
            lotteryView.hideLotteryText();
        }

        return ret;
    }

    /**
     * Acts only on the view from the last createView, so calling it before the first build does
     * nothing.
     */
    public void hideLoading() {
        if (lotteryView != null) {
            lotteryView.hideLotteryIcon();
        }
    }

}
