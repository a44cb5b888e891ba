package com.alterel.junkengine.junk.util;

import com.alterel.hpsharelib.recommendapps.CloudConfigDataGetter;

/**
 * The junk cleaner's values from the cloud config (thresholds, intervals, notification texts);
 * each falls back to the caller's default when nothing is pushed.
 */
public class JunkCloudConfig {
    private static final int FUNC_TYPE = 9;

    public static int getIntValue(String section, String key, int defValue) {
        return CloudConfigDataGetter.getIntValue(FUNC_TYPE, section, key, defValue);
    }

    public static long getLongValue(String section, String key, long defValue) {
        // Stored as a string; a value that does not parse as a long gives the default.
        try {
            return Long.parseLong(CloudConfigDataGetter.getStringValue(FUNC_TYPE, section, key,
                    String.valueOf(defValue)));
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    /**
     * A text in the phone's language, filled with args when it is a format ("%d", "%1$s").
     * fallback tells whether another language may stand in; the config holds one text per key.
     */
    public static String getStringOfLocalLanguage(String section, String key, String defValue,
            boolean fallback, Object... args) {
        String text = CloudConfigDataGetter.getStringValue(FUNC_TYPE, section, key, defValue);
        // Without args the text is returned as it is, so a "%" in it is fine; with args it must be
        // a valid format or String.format throws.
        return args != null && args.length > 0 ? String.format(text, args) : text;
    }
}
