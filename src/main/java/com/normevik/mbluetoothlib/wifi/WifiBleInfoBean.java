/*
 * Holds one scanned network. Equality and hashing use only ssid and mac, so two beans for the same
 * network with different signal or type are equal; e.g. a HashSet keeps only one of them.
 */
package com.normevik.mbluetoothlib.wifi;

import java.util.Objects;

/**
 * 设备扫描到的一个 WiFi
 */
public class WifiBleInfoBean {
    private String ssid;
    private String mac;
    /**
     * 加密类型 0 开放，1 WEP，2 WPA_PSK，3 WPA2_PSK，4 WPA_WPA_2_PSK，5 WPA2_ENTERPRISE
     */
    private int type;
    /**
     * 信号强度
     */
    private int db;

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDb() {
        return db;
    }

    public void setDb(int db) {
        this.db = db;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof WifiBleInfoBean)) {
            return false;
        }
        WifiBleInfoBean other = (WifiBleInfoBean) o;
        // Objects.equals lets either field be null; two null ssids match.
        return Objects.equals(ssid, other.ssid) && Objects.equals(mac, other.mac);
    }

    /**
     * Uses the same fields as equals, so equal beans hash alike.
     */
    @Override
    public int hashCode() {
        return Objects.hash(ssid, mac);
    }
}
