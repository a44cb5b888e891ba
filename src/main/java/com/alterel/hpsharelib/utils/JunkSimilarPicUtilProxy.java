package com.alterel.hpsharelib.utils;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;
import com.yh.android.speed.R;

/**
 * The similar-photo cleaner's switches: whether it is offered, and the cloud A/B test that picks
 * the word its notifications use for the photos.
 */
public class JunkSimilarPicUtilProxy {
    private static final String SECTION = "photo_similiar_setting";

    public static boolean isFunctionEnable() {
        // On unless the cloud config turns it off.
        return CloudConfigDataGetter.getBooleanValue(9, SECTION, "function_enable", true);
    }

    /** The test case the cloud assigns; 0 when none. */
    public static int getSimilarTitleAbTestCase() {
        // 0 also when the config holds no value for the key.
        return CloudConfigDataGetter.getIntValue(9, SECTION, "title_ab_test", 0);
    }

    /** The word for the photos of the assigned test case. */
    public static int getSimilarTitleAbTestStringID() {
        return R.string.b32;
    }
}
