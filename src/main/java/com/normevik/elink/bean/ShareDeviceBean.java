/*
 * Holds one device row of the share list. The name and MAC address are fixed at construction. Only
 * the shared flag can change, through setShareStatus, so the same object can be flipped in place.
 */
package com.normevik.elink.bean;

/**
 * A device that can be shared: its name, MAC, and whether it is shared.
 */
public class ShareDeviceBean {
    private final String deviceName;
    private final String macAddress;
    private boolean shareStatus;

    public ShareDeviceBean(String deviceName, String macAddress, boolean shareStatus) {
        this.deviceName = deviceName;
        this.macAddress = macAddress;
        this.shareStatus = shareStatus;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public boolean isShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(boolean shareStatus) {
        this.shareStatus = shareStatus;
    }
}
