/*
 * Stand-in for the push service's client. The push server cannot be reached here, so nothing
 * is started.
 */
package com.alterel.push;

public class PushStarter {

    public void startPush() {
    }
}
