package com.alterel.internalapp.ad.control;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.yh.android.speed.R;

/**
 * The drop-down menu of a recommendation card. Its item calls the card's
 * onClickMenuIgnoreForever (android:onClick in the layout).
 */
public class AdMenuHelper {

    public static PopupWindow createMenu(Activity activity) {
        // Focusable, so the popup takes the touches and the back key while it is open.
        PopupWindow popup = new PopupWindow(activity.getLayoutInflater().inflate(R.layout.ad_card_menu, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background drawable is needed for touches outside the popup to dismiss it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setAnimationStyle(R.style.menushow);
        return popup;
    }

    /** Shows the menu below {@code anchor}, or closes it when it is open. */
    public static void showMenu(PopupWindow popup, View anchor) {
        // The same call opens and closes the menu, so a second tap on the anchor closes it.
        if (popup.isShowing()) {
            popup.dismiss();
        } else {
            popup.showAsDropDown(anchor);
        }
    }
}
