/*
 * Converts lock time values and text to epoch milliseconds and formats milliseconds for display,
 * using the default time zone. Each parsing method falls back to the current time when the text
 * fails to parse, so callers get a plausible value and never a ParseException.
 */
package com.normevik.modulelock.utils;

import com.normevik.modulebase.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class LockTimeUtils {
    /**
     * Each entry is zero-padded to two digits and the entries are concatenated, so the list must
     * be ordered year, month, day, hour, minute, second with a four-digit year; entries of 10 or
     * more are appended unchanged.
     */
    public static long getTime(List<Integer> list) {
        long time = System.currentTimeMillis();
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < list.size(); i++) {
                Integer integer = list.get(i);
                if (integer < 10) {
                    stringBuilder.append("0");
                }
                stringBuilder.append(integer);

            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
            time = format.parse(stringBuilder.toString()).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Expects twelve digits in yyyyMMddHHmm order.
     */
    public static long getTimeNoSec(String time) {
        long toTime = System.currentTimeMillis();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
            toTime = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return toTime;
    }

    /**
     * Unparsable text becomes the current time, so the result is then 1.
     */
    public static int getOverDay(String time) {
        long toTime = System.currentTimeMillis();
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            toTime = format.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getOverDay(toTime);

    }

    /**
     * Whole elapsed days, truncated toward zero, plus one: 36 hours ago gives 2, a time 12 hours
     * ahead gives 1, and 36 hours ahead gives 0.
     */
    public static int getOverDay(long toTime) {
        long time = System.currentTimeMillis();
        long day = time - toTime;
        return (int) (day / (24 * 60 * 60 * 1000)) + 1;

    }


    public static String getDayTime(long time) {
        return TimeUtils.getTimeDayAll(time);
    }

    public static String getTimeMin(long time){
        return TimeUtils.getTimeMin(time,":");

    }

    public static String getTimeAllNoSec(long toTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return format.format(toTime);

    }
    public static long currentTimeMin(){
        // Drops seconds and milliseconds: 90,500 ms becomes 1 minute, which gives 60,000 ms.
        return System.currentTimeMillis()/1000/60*60*1000;
    }

    /**
     * 获取当前时间+一个多少分钟来的时间
     * @param minute
     * @return
     */
    public static long getFutureTime(int minute){
        // minute * 60L * 1000 is long arithmetic, so large minute counts stay exact before the
        // addition.
        return minute * 60L * 1000 + currentTimeMin();
    }

    /**
     * A time of 0 means no expiry and gives false; otherwise true once the current time is past
     * it.
     */
    public static boolean getTimeIsFail(long time) {
        long currentTimeMillis = System.currentTimeMillis();
        if (time == 0) {
            return false;
        }
        return currentTimeMillis > time;
    }

    /**
     * Gives "start~end" with both ends formatted the same way.
     */
    public static String getRangeTime(long s, long e) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        return format.format(s) + "~" +format.format(e);
    }

    public static String getRangeTimeNoYear(long s, long e) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.US);
        return format.format(s) + "~" +format.format(e);
    }
}
