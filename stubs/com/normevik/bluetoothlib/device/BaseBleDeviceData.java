/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.device;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.listener.OnBleDeviceDataListener;

/**
 * Base of a device's protocol class: it receives the device's frames (A7 payloads in
 * onNotifyData, A6 payloads in onNotifyDataA6) and sends through the device.
 */
public abstract class BaseBleDeviceData implements OnBleDeviceDataListener {
    private final BleDevice mDevice;

    public BaseBleDeviceData(BleDevice bleDevice) {
        mDevice = bleDevice;
        bleDevice.setOnBleDeviceDataListener(this);
    }

    public void sendData(SendDataBean sendDataBean) {
        mDevice.sendData(sendDataBean);
    }

    /**
     * Writes the bytes as they are to the AiLink write characteristic.
     */
    public void sendData(byte[] hex) {
        sendData(new SendDataBean(hex, BleConfig.UUID_WRITE_AILINK, 1, BleConfig.UUID_SERVER_AILINK));
    }

    public void sendDataNow(SendDataBean sendDataBean) {
        mDevice.sendDataNow(sendDataBean);
    }

    @Override
    public void onNotifyData(String uuid, byte[] hex, int type) {
    }

    @Override
    public void onNotifyDataA6(String uuid, byte[] hex) {
    }

    @Override
    public void onHandshake(boolean status) {
    }
}
