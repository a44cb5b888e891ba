/*
 * Builds a novel row of the find list on a FindNovelView. It passes the title, author, tag, status
 * and type to the view, sets the divider and badges, and shows or hides the novel tag from the
 * extra-shown flag. The icon URL is not stored: setIconUrl and hideLoading act only on the view
 * from the last createView.
 */
package com.ixvatra.security.newmain.find.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixvatra.security.newmain.find.host.FindItemHost;
import com.ixvatra.security.newmain.find.view.FindNovelView;
import com.yh.android.speed.R;

public class FindNovelItem extends FindItem {
    private FindNovelView novelView;

    private String title;
    private String extraText;
    private String author;
    private String tag;
    private String status;

    FindItemHost host;

    public FindNovelItem(Context ctx, int tp, int tRes, int pos, FindItemHost hst, int idx) {
        context = ctx;
        index = idx;
        type = tp;
        titleRes = tRes;
        position = pos;
        host = hst;
    }

    public void setTag(String text) {
        tag = text;
    }

    public void setStatus(String text) {
        status = text;
    }

    public void setTitle(String text) {
        title = text;
    }

    public void setAuthor(String name) {
        author = name;
    }

    /**
     * The URL is not kept, so a later createView does not reapply it. An empty URL, or a call made
     * before the first build, is ignored.
     */
    public void setIconUrl(String url) {
        if (!TextUtils.isEmpty(url) && novelView != null) {
            novelView.setItemIconUrl(url);
        }
    }

    @Override
    public View createView(View view) {
        View ret = null;
        if (view != null && view instanceof FindNovelView) {
            // A recycled view whose state is 1 is not reused, and a new one is created.
            if (((FindNovelView) view).state != 1) {
                ret = view;
            } else {
                ret = new FindNovelView(context);
            }
        } else {
            ret = new FindNovelView(context);
        }
        novelView = (FindNovelView) ret;
        // The given title is used only when an author is also present. If either is empty, the row
        // shows the titleRes string with an empty author, while tag and status are still passed
        // through.
        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(author)) {
            novelView.setMustData(title, author, type, context.getResources().getColor(R.color.gf), tag, status);
        } else {
            novelView.setMustData(context.getString(titleRes), "", type, context.getResources().getColor(R.color.gf), tag, status);
        }
        ret.setOnClickListener(new NovelClickListener(this));

        novelView.setLine(isLineShown());

        novelView.showExtraViews(!isLineShown(), isMarkShown());
        if (isExtraShown()) {
            novelView.setNovelTag(extraText);
        } else {
            novelView.hideNovelTag();
        }

        return ret;
    }

    /**
     * Acts only on the last built view and is a no-op before createView.
     */
    public void hideLoading() {
        if (novelView != null) {
            novelView.hideItemIcon();
        }
    }
}
