package com.normevik.elink;

import com.normevik.modulebase.utils.DeviceTypeUtils;

/**
 * Which advertised device types the nearby-device radar shows: those the app has a name and a
 * picture for (a broadcast module arrives with its cid shifted past 0xffff).
 */
public class DeviceGroupUtils {

    public boolean isShowScanDevice(int cid) {
        return DeviceTypeUtils.getDeviceImage(cid) > 0;
    }
}
