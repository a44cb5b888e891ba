package com.alterel.hpsharelib.base.util.datetime;

import java.util.Calendar;

/**
 * Dates on the device's clock.
 */
public class DateUtil {

    /** The time (ms) falls on today's date. */
    public static boolean isToday(long time) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        // Year and day of year in the default time zone: 23:59 and 00:01 on the next day are
        // different days.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }
}
