/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.utils;

import java.math.BigDecimal;

public class BleDensityUtil {
    private static final BleDensityUtil INSTANCE = new BleDensityUtil();

    public static BleDensityUtil getInstance() {
        return INSTANCE;
    }

    /**
     * A device's integer reading with its decimal count as text: (1234, 1) gives "123.4".
     */
    public String holdDecimals(int value, int decimal) {
        return BigDecimal.valueOf(value, decimal).toPlainString();
    }
}
