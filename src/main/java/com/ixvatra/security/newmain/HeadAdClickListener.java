package com.ixvatra.security.newmain;

import android.view.View;

/**
 * Closing the header's ad page takes it away.
 */
class HeadAdClickListener implements View.OnClickListener {
    private final NewMainFragment fragment;

    HeadAdClickListener(NewMainFragment fragment, boolean showed) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // showed is not kept, so every click removes the header ad the same way.
        fragment.removeHeaderAd();
    }
}
