/*
 * Holds one row of the record list, either a day header or a cook session, as plain fields with
 * getters and setters. The date row binding shows only dateStr, while the session row binding
 * shows timeStr and maxTempStr. Each kind of row therefore needs only its own strings filled in.
 */
package com.solretro.ailink.modulefoodtemp.model;

/**
 * One row of the record list: a day header (isDate) or one cook session, named by the create time
 * its FoodTempRecord rows share.
 */
public class FoodRecordBean {
    private boolean isDate;
    private long createTime;
    private long endTime;
    private int probeId;
    private int foodType;
    private int foodDegree;
    private String dateStr;
    private String timeStr;
    private String maxTempStr;

    public boolean isDate() {
        return isDate;
    }

    /**
     * Sets the isDate row-kind flag, not a date value.
     */
    public void setDate(boolean date) {
        isDate = date;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getProbeId() {
        return probeId;
    }

    public void setProbeId(int probeId) {
        this.probeId = probeId;
    }

    public int getFoodType() {
        return foodType;
    }

    public void setFoodType(int foodType) {
        this.foodType = foodType;
    }

    public int getFoodDegree() {
        return foodDegree;
    }

    public void setFoodDegree(int foodDegree) {
        this.foodDegree = foodDegree;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public String getMaxTempStr() {
        return maxTempStr;
    }

    public void setMaxTempStr(String maxTempStr) {
        this.maxTempStr = maxTempStr;
    }
}
