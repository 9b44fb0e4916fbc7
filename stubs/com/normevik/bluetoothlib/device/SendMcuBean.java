/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.device;

import com.normevik.bluetoothlib.config.BleConfig;

/**
 * Data for the device's MCU: A7, CID(2), length, payload, checksum, 7A. The payload is
 * enciphered when the frame is written, if the device uses A7 encryption.
 */
public class SendMcuBean extends SendDataBean {

    public SendMcuBean() {
        super(BleConfig.UUID_WRITE_AILINK, 1, BleConfig.UUID_SERVER_AILINK);
    }

    public void setHex(int cid, byte[] payload) {
        setHex(new byte[]{(byte) (cid >> 8), (byte) cid}, payload);
    }

    public void setHex(byte[] cid, byte[] payload) {
        byte[] body = new byte[payload.length + 3];
        body[0] = cid[0];
        body[1] = cid[1];
        body[2] = (byte) payload.length;
        System.arraycopy(payload, 0, body, 3, payload.length);
        setHex(frame(0xA7, body, 0x7A));
    }
}
