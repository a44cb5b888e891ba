package com.alterel.resultpage.item;

import android.app.Activity;
import android.text.TextUtils;

import com.alterel.hpsharelib.base.util.net.NetworkUtil;
import com.alterel.kinfoc.InfocReporter;
import com.alterel.resultpage.model.CMWizardModel;

/**
 * Runs a wizard link's action: opens the page it names.
 */
public class WizardActionPresenter {
    private final CMWizardModel model;

    public WizardActionPresenter(CMWizardModel model) {
        this.model = model;
    }

    public void show(Activity activity, int posId, String source) {
        // With no url nothing opens, but the action is still reported.
        if (!TextUtils.isEmpty(model.getUrl())) {
            NetworkUtil.openWebsite(activity, model.getUrl());
        }
        // source is added as given; a null source is sent as "null".
        InfocReporter.getInstance().reportData("cm_wizard", "action=" + model.getAction()
                + "&posid=" + posId + "&source=" + source);
    }
}
