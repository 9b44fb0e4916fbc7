/*
 * A plain holder for one scanned device, filled and read only through its getters and setters,
 * with no logic of its own. Primitive fields read 0 or false until set, while the String fields
 * and type read null.
 */
package com.normevik.elink.activity.device.bean;

/**
 * One device row of a scan: its name, advertised and real MAC, type (cid), vid, pid, signal,
 * and, when the account already holds it, its device id (add = true).
 */
public class ScanDevicesBean {
    private String deviceName;
    /**
     * ScanDeviceFragment rows show this value, not macReal.
     */
    private String mac;
    private String macReal;
    /**
     * Boxed so it can be null. BindDeviceWayUtil checks for null before comparing the value with
     * 11.
     */
    private Integer type;
    private int pid;
    private int vid;
    /**
     * 0 until set, and nothing in this class derives it.
     */
    private int bleDB;
    /**
     * 0 until set, and it is set independently of add.
     */
    private long deviceId;
    /**
     * false until set; nothing here ties it to deviceId.
     */
    private boolean add;
    private String bigIconUrl;
    private String iconUrl;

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

    public String getMacReal() {
        return macReal;
    }

    public void setMacReal(String macReal) {
        this.macReal = macReal;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getBleDB() {
        return bleDB;
    }

    public void setBleDB(int bleDB) {
        this.bleDB = bleDB;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public String getBigIconUrl() {
        return bigIconUrl;
    }

    public void setBigIconUrl(String bigIconUrl) {
        this.bigIconUrl = bigIconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
