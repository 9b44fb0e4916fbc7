/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.utils;

import java.util.UUID;

public class UuidUtils {
    public static UUID getUuid(String uuid) {
        return UUID.fromString(uuid);
    }
}
