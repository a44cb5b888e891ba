package com.cm.plugincluster.ad.ui;

import android.view.View;

import com.cm.plugincluster.ad.IAd;

/**
 * Hears an operation on a shown ad; operation 0 means the user closed it.
 */
public interface IAdOperatorListener {

    /**
     * view is the ad view acted on, and ad is the ad behind it.
     */
    void onAdOperator(int operation, View view, IAd ad);
}
