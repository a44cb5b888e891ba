package com.ixvatra.security.newmain.headerview;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * Which variant of the start and main pages the cloud configuration asks for.
 */
public class HeaderViewHelper {

    /** The consent page asks for the phone, storage and location permissions itself. */
    public static boolean isPermissionLayoutEnabled() {
        return CloudConfigDataGetter.getBooleanValue(9, "cm_cn_splash_privacy", "permission_layout", false);
    }
}
