package com.ixvatra.security.newmain.resultpage;

/**
 * Builds the main list's result cards; its callback hears of them.
 */
public class ResultCardHelper {

    public interface Callback {
    }
}
