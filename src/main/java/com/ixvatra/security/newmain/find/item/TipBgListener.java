package com.ixvatra.security.newmain.find.item;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * The picture behind the calendar row's tip came: it is kept and the row shown anew.
 */
class TipBgListener implements ImageLoader.ImageListener {
    private final FindCalendarItem item;

    TipBgListener(FindCalendarItem item) {
        this.item = item;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        if (container.getBitmap() != null) {
            item.tipBg = container.getBitmap();
            item.host.refresh();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
