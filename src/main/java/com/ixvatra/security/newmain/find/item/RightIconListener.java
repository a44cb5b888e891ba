package com.ixvatra.security.newmain.find.item;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

/**
 * The icon on the calendar row's right came: it is kept and the row shown anew.
 */
class RightIconListener implements ImageLoader.ImageListener {
    private final FindCalendarItem item;

    RightIconListener(FindCalendarItem item) {
        this.item = item;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        if (container.getBitmap() != null) {
            item.rightIcon = container.getBitmap();
            item.host.refresh();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
