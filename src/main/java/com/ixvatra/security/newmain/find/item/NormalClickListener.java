package com.ixvatra.security.newmain.find.item;

import android.view.View;

/**
 * A tap on a normal row: its host opens the entry.
 */
class NormalClickListener implements View.OnClickListener {
    private final FindNormalItem item;

    NormalClickListener(FindNormalItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.host.onItemClick(item);
    }
}
