/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

public interface OnWifiInfoListener {
    default void onWifiListName(int no, String wifiName) {
    }

    default void onWifiListInfo(int no, String mac, int rssi, int type, int channel) {
    }

    default void onWifiScanFinish(int state) {
    }

    default void onScanWiFiStatus(int status) {
    }

    default void onSetWifiNameOrPawOrConnectCallback(int cmdType, int status) {
    }

    default void getSN(long sn) {
    }

    default void onConnectedWifiName(String name) {
    }
}
