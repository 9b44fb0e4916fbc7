/*
 * Calendar helpers for the date picker, all in the default time zone: they compare two times by
 * month or by day, list the months of a range, and list the midnights of a month together with its
 * first weekday. Month comparisons use year times 12 plus month as one running index.
 */
package com.solretro.moduleview.dialog.chooseCalendar

import java.util.Calendar

object ElinkDatePickerUtils {

    fun isSameMonth(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH)
    }

    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * True when time1 is in the same month as time2 or a later one.
     */
    fun isTimeGreaterThanOrEqual(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        // Example: January 2024 gives 2024*12+0 = 24288 and December 2023 gives 24287, so the
        // January time counts as later.
        return c1.get(Calendar.YEAR) * 12 + c1.get(Calendar.MONTH) >= c2.get(Calendar.YEAR) * 12 + c2.get(Calendar.MONTH)
    }

    /**
     * One time per month from the month of startTime to the month of endTime, both included.
     */
    fun getMonthsBetween(startTime: Long, endTime: Long): List<Long> {
        val list = mutableListOf<Long>()
        val calendar = Calendar.getInstance().apply { timeInMillis = startTime }
        // The first entry is startTime itself, and later entries are the 1st of each month at
        // startTime's time of day, which setting the day first keeps. Example: a start of 31 Jan
        // and an end of 15 Mar give 31 Jan, 1 Feb and 1 Mar. An end in an earlier month gives an
        // empty list.
        while (isTimeGreaterThanOrEqual(endTime, calendar.timeInMillis)) {
            list.add(calendar.timeInMillis)
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.add(Calendar.MONTH, 1)
        }
        return list
    }

    /**
     * Midnight of every day of the month of timestamp, and the weekday of its first day (Sunday 1).
     */
    fun getDaysInMonthOptimized(calendar: Calendar, timestamp: Long): Pair<List<Long>, Int> {
        // The passed calendar is changed and is left at midnight on the 1st of the following
        // month.
        calendar.timeInMillis = timestamp
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val offset = calendar.get(Calendar.DAY_OF_WEEK)
        val days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val list = ArrayList<Long>(days)
        repeat(days) {
            list.add(calendar.timeInMillis)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        return Pair(list, offset)
    }

    fun listHasTimestamp(list: Array<Long>, timestamp: Long): Boolean {
        return list.any { isSameDay(it, timestamp) }
    }
}
