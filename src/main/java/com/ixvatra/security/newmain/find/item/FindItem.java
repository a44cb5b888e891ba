package com.ixvatra.security.newmain.find.item;

import android.content.Context;
import android.view.View;

/**
 * A row of the find tab: builds its view (reusing a recycled one where it can). {@code index}
 * tells which entry it opens; {@code type} is its icon, {@code titleRes} its default title.
 */
public abstract class FindItem {
    protected Context context;
    public int position;
    public int index;
    public int type;
    public int titleRes;
    private boolean lineShown = true;
    private boolean markShown;
    private boolean extraShown;

    public abstract View createView(View convertView);

    /** The divider under the row shows (else the plain badge does). */
    public boolean isLineShown() {
        return lineShown;
    }

    /** The "new" badge shows. */
    public boolean isMarkShown() {
        return markShown;
    }

    /** The row's extra text shows. */
    public boolean isExtraShown() {
        return extraShown;
    }

    public void setExtraShown(boolean shown) {
        extraShown = shown;
    }
}
