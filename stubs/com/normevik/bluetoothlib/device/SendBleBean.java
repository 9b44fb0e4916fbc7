/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.device;

import com.normevik.bluetoothlib.config.BleConfig;

/**
 * A command for the BLE module: A6, length, payload, checksum, 6A.
 */
public class SendBleBean extends SendDataBean {

    public SendBleBean() {
        super(BleConfig.UUID_WRITE_AILINK, 1, BleConfig.UUID_SERVER_AILINK);
    }

    public SendBleBean(byte[] payload) {
        this();
        setHex(payload);
    }

    @Override
    public void setHex(byte[] payload) {
        byte[] body = new byte[payload.length + 1];
        body[0] = (byte) payload.length;
        System.arraycopy(payload, 0, body, 1, payload.length);
        super.setHex(frame(0xA6, body, 0x6A));
    }
}
