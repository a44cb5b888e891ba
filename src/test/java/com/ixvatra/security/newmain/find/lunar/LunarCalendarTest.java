package com.ixvatra.security.newmain.find.lunar;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

public class LunarCalendarTest {

    /**
     * Months here are 1-based and GregorianCalendar's are 0-based. For example, lunar(2024, 2, 10)
     * builds 10 February 2024.
     */
    private static String lunar(int year, int month, int day) {
        return new LunarCalendar(new GregorianCalendar(year, month - 1, day)).getLunarText();
    }

    @Test
    public void knownDatesAcrossNewYearAndLeapMonths() {
        assertEquals("正月初一", lunar(2024, 2, 10));
        assertEquals("腊月三十", lunar(2024, 2, 9));
        // 2023 has a leap second month, 2025 a leap sixth month.
        assertEquals("二月三十", lunar(2023, 3, 21));
        assertEquals("闰二月初一", lunar(2023, 3, 22));
        assertEquals("三月初一", lunar(2023, 4, 20));
        assertEquals("闰六月初一", lunar(2025, 7, 25));
        assertEquals("七月初一", lunar(2025, 8, 23));
        assertEquals("八月十五", lunar(2025, 10, 6));
        // Calendar.JANUARY + 1 is 1, so this is 1 January 1899. For that date the text is empty.
        assertEquals("", lunar(1899, Calendar.JANUARY + 1, 1));
    }
}
