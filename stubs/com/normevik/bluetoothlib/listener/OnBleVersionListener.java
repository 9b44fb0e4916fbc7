/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.SupportUnitBean;

import java.util.List;

public interface OnBleVersionListener {
    default void onBmVersion(String version) {
    }

    default void onBmVersion46(String version) {
    }

    default void onSupportUnit(List<SupportUnitBean> list) {
    }
}
