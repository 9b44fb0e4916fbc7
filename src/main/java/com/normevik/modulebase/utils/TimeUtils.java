/*
 * Formats millisecond stamps as strings and computes ages, day starts and week ranges, all in the
 * device's default time zone through Calendar and SimpleDateFormat. Each call builds its own
 * SimpleDateFormat, so no formatter is shared between threads. Locale.US fixes the digits and
 * calendar of every pattern.
 */
package com.normevik.modulebase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers: formatting of millisecond stamps in the device's time zone, ages from a
 * "yyyy-MM-dd" birthday, day starts and week ranges.
 */
public class TimeUtils {

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /**
     * Whole years from the birthday ("yyyy-MM-dd") to today.
     */
    public static int getAge(String birthday) throws Exception {
        return getAgeAll(birthday, System.currentTimeMillis())[0];
    }

    /**
     * Age at the given time as {years, months} (months 0-11).
     */
    public static int[] getAgeAll(String birthday, long time) throws ParseException {
        // Throws ParseException for text that doesn't match the pattern; parsing is lenient, so an
        // out-of-range month such as 13 rolls into the next year instead of failing.
        Date birth = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(birthday);
        Calendar b = Calendar.getInstance();
        b.setTime(birth);
        Calendar n = Calendar.getInstance();
        n.setTimeInMillis(time);
        // A birthday after the reference time is rejected instead of giving a negative age; the
        // message carries the reference day.
        if (n.before(b)) {
            throw new IllegalArgumentException("birthday after " + format("yyyy-MM-dd", time));
        }
        // Counts calendar months between the two dates, then takes one off if the day of the month
        // hasn't come yet. For example, born on the 20th of May and measured on the 10th of May 24
        // years later gives 24*12 + 0 = 288, minus 1 = 287, so the result is {23, 11}.
        int months = (n.get(Calendar.YEAR) - b.get(Calendar.YEAR)) * 12 + n.get(Calendar.MONTH) - b.get(Calendar.MONTH);
        if (n.get(Calendar.DAY_OF_MONTH) < b.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // months is never negative here, because the check above excludes a birthday after the
        // reference time.
        return new int[]{months / 12, months % 12};
    }

    public static String getTimeSecondAll(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getTimeMinuteAll(long time) {
        return getTimeMinuteAll(time, "-");
    }

    public static String getTimeMinuteAll(long time, String separator) {
        return format("yyyy" + separator + "MM" + separator + "dd HH:mm", time);
    }

    public static String getTimeHourAll(long time) {
        return format("yyyy-MM-dd HH", time);
    }

    public static String getTimeDayAll(long time) {
        return getTimeDayAll(time, "-");
    }

    public static String getTimeDayAll(long time, String separator) {
        return format("yyyy" + separator + "MM" + separator + "dd", time);
    }

    public static String getTimeDay(long time) {
        return getTimeDay(time, "-");
    }

    public static String getTimeDay(long time, String separator) {
        return format("MM" + separator + "dd", time);
    }

    public static String getTimeMD1(long time) {
        return format("MM-dd", time);
    }

    public static String getTimeMD3(long time) {
        return format("MM/dd", time);
    }

    public static String TimeYM(long time) {
        return format("yyyy/MM", time);
    }

    public static String longtoYM(long time) {
        return format("yyyy-MM", time);
    }

    /**
     * "HH:mm:ss".
     */
    public static String longToTime(long time) {
        return format("HH:mm:ss", time);
    }

    public static String getTimeMin(long time, String separator) {
        return format("HH" + separator + "mm", time);
    }

    /**
     * The stamp of 00:00 of the day of the given stamp.
     */
    public static long getZeroStamp(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        // The day start depends on the default zone, so the same stamp can give a different
        // midnight on a device set to another zone.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * The stamp of a date and time; month is 1-12.
     */
    public static long getTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months are 0-based, hence month - 1; clear() first resets the milliseconds,
        // which getInstance() would otherwise carry over from the current time.
        c.set(year, month - 1, day, hour, minute, second);
        return c.getTimeInMillis();
    }

    public static int getCurYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The year ("yyyy") of the date the given number of years ago.
     */
    public static String getStartTime(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return format("yyyy", c.getTimeInMillis());
    }

    /**
     * The date ("yyyy-MM-dd") the given number of years ago.
     */
    public static String getBabyStartTime(int years) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, -years);
        return format("yyyy-MM-dd", c.getTimeInMillis());
    }

    /**
     * The week (Monday to Sunday) of the stamp: "yyyy MM/dd-MM/dd".
     */
    public static String getCurrentHowWeek(long time) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(getZeroStamp(time));
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, and (d + 5) % 7 maps Monday to 0 and
        // Sunday to 6, e.g. Wednesday (4) goes back 2 days to Monday. The setFirstDayOfWeek call
        // doesn't change this arithmetic.
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, -offset);
        long monday = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 6);
        // The year comes from the Monday, so a week that crosses New Year shows the earlier year.
        return format("yyyy", monday) + " " + format("MM/dd", monday) + "-" + format("MM/dd", c.getTimeInMillis());
    }
}
