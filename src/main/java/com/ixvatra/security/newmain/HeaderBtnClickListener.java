package com.ixvatra.security.newmain;

import android.view.View;
import com.yh.android.speed.R;

/**
 * The header's main button opens the tool for the state it shows; its broom, the other one of
 * junk cleaner and boost.
 */
class HeaderBtnClickListener implements View.OnClickListener {
    private final NewMainFragment fragment;

    HeaderBtnClickListener(NewMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only these two ids act; any other view given this listener does nothing on click.
        if (v.getId() == R.id.a7s) {
            fragment.onJunkButtonClick();
        } else if (v.getId() == R.id.a7p) {
            fragment.onBroomButtonClick();
        }
    }
}
