package com.normevik.elink.activity.device;

import android.content.Context;
import android.content.Intent;

import com.normevik.elink.activity.device.bean.ScanDevicesBean;

/**
 * The screen that binds a scanned device to the account: the lock's own binding for a lock
 * (type 11), else the common next step; the caller adds the device extras.
 */
public class BindDeviceWayUtil {

    public static Intent getConnectWay(boolean fromRadar, Context context, ScanDevicesBean bean) {
        Integer type = bean.getType();
        if (type != null && type == 11) {
            return new Intent(context, BindDeviceLockActivity.class);
        }
        return new Intent(context, AddDeviceNextActivity.class);
    }
}
