package com.normevik.elink.activity.device;

/**
 * Adding a lock: the same step as any device (extras deviceType, device_name, deviceMac).
 */
public class AddDeviceNextLockActivity extends AddDeviceNextActivity {
}
