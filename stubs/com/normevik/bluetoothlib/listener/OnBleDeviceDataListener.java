/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

public interface OnBleDeviceDataListener {
    /**
     * Payload of an A7 frame (deciphered), with the CID the frame carries.
     */
    void onNotifyData(String uuid, byte[] hex, int type);

    /**
     * Payload of an A6 frame.
     */
    void onNotifyDataA6(String uuid, byte[] hex);

    void onHandshake(boolean status);
}
