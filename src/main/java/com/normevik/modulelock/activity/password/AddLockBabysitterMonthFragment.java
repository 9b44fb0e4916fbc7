/*
 * Monthly picker: repeat type 3 with 32 checkboxes, numbered 1–31, and the 32nd labelled as the
 * month's last day.
 */
package com.normevik.modulelock.activity.password;

import com.normevik.modulelock.R;

/**
 * 保姆密码: 选择每月重复的日期 (1-31, 32 为月末)
 */
public class AddLockBabysitterMonthFragment extends AddLockBabysitterDaysFragment {

    @Override
    protected int getRepeatType() {
        return 3;
    }

    @Override
    protected int getDayCount() {
        return 32;
    }

    @Override
    protected String getDayText(int day) {
        return day == 32 ? getString(R.string.smart_door_lock_month_last) : String.valueOf(day);
    }
}
