package com.alterel.resultpage.model;

import android.net.Uri;
import android.text.TextUtils;

/**
 * A wizard link a page hands to the app, "wizard://run?action=N&url=...": what to do (action 6
 * shares the page) and the page it is about.
 */
public class CMWizardModel {
    private final int action;
    private final String url;

    private CMWizardModel(int action, String url) {
        this.action = action;
        this.url = url;
    }

    /** Null when link is not a wizard link. */
    public static CMWizardModel parse(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        Uri uri = Uri.parse(link);
        if (!"wizard".equals(uri.getScheme())) {
            return null;
        }
        int action = 0;
        try {
            // A missing action makes parseInt(null) throw NumberFormatException too. Both cases
            // leave action at 0.
            action = Integer.parseInt(uri.getQueryParameter("action"));
        } catch (NumberFormatException e) {
            // no action given
        }
        // url may be null. getQueryParameter returns it decoded.
        return new CMWizardModel(action, uri.getQueryParameter("url"));
    }

    public int getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }
}
