/*
 * Weekly picker: repeat type 2 with one checkbox per WEEK entry.
 */
package com.normevik.modulelock.activity.password;

import com.normevik.modulelock.R;

/**
 * 保姆密码: 选择每周重复的日期 (1 周一 … 7 周日)
 */
public class AddLockBabysitterWeekFragment extends AddLockBabysitterDaysFragment {
    private static final int[] WEEK = {R.string.smart_door_lock_weeks_one, R.string.smart_door_lock_weeks_two,
            R.string.smart_door_lock_weeks_three, R.string.smart_door_lock_weeks_four, R.string.smart_door_lock_weeks_five,
            R.string.smart_door_lock_weeks_six, R.string.smart_door_lock_weeks_seven};

    @Override
    protected int getRepeatType() {
        return 2;
    }

    @Override
    protected int getDayCount() {
        return WEEK.length;
    }

    @Override
    protected String getDayText(int day) {
        // day is 1-based, so day 1 reads WEEK[0]; day 0 or above 7 would be out of range.
        return getString(WEEK[day - 1]);
    }
}
