/*
 * Stand-in for the push service's switch. The push server cannot be reached here, so push is
 * off.
 */
package com.alterel.push;

public class PushSwitch {

    public static boolean isEnabled() {
        return false;
    }
}
