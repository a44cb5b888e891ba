package com.ixvatra.security.newmain.find.lunar;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * The Chinese lunar date of a day, from a table of the lunar years 1900 to 2100 (lunar 1900-01-01
 * was 1900-01-31). Each year's entry: bits 4-15 tell months 1 to 12 (bit 15 month 1) with 30
 * days (else 29), bits 0-3 the leap month (0 none), bit 16 a leap month of 30 days.
 */
public class LunarCalendar {
    private static final int FIRST_YEAR = 1900;
    private static final int[] YEARS = {
            0x04bd8, 0x04ae0, 0x0a570, 0x054d5, 0x0d260, 0x0d950, 0x16554, 0x056a0, 0x09ad0, 0x055d2,
            0x04ae0, 0x0a5b6, 0x0a4d0, 0x0d250, 0x1d255, 0x0b540, 0x0d6a0, 0x18da3, 0x095b0, 0x14977,
            0x04970, 0x0a4b0, 0x1b0b6, 0x06a50, 0x06d40, 0x1ab54, 0x02b60, 0x09570, 0x052f2, 0x04970,
            0x06566, 0x0d4a0, 0x0ea50, 0x16a95, 0x05ad0, 0x02b60, 0x186e3, 0x092e0, 0x1c8d7, 0x0c950,
            0x0d4a0, 0x1d8a6, 0x0b550, 0x056a0, 0x1a5b4, 0x025d0, 0x092d0, 0x0d2b2, 0x0a950, 0x0b557,
            0x06ca0, 0x0b550, 0x15355, 0x04db0, 0x025b0, 0x18573, 0x052b0, 0x0a9a8, 0x0e950, 0x06aa0,
            0x0aea6, 0x0ab50, 0x04b60, 0x0aae4, 0x0a570, 0x05260, 0x0f263, 0x0d950, 0x05b57, 0x056a0,
            0x096d0, 0x04dd5, 0x04ad0, 0x0a4d0, 0x0d4d4, 0x0d250, 0x0d558, 0x0b540, 0x0b6a0, 0x195a6,
            0x095b0, 0x049b0, 0x0a974, 0x0a4b0, 0x0b27a, 0x06a50, 0x06d40, 0x1ad47, 0x0ab60, 0x09570,
            0x04af5, 0x04970, 0x064b0, 0x074a3, 0x0ea50, 0x06b58, 0x05ac0, 0x0ab60, 0x096e5, 0x092e0,
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0bca4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x05270, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4f0, 0x05260, 0x0ea65, 0x0d520,
            0x0daa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x092d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    private int month;
    private int day;
    private boolean leap;

    public LunarCalendar(Calendar calendar) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(FIRST_YEAR, Calendar.JANUARY, 31);
        long base = utc.getTimeInMillis();
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        long offset = (utc.getTimeInMillis() - base) / 86400000L;
        int year = 0;
        while (year < YEARS.length && offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        if (offset < 0 || year == YEARS.length) {
            return;
        }
        int leapMonth = YEARS[year] & 0xf;
        month = 1;
        while (true) {
            int days = leap ? leapDays(year) : monthDays(year, month);
            if (offset < days) {
                break;
            }
            offset -= days;
            if (!leap && month == leapMonth) {
                leap = true;
            } else {
                leap = false;
                month++;
            }
        }
        day = (int) offset + 1;
    }

    private static int monthDays(int year, int month) {
        return (YEARS[year] & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int leapDays(int year) {
        if ((YEARS[year] & 0xf) == 0) {
            return 0;
        }
        return (YEARS[year] & 0x10000) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        int days = leapDays(year);
        for (int month = 1; month <= 12; month++) {
            days += monthDays(year, month);
        }
        return days;
    }

    /** E.g. "正月初一", "闰四月十五", "腊月廿八"; empty outside the table's years. */
    public String getLunarText() {
        if (day == 0) {
            return "";
        }
        String dayText;
        if (day <= 10) {
            dayText = "初" + DIGITS[day - 1];
        } else if (day < 20) {
            dayText = "十" + DIGITS[day - 11];
        } else if (day == 20) {
            dayText = "二十";
        } else if (day < 30) {
            dayText = "廿" + DIGITS[day - 21];
        } else {
            dayText = "三十";
        }
        return (leap ? "闰" : "") + MONTHS[month - 1] + "月" + dayText;
    }
}
