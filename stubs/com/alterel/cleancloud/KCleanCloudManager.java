/*
 * Stand-in for the clean cloud's client, which would fetch junk rules from the cleaner's server.
 * The server cannot be reached here, so there is nothing to fetch or flag.
 */
package com.alterel.cleancloud;

public class KCleanCloudManager {

    public static void notifySmartGetEmergencyFalseSign() {
    }
}
