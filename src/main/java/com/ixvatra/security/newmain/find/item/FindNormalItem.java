/*
 * Builds a plain row of the find list on a FindNormalView. The title and right text are fixed at
 * each createView. The hint text is driven by setExtraText and hideLoading, which update both the
 * inherited extra-shown flag and the current view. Because the flag and text are stored, a rebuilt
 * row shows the same hint state.
 */
package com.ixvatra.security.newmain.find.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixvatra.security.newmain.find.host.FindItemHost;
import com.ixvatra.security.newmain.find.view.FindNormalView;
import com.yh.android.speed.R;

public class FindNormalItem extends FindItem {
    private FindNormalView normalView;

    private String title;
    private String extraText;
    private String configText;
    private String rightText;

    FindItemHost host;

    public FindNormalItem(Context ctx, int tp, int tRes, int pos, FindItemHost hst, int idx) {
        context = ctx;
        index = idx;
        type = tp;
        titleRes = tRes;
        position = pos;
        host = hst;
    }

    public void setTitle(String text) {
        title = text;
    }

    public void setRightText(String text) {
        rightText = text;
    }

    public void setConfigText(String text) {
        configText = text;
    }

    @Override
    public View createView(View view) {
        View ret = null;
        if (view != null && view instanceof FindNormalView) {
            // A recycled view whose state is 1 is not reused, and a fresh one is built.
            if (((FindNormalView) view).state != 1) {
                ret = view;
            } else {
                ret = new FindNormalView(context);
            }
        } else {
            ret = new FindNormalView(context);
        }
        normalView = (FindNormalView) ret;
        // A null or empty title falls back to the string resource titleRes.
        if (TextUtils.isEmpty(title)) {
            normalView.setMustData(context.getString(titleRes), type, context.getResources().getColor(R.color.gf), rightText);
        } else {
            normalView.setMustData(title, type, context.getResources().getColor(R.color.gf), rightText);
        }
        ret.setOnClickListener(new NormalClickListener(this));

        normalView.setConfigText(configText);
        normalView.setLine(isLineShown());

        normalView.showExtraViews(!isLineShown(), isMarkShown());
        // The flag set by setExtraText or hideLoading is replayed here, so recycling a row keeps
        // its hint.
        if (isExtraShown()) {
            normalView.setHintText(extraText);
        } else {
            normalView.hideHintText();
        }

        return ret;
    }

    /**
     * Stores the text and sets the flag before updating the live view, so a later createView shows
     * the same hint. Before the first build only the stored state changes.
     */
    public void setExtraText(String text) {
        extraText = text;
        setExtraShown(true);
        if (normalView != null) {
            normalView.setHintText(extraText);
        }
    }

    /**
     * Clears the flag as well as the view, so a later rebuild also keeps the hint hidden.
     */
    public void hideLoading() {
        setExtraShown(false);
        if (normalView != null) {
            normalView.hideHintText();
        }
    }

}
