/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A scan filter for modules that do not advertise the AiLink format: a device advertising one of
 * these service UUIDs, or manufacturer data starting with one of these prefixes, is reported with
 * this CID/VID/PID.
 */
public class BleScanAddAilinkBean {
    private UUID[] mDeviceServiceUUID = new UUID[0];
    private final List<byte[]> mDeviceBroadcast = new ArrayList<>();
    private int mCid;
    private int mVid;
    private int mPid;

    public void setDeviceServiceUUID(UUID[] uuids) {
        mDeviceServiceUUID = uuids;
    }

    public void addDeviceBroadcast(byte[] prefix) {
        mDeviceBroadcast.add(prefix);
    }

    public void setCid(int cid) {
        mCid = cid;
    }

    public void setVid(int vid) {
        mVid = vid;
    }

    public void setPid(int pid) {
        mPid = pid;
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

    public boolean matches(UUID service, byte[] manufacturerData) {
        if (Arrays.asList(mDeviceServiceUUID).contains(service)) {
            return true;
        }
        for (byte[] prefix : mDeviceBroadcast) {
            if (manufacturerData != null && manufacturerData.length >= prefix.length
                    && Arrays.equals(prefix, Arrays.copyOf(manufacturerData, prefix.length))) {
                return true;
            }
        }
        return false;
    }
}
