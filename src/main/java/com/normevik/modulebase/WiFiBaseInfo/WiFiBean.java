package com.normevik.modulebase.WiFiBaseInfo;

/**
 * One Wi-Fi network a device found: its index in the device's list, name, MAC, signal (dBm) and
 * encryption type (0 open).
 */
public class WiFiBean {
    private int no;
    private String wifiName;
    private String mac;
    private int db;
    private int type;

    public int getNo() {
        return no;
    }

    public WiFiBean setNo(int no) {
        this.no = no;
        return this;
    }

    public String getWifiName() {
        return wifiName;
    }

    public WiFiBean setWifiName(String wifiName) {
        this.wifiName = wifiName;
        return this;
    }

    public String getMac() {
        return mac;
    }

    public WiFiBean setMac(String mac) {
        this.mac = mac;
        return this;
    }

    public int getDb() {
        return db;
    }

    public WiFiBean setDb(int db) {
        this.db = db;
        return this;
    }

    public int getType() {
        return type;
    }

    public WiFiBean setType(int type) {
        this.type = type;
        return this;
    }
}
