/*
 * Checks the TimeUtils date helpers: age from a yyyy-MM-dd birthday, counted against today or
 * against a given time, an unreadable birthday throwing, and the day start, week range and text
 * formats of one fixed local time.
 */
package com.normevik.modulebase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.normevik.modulebase.utils.TimeUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class TimeUtilsTest {

    /**
     * Gives today moved back by years and then forward by plusDays, as yyyy-MM-dd text in the US
     * locale so the digits don't depend on the default locale; for example, (30, 1) is a birthday
     * one day short of 30 years.
     */
    private static String yearsAgo(int years, int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    @Test
    public void ageCountsOnlyBirthdaysPassed() throws Exception {
        assertEquals(30, TimeUtils.getAge(yearsAgo(30, 0)));
        assertEquals(29, TimeUtils.getAge(yearsAgo(30, 1)));
        assertArrayEquals(new int[]{2, 1}, TimeUtils.getAgeAll("2020-03-15", TimeUtils.getTime(2022, 5, 14, 12, 0, 0)));
    }

    @Test(expected = Exception.class)
    public void unreadableBirthdayThrows() throws Exception {
        TimeUtils.getAge("not a date");
    }

    @Test
    public void dayStartWeekAndFormats() {
        long time = TimeUtils.getTime(2024, 3, 6, 8, 5, 9);
        assertEquals(TimeUtils.getTime(2024, 3, 6, 0, 0, 0), TimeUtils.getZeroStamp(time));
        // The 4th of March 2024 is a Monday, so both Wednesday the 6th and late on Sunday the 10th
        // fall in the same Monday-to-Sunday range.
        assertEquals("2024 03/04-03/10", TimeUtils.getCurrentHowWeek(time));
        assertEquals("2024 03/04-03/10", TimeUtils.getCurrentHowWeek(TimeUtils.getTime(2024, 3, 10, 23, 0, 0)));
        assertEquals("2024/03/06 08:05", TimeUtils.getTimeMinuteAll(time, "/"));
        assertEquals("2024-03-06 08:05:09", TimeUtils.getTimeSecondAll(time));
        assertEquals("08:05:09", TimeUtils.longToTime(time));
    }
}
