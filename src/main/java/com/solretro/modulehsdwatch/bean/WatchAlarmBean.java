/*
 * Holds one alarm as the alarm screens pass it between activities. It is Serializable so it can
 * travel as an intent extra, and it has plain getters and setters with no checks. minuteAll holds
 * the time as minutes since midnight, and seven flags hold the repeat days. Title and hint are
 * stored display text that the setters do not derive from the time or the days.
 */
package com.solretro.modulehsdwatch.bean;

import java.io.Serializable;

/**
 * An alarm as the alarm screens show and edit it: id, time in minutes of the day, on/off, repeat
 * days, and its title and hint.
 */
public class WatchAlarmBean implements Serializable {
    /**
     * Nothing here keeps alarm ids unique.
     */
    private int alarmId;
    /**
     * Minutes since midnight; 7:30 is stored as 450, and the edit screen reads hour = minuteAll /
     * 60 and minute = minuteAll % 60.
     */
    private int minuteAll;
    /**
     * true when the alarm is on. The adapter's switch shows this value, and the home screen marks
     * false ones as off.
     */
    private boolean status;
    /**
     * One flag per repeat day; the edit screen maps them, Monday first, to its seven check boxes.
     */
    private boolean monday, tuesday, wednesday, thursday, friday, saturday, sunday;
    /**
     * Set by whoever builds the bean. Changing minuteAll or the days leaves the title and hint
     * unchanged.
     */
    private String title;
    private String hint;

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getMinuteAll() {
        return minuteAll;
    }

    public void setMinuteAll(int minuteAll) {
        this.minuteAll = minuteAll;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isMonday() {
        return monday;
    }

    public void setMonday(boolean monday) {
        this.monday = monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public void setTuesday(boolean tuesday) {
        this.tuesday = tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public void setWednesday(boolean wednesday) {
        this.wednesday = wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public void setThursday(boolean thursday) {
        this.thursday = thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public void setFriday(boolean friday) {
        this.friday = friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public void setSaturday(boolean saturday) {
        this.saturday = saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public void setSunday(boolean sunday) {
        this.sunday = sunday;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }
}
