/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.device;

/**
 * Payloads of the BLE module's own commands (sent in SendBleBean). The module answers with an A6
 * frame whose first payload byte is the same command; BleDevice reads those answers.
 */
public class BleSendCmdUtil {
    public static final int HANDSHAKE = 0x20;
    public static final int BLE_VERSION = 0x0E;
    public static final int BLE_VERSION_46 = 0x46;
    public static final int MCU_BATTERY = 0x28;
    public static final int SUPPORT_UNIT = 0x3A;
    public static final int CONNECT_STATUS = 0x26;
    public static final int SYS_TIME = 0x45;
    public static final int WIFI_SCAN = 0x80;
    public static final int WIFI_INFO = 0x81;
    public static final int WIFI_NAME = 0x82;
    public static final int WIFI_SCAN_FINISH = 0x83;
    public static final int WIFI_SET_MAC = 0x84;
    public static final int WIFI_SET_PWD = 0x86;
    public static final int WIFI_CONNECT = 0x88;
    public static final int DEVICE_SN = 0x93;
    public static final int WIFI_CONNECTED_NAME = 0x94;

    private static final BleSendCmdUtil INSTANCE = new BleSendCmdUtil();

    public static BleSendCmdUtil getInstance() {
        return INSTANCE;
    }

    public byte[] getBleVersion() {
        return new byte[]{BLE_VERSION};
    }

    public byte[] getBleVersion46() {
        return new byte[]{BLE_VERSION_46};
    }

    public byte[] getMcuBatteryStatus() {
        return new byte[]{MCU_BATTERY};
    }
}
