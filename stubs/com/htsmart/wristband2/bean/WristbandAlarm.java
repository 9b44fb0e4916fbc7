/*
 * Stand-in for the HTSmart wristband SDK's alarm bean (com.htsmart.wristband2, a vendor library
 * that is not served). Written from its callers in this tree; only the members they use.
 */
package com.htsmart.wristband2.bean;

import java.util.List;

/**
 * One alarm of the watch: id, time, date, label, repeat days (bit 0 Monday .. bit 6 Sunday) and
 * whether it is on.
 */
public class WristbandAlarm {
    /** The ids a watch holds: 0 to 4. */
    private static final int MAX_ALARMS = 5;

    private int alarmId;
    private int hour;
    private int minute;
    private int year;
    private int month;
    private int day;
    private String label;
    private int repeat;
    private boolean enable;

    /**
     * The repeat bits with the day's bit set or cleared.
     */
    public static int setRepeatEnableIndex(int repeat, int index, boolean enable) {
        return enable ? repeat | (1 << index) : repeat & ~(1 << index);
    }

    public static boolean isRepeatEnableIndex(int repeat, int index) {
        return (repeat & (1 << index)) != 0;
    }

    /**
     * The lowest id none of the alarms holds, or -1 when all are taken.
     */
    public static int findNewAlarmId(List<WristbandAlarm> alarms) {
        for (int id = 0; id < MAX_ALARMS; id++) {
            boolean used = false;
            for (WristbandAlarm alarm : alarms) {
                used |= alarm.getAlarmId() == id;
            }
            if (!used) {
                return id;
            }
        }
        return -1;
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
