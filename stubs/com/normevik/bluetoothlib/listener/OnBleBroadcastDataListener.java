/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.listener;

import com.normevik.bluetoothlib.bean.BleValueBean;

public interface OnBleBroadcastDataListener {
    /**
     * @param data the manufacturer data of a broadcast module's advertisement
     */
    void onBleBroadcastData(BleValueBean bleValueBean, byte[] data);
}
