package com.alterel.hpsharelib.base.util.misc;

import android.content.Context;
import android.text.format.Formatter;

import java.util.Locale;

/**
 * Sizes in bytes, written for people: in the largest unit (base 1024) that keeps the number
 * at or above 1, e.g. "356MB" or "1.2GB".
 */
public class SizeUtil {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};
    /**
     * A float, 1,048,576 bytes: 536,870,912 bytes is 512 MB.
     */
    private static final float MB = 1024f * 1024f;

    /** Index into UNITS of the unit the size is shown in. */
    private static int unitIndex(long size) {
        int index = 0;
        double value = size;
        // Stops at TB, so 2048 TB stays "2048TB". Zero and negative sizes stay in B. Example:
        // 1,500,000,000 bytes divides three times, to 1.397 GB.
        while (value >= 1024 && index < UNITS.length - 1) {
            value /= 1024;
            index++;
        }
        return index;
    }

    private static double inUnit(long size, int index) {
        return size / Math.pow(1024, index);
    }

    /** The size in MB. */
    public static float formatSizeMB(long size) {
        return size / MB;
    }

    /** Two decimals, e.g. "356.48MB". */
    public static String formatSize2(long size) {
        int index = unitIndex(size);
        return String.format(Locale.US, "%.2f%s", inUnit(size, index), UNITS[index]);
    }

    /** Three significant digits, e.g. "1.23GB", "45.6MB", "356MB". */
    public static String formatSize_3(long size) {
        int index = unitIndex(size);
        double value = inUnit(size, index);
        // Decimals by size: 1.397 → "1.40", 45.63 → "45.6", 356.4 → "356".
        String pattern = value >= 100 ? "%.0f%s" : (value >= 10 ? "%.1f%s" : "%.2f%s");
        return String.format(Locale.US, pattern, value, UNITS[index]);
    }

    /** Whole numbers up to MB, one decimal from GB up, e.g. "356MB", "1.2GB". */
    public static String formatSizeForJunkHeader(long size) {
        int index = unitIndex(size);
        // Index 3 and up is GB and TB.
        String pattern = index >= 3 ? "%.1f%s" : "%.0f%s";
        return String.format(Locale.US, pattern, inUnit(size, index), UNITS[index]);
    }

    /** One decimal, e.g. "1.5GB". */
    public static String _formatSizeDecimalPartOnly(long size) {
        int index = unitIndex(size);
        return String.format(Locale.US, "%.1f%s", inUnit(size, index), UNITS[index]);
    }

    /** Whole MB, e.g. "512MB". */
    public static String formatSize2MBForInt(long size) {
        // Math.round on a float gives an int, rounded half up.
        return Math.round(size / MB) + UNITS[2];
    }

    /** In the device's format, never smaller than 1 KB unless it is 0. */
    public static String formatSizeLimitMinmum(Context context, long size) {
        // 1 to 1023 bytes show as 1 KB; 0 and negative sizes go through as they are.
        return Formatter.formatShortFileSize(context, size > 0 && size < 1024 ? 1024 : size);
    }

    /** The size in its unit as in formatSizeForJunkHeader, number and unit apart: 356 and "MB". */
    public static com.alterel.base.util.misc.SizeModel formatSizeSplitUnit(long size) {
        int index = unitIndex(size);
        double value = inUnit(size, index);
        com.alterel.base.util.misc.SizeModel model = new com.alterel.base.util.misc.SizeModel();
        // Truncated: 1.47 GB gives size 1 while sizeStr is "1.5".
        model.size = (long) value;
        model.sizeStr = String.format(Locale.US, index >= 3 ? "%.1f" : "%.0f", value);
        model.unitStr = UNITS[index];
        return model;
    }
}
