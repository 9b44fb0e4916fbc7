/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

import android.bluetooth.BluetoothGattCharacteristic;

public interface OnCharacteristicListener {
    /**
     * A write reached the device; the characteristic holds the bytes written.
     */
    default void onCharacteristicWriteOK(BluetoothGattCharacteristic characteristic) {
    }
}
