/*
 * Stand-in for the sign-in service's account state. The app has no sign-in service here, so no
 * user is ever signed in.
 */
package com.alterel.hpsharelib.base.util.net;

public class UserUtils {

    public static boolean isLogin() {
        return false;
    }
}
