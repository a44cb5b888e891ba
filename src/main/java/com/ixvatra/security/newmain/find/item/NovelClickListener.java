package com.ixvatra.security.newmain.find.item;

import android.view.View;

/**
 * A tap on a novel row: its host opens the entry.
 */
class NovelClickListener implements View.OnClickListener {
    private final FindNovelItem item;

    NovelClickListener(FindNovelItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.host.onItemClick(item);
    }
}
