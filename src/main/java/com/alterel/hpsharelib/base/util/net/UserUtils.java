package com.alterel.hpsharelib.base.util.net;

/**
 * The user's account. The app has no sign-in service, so no user is ever signed in.
 */
public class UserUtils {

    public static boolean isLogin() {
        return false;
    }
}
