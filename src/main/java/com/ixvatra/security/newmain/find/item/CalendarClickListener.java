package com.ixvatra.security.newmain.find.item;

import android.view.View;

/**
 * A tap on the calendar row: its highlight goes and its host opens the entry.
 */
class CalendarClickListener implements View.OnClickListener {
    private final FindCalendarItem item;

    CalendarClickListener(FindCalendarItem item) {
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        item.unhighlight();
        item.host.onItemClick(item);
    }
}
