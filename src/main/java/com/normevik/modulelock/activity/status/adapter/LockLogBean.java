/*
 * Row for the log list. For date rows LockMainActivity leaves name and hint empty and puts the day
 * in time.
 */
package com.normevik.modulelock.activity.status.adapter;

/**
 * 开锁记录列表的一行: 日期行 (LockLogAdapter.DATE) 或记录行 (LockLogAdapter.DATA)
 */
public class LockLogBean {
    private int type;
    private String name;
    private String time;
    private String hint;

    public LockLogBean(int type, String name, String time, String hint) {
        this.type = type;
        this.name = name;
        this.time = time;
        this.hint = hint;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getHint() {
        return hint;
    }
}
