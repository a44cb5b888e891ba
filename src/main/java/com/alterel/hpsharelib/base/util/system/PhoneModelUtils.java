package com.alterel.hpsharelib.base.util.system;

import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The phone maker's system (Huawei's EMUI, vivo's Funtouch OS) and its version, read from the
 * build properties those systems set.
 */
public class PhoneModelUtils {
    /**
     * First number and an optional minor after a dot: "EmotionUI_3.0" gives {3, 0}, "4" gives {4,
     * 0}.
     */
    private static final Pattern VERSION = Pattern.compile("(\\d+)(?:\\.(\\d+))?");

    /** A system build property, or "" when it is not set. */
    public static String getSystemProperty(String key) {
        try {
            // SystemProperties is hidden from the SDK, so it is reached by reflection; any failure
            // gives "".
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method get = cls.getMethod("get", String.class, String.class);
            // The "" default means an unset property and a failed lookup look alike to callers.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }

    /** EMUI 3.0 or later (ro.build.version.emui, e.g. "EmotionUI_3.0"). */
    public static boolean isEMUIAbove3() {
        int[] version = parseVersion(getSystemProperty("ro.build.version.emui"));
        // A phone with no EMUI property gives null here and so is not counted.
        return version != null && version[0] >= 3;
    }

    /** An EMUI phone older than EMUI 3.0, whose notification shade differs from the later ones. */
    public static boolean isEmuiSpecialPhone() {
        int[] version = parseVersion(getSystemProperty("ro.build.version.emui"));
        // Not the negation of isEMUIAbove3: a phone with no EMUI property is false for both.
        return version != null && version[0] < 3;
    }

    /** Funtouch OS of exactly this version (ro.vivo.os.version, e.g. "4.0"). */
    public static boolean isEqualFunTouchOS(int major, int minor) {
        int[] version = parseVersion(getSystemProperty("ro.vivo.os.version"));
        // Both numbers must match; a version with no minor matches only minor 0.
        return version != null && version[0] == major && version[1] == minor;
    }

    /** {major, minor} of the first number in the text, or null when it holds none. */
    private static int[] parseVersion(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        Matcher m = VERSION.matcher(text);
        // find, not matches, so a prefix such as "EmotionUI_" before the number is skipped.
        if (!m.find()) {
            return null;
        }
        return new int[] {Integer.parseInt(m.group(1)), m.group(2) == null ? 0 : Integer.parseInt(m.group(2))};
    }
}
