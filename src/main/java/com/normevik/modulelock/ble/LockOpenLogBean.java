/*
 * Immutable record of one unlock event reported by the lock: the constructor sets every field and
 * there are no setters, only getters.
 */
package com.normevik.modulelock.ble;

/**
 * 门锁上报的一条开锁记录
 */
public class LockOpenLogBean {
    /**
     * 1 开锁, 2 开锁失败 (见 LockLogUtils.getLockLogType)
     */
    private int logType;
    /**
     * 开锁方式 0密码,1指纹,2IC卡,3遥控器,-1手机
     */
    private int keyType;
    private int userId;
    /**
     * 毫秒
     */
    private long time;

    /**
     * Values are stored as given, with no range check on type or time.
     */
    public LockOpenLogBean(int logType, int keyType, int userId, long time) {
        this.logType = logType;
        this.keyType = keyType;
        this.userId = userId;
        this.time = time;
    }

    public int getLogType() {
        return logType;
    }

    public int getKeyType() {
        return keyType;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }
}
