/*
 * Plain data holder for one device in a room, nested in RoomDataBean's device list. Every field is
 * boxed or a string, so a value absent from a response stays null instead of becoming 0.
 */
package com.normevik.httplib.app.bean;

/**
 * 房间里的设备
 */
public class HttpDeviceBean {

    /**
     * deviceId and roomId correspond to the parameters DeviceHttpUtils sends when updating or
     * deleting this device.
     */
    private Long deviceId;
    private Long roomId;
    private String deviceName;
    /**
     * mac, type, vid and pid are the same values DeviceHttpUtils.getDeviceIsBind accepts when
     * checking whether a device is bound.
     */
    private String mac;
    private Integer type;
    private Integer vid;
    private Integer pid;
    /**
     * supportUnit, deviceUnit, deviceConf and version are opaque strings here; DeviceHttpUtils
     * writes each one through its own update method.
     */
    private String supportUnit;
    private String deviceUnit;
    private String deviceConf;
    private String version;
    /**
     * Creation time is kept as text; this class does no date parsing.
     */
    private String createTime;

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public String getSupportUnit() {
        return supportUnit;
    }

    public void setSupportUnit(String supportUnit) {
        this.supportUnit = supportUnit;
    }

    public String getDeviceUnit() {
        return deviceUnit;
    }

    public void setDeviceUnit(String deviceUnit) {
        this.deviceUnit = deviceUnit;
    }

    public String getDeviceConf() {
        return deviceConf;
    }

    public void setDeviceConf(String deviceConf) {
        this.deviceConf = deviceConf;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
