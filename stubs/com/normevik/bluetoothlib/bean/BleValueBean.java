/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.bean;

/**
 * One scan result: the advertiser's name, address, signal and manufacturer data, with the
 * CID/VID/PID read from that data (or given by the scan filter that matched it).
 */
public class BleValueBean {
    private final String mName;
    private final String mMac;
    private final int mRssi;
    private final byte[] mManufacturerData;
    private final int mCid;
    private final int mVid;
    private final int mPid;
    private final boolean mBroadcastModule;

    public BleValueBean(String name, String mac, int rssi, byte[] manufacturerData, int cid, int vid, int pid, boolean broadcastModule) {
        mName = name;
        mMac = mac;
        mRssi = rssi;
        mManufacturerData = manufacturerData;
        mCid = cid;
        mVid = vid;
        mPid = pid;
        mBroadcastModule = broadcastModule;
    }

    public String getName() {
        return mName;
    }

    public String getMac() {
        return mMac;
    }

    /**
     * The radio address; the same as the MAC for these devices.
     */
    public String getAddress() {
        return mMac;
    }

    public int getRssi() {
        return mRssi;
    }

    public byte[] getManufacturerData() {
        return mManufacturerData;
    }

    public int getCid() {
        return mCid;
    }

    public int getVid() {
        return mVid;
    }

    public int getPid() {
        return mPid;
    }

    public boolean isBroadcastModule() {
        return mBroadcastModule;
    }

    /**
     * One device is one result, whatever it advertises this time.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BleValueBean && mMac.equalsIgnoreCase(((BleValueBean) o).mMac);
    }

    @Override
    public int hashCode() {
        return mMac.toUpperCase().hashCode();
    }
}
