package com.normevik.modulebase.WiFiBaseInfo;

/**
 * Progress of handing Wi-Fi settings to a device over Bluetooth.
 */
public interface WiFiConfigListener {

    /**
     * @param result the device's connect result, -1 when the report carries none
     */
    void onBleConnectStatus(int status, int result);

    /**
     * The device's answer to a Wi-Fi name, password or connect command.
     */
    void onConfigState(int cmdType, int status);

    /**
     * The device id (serial number) the device reports once it is online.
     */
    void onDid(long did);

    /**
     * The name of the Wi-Fi the device is connected to.
     */
    void onWiFiName(String name);
}
