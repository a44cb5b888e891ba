package com.ixvatra.security.newmain.find.item;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * The calendar row's background picture came: it is kept and the row shown anew.
 */
class CalendarBgListener implements ImageLoader.ImageListener {
    private final FindCalendarItem item;

    CalendarBgListener(FindCalendarItem item) {
        this.item = item;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        if (container.getBitmap() != null) {
            item.calendarBg = container.getBitmap();
            item.host.refresh();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
