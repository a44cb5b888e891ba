package com.ixvatra.security.newmain.find.item;

import android.view.View;

/**
 * A tap on a lottery row: its host opens the entry.
 */
class LotteryClickListener implements View.OnClickListener {
    private final FindLotteryItem item;

    LotteryClickListener(FindLotteryItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.host.onItemClick(item);
    }
}
