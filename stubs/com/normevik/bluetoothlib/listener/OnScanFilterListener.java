/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.BleValueBean;

public interface OnScanFilterListener {
    /**
     * @return false drops the result before onScanning
     */
    default boolean onFilter(BleValueBean bleValueBean) {
        return true;
    }

    default void onScanRecord(BleValueBean bleValueBean) {
    }
}
