/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.utils;

import java.nio.charset.StandardCharsets;

public class BleStrUtils {
    /**
     * Bytes as space-separated hex, e.g. "0A FF 01 ".
     */
    public static String byte2HexStr(byte[] b) {
        if (b == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte value : b) {
            sb.append(String.format("%02x ", value & 0xFF));
        }
        return sb.toString();
    }

    public static String byte2HexStrToUpperCase(byte[] b) {
        return byte2HexStr(b).toUpperCase();
    }

    /**
     * A text as the bytes sent to a device (UTF-8).
     */
    public static byte[] stringToBytes(String str) {
        return str == null ? null : str.getBytes(StandardCharsets.UTF_8);
    }
}
