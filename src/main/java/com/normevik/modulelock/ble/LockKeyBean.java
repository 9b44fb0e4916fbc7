/*
 * Holds one lock user (key) as serializable, cloneable data: its type, the lock-assigned user
 * number, password, validity type with start and stop times, and repeat settings. isAddStatus
 * builds on isValidTimeType to decide whether the entry is complete enough to send. clone copies
 * the repeat list, so a copy can be edited without changing the original.
 */
package com.normevik.modulelock.ble;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 门锁上的一个用户(钥匙): 添加时发给锁, 同步时由锁返回
 */
public class LockKeyBean implements Serializable, Cloneable {
    /**
     * 钥匙类型 0密码,1指纹,2IC卡,3遥控器,255临时密码
     */
    private int keyType;
    /**
     * 锁分配的用户编号 (高4位用户类型, 低12位编号)
     */
    private int userId;
    /**
     * 6位密码, 只用于密码类型
     */
    private int password;
    /**
     * 有效期类型 1一天,2七天,3永久,4自定义,5保姆; 0未选择
     */
    private int validTimeType;
    /**
     * Compared with each other only by isAddStatus, and only when the validity type is not 3 or 5.
     */
    private long startTime;
    private long stopTime;
    /**
     * 重复类型 0不重复,1每日,2每周,3每月
     */
    private int repeat;
    /**
     * 重复的日期: 周 1-7, 月 1-31 (32为月末)
     */
    private List<Integer> repeatList = new ArrayList<>();

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPassword() {
        return password;
    }

    public void setPassword(int password) {
        this.password = password;
    }

    public int getValidTimeType() {
        return validTimeType;
    }

    public void setValidTimeType(int validTimeType) {
        this.validTimeType = validTimeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStopTime() {
        return stopTime;
    }

    public void setStopTime(long stopTime) {
        this.stopTime = stopTime;
    }

    public int getRepeat() {
        return repeat;
    }

    public void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public List<Integer> getRepeatList() {
        return repeatList;
    }

    public void setRepeatList(List<Integer> repeatList) {
        // Null becomes a new empty list, so getRepeatList and clone never meet null. Any other
        // list is stored itself, not copied, so later changes by the caller show up here.
        this.repeatList = repeatList == null ? new ArrayList<>() : repeatList;
    }

    /**
     * 是否已选择有效期
     */
    public boolean isValidTimeType() {
        // Only 1 to 5 count as chosen; 0, negatives and anything above 5 give false.
        return validTimeType >= 1 && validTimeType <= 5;
    }

    /**
     * 信息是否齐全可以发给锁: 有效期已选, 有时间段的类型结束时间在开始之后;
     * 保姆类型(5)的时间只是一天中的时刻, 每日时段可跨过午夜(如22:00~06:00), 不比先后
     */
    public boolean isAddStatus() {
        // For example, type 1 with start 1000 and stop 1000 gives false. Type 5 with stop 500 and
        // start 1000 gives true, because the times are not compared for types 3 and 5.
        return isValidTimeType() && (validTimeType == 3 || validTimeType == 5 || stopTime > startTime);
    }

    @Override
    public LockKeyBean clone() {
        try {
            LockKeyBean bean = (LockKeyBean) super.clone();
            // super.clone copies fields shallowly; without a new list, both beans would share one
            // repeat list.
            bean.repeatList = new ArrayList<>(repeatList);
            return bean;
        } catch (CloneNotSupportedException e) {
            // This cannot be reached while the class implements Cloneable, so it is turned into an
            // error instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
