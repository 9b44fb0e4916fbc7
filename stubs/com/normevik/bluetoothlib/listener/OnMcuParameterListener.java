/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

public interface OnMcuParameterListener {
    /**
     * @param time year, month, day, hour, minute, second
     */
    default void onSysTime(int status, int[] time) {
    }

    default void onMcuBatteryStatus(int status, int battery) {
    }
}
