package com.ixvatra.security.splash.report;

import com.alterel.kinfoc.InfocReporter;

/**
 * Reports a step of the splash ad (request, platform chosen, ad shown) with its times.
 */
public class SplashStatReporter {

    /**
     * Bytes go out as signed decimals; the times are passed on exactly as the caller measured
     * them.
     */
    public static void report(byte action, byte result, byte platform, long fetchTime, long showTime,
                              int errorCode, int sourceType, int targetType) {
        InfocReporter.getInstance().reportData("cm_cn_splash_ad", "action=" + action + "&result=" + result
                + "&platform=" + platform + "&fetchtime=" + fetchTime + "&showtime=" + showTime
                + "&errcode=" + errorCode + "&source=" + sourceType + "&target=" + targetType);
    }
}
