/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.config;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BleConfig {
    /**
     * The AiLink module's service and characteristics.
     */
    public static final UUID UUID_SERVER_AILINK = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_WRITE_AILINK = UUID.fromString("0000FFE1-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_NOTIFY_AILINK = UUID.fromString("0000FFE2-0000-1000-8000-00805F9B34FB");
    public static final UUID UUID_WRITE_NOTIFY_AILINK = UUID.fromString("0000FFE3-0000-1000-8000-00805F9B34FB");

    private static final Map<String, Boolean> HANDSHAKE = new HashMap<>();

    /**
     * Whether the library shakes hands with the device at this MAC after connecting (default
     * true; modules that do not answer the handshake turn it off).
     */
    public static void setHandshakeStatus(String mac, boolean status) {
        HANDSHAKE.put(mac.toUpperCase(), status);
    }

    public static boolean isHandshakeStatus(String mac) {
        Boolean status = HANDSHAKE.get(mac.toUpperCase());
        return status == null || status;
    }
}
