/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

public interface OnBleOtherDataListener {
    /**
     * A notification that is no A6/A7 frame (A5, B7, other services), as received.
     *
     * @param uuid the characteristic it came from
     */
    void onNotifyOtherData(String uuid, byte[] data);
}
