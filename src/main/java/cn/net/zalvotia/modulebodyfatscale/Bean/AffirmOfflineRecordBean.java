/*
 * Plain holder for one offline record offered for claiming, filled through its setters. The record
 * id is boxed and can be null. Weight and unit are kept as text, so no conversion happens here.
 */
package cn.net.zalvotia.modulebodyfatscale.Bean;

import com.normevik.greendaolib.bean.User;

/**
 * A server offline record shown for the member to claim: the record id, weight, unit, member name, time, avatar and member.
 */
public class AffirmOfflineRecordBean {
    /**
     * Boxed Long, so an unset id reads as null rather than 0.
     */
    private Long bodyid;
    /**
     * Weight as display text; its unit text sits in weightUnit.
     */
    private String weight;
    private String weightUnit;
    private String name;
    private long time;
    private String icon;
    /**
     * The local member object linked to this record, when one has been set.
     */
    private User user;

    public Long getBodyid() {
        return bodyid;
    }

    public void setBodyid(Long bodyid) {
        this.bodyid = bodyid;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
