/*
 * Holds one blood pressure record as read from the server; there are only getters, so values come
 * from deserialising the reply.
 */
package com.normevik.httplib.device.sphy.bean;

/**
 * 服务器上的一条血压记录
 */
public class SphyBean {

    /**
     * Record id, sent back as bpId by updateMedicineFeel.
     */
    private Long bpId;
    private Long appUserId;
    private Long subUserId;
    private Long deviceId;
    /**
     * sys and dia are strings, as postAddSphy sends them, while pul is an integer.
     */
    private String sys;
    private String dia;
    private Integer pul;
    private Integer point;
    private Integer unit;
    private Integer medicine;
    private Integer feel;
    /**
     * The value compared against the createTime filter of the list and claim queries.
     */
    private Long createTime;

    public Long getBpId() {
        return bpId;
    }

    public Long getAppUserId() {
        return appUserId;
    }

    public Long getSubUserId() {
        return subUserId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public String getSys() {
        return sys;
    }

    public String getDia() {
        return dia;
    }

    public Integer getPul() {
        return pul;
    }

    public Integer getPoint() {
        return point;
    }

    public Integer getUnit() {
        return unit;
    }

    public Integer getMedicine() {
        return medicine;
    }

    public Integer getFeel() {
        return feel;
    }

    public Long getCreateTime() {
        return createTime;
    }
}
