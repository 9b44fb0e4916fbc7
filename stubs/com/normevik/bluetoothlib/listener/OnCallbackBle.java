/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.BleValueBean;

public interface OnCallbackBle extends OnCallback {
    default void onStartScan() {
    }

    default void onScanning(BleValueBean data) {
    }

    default void onScanTimeOut() {
    }

    default void onScanErr(int err, long time) {
    }

    default void onConnecting(String mac) {
    }

    default void onConnectionSuccess(String mac) {
    }
}
