/*
 * Handles clicks for the market details layout: a click on its action button opens the market for
 * the layout's package and app, then notifies the layout's recommend listener if one is set.
 */
package com.alterel.ui.app;

import android.view.View;

import com.alterel.ui.app.utils.AppMarketHelper;
import com.yh.android.speed.R;

class MarketDetailsButtonListener implements View.OnClickListener {

    final MarketDetailsLayout layout;

    MarketDetailsButtonListener(final MarketDetailsLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only this id is handled; clicks from any other view do nothing.
            case R.id.a8j:
                AppMarketHelper.goToMarket(layout.context, layout.packageName,
                        layout.marketApp, null, false);

                // The listener is optional and is called only after the market call returns.
                if (null != layout.operListener) {
                    layout.operListener.onClick();
                }
                break;
        }
    }

}
