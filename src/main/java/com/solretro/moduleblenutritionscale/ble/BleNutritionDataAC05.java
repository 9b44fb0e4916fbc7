/*
 * Handles the AC05 framing. Notifications from the device's other-data listener are checked for
 * the AC 05 header and the trailing checksum, stripped down to command plus data, and passed to
 * the shared onPayload parser. Outgoing payloads from the base class get the same header and
 * checksum and are written to FFB1 under service FFB0.
 */
package com.solretro.moduleblenutritionscale.ble;

import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendDataBean;

import java.util.Arrays;

/**
 * The AC05 nutrition scale (cid 55): unenciphered frames {@code AC 05 cmd data.. sum} on service
 * FFB0, the sum being the low byte of cmd and data added up.
 */
public class BleNutritionDataAC05 extends BaseBleNutritionData {
    private final BleDevice mBleDevice;

    public BleNutritionDataAC05(BleDevice bleDevice) {
        mBleDevice = bleDevice;
        // The uuid is ignored, so every notification that reaches this listener is treated as a
        // possible frame.
        bleDevice.setOnBleOtherDataListener((uuid, data) -> onFrame(data));
    }

    void onFrame(byte[] data) {
        // Four bytes is the shortest frame: the two header bytes, a command and the sum.
        if (data == null || data.length < 4 || (data[0] & 0xFF) != 0xAC || (data[1] & 0xFF) != 0x05) {
            return;
        }
        // Drops the header and sum; for example, AC 05 04 00 04 yields payload 04 00 and checks it
        // against sum byte 04.
        byte[] payload = Arrays.copyOfRange(data, 2, data.length - 1);
        // Both sides are signed bytes, so the low 8 bits are compared exactly; a frame with a bad
        // sum is dropped silently.
        if (sum(payload) != data[data.length - 1]) {
            return;
        }
        onPayload(payload);
    }

    @Override
    protected void send(byte[] payload) {
        byte[] frame = new byte[payload.length + 3];
        frame[0] = (byte) 0xAC;
        frame[1] = 0x05;
        System.arraycopy(payload, 0, frame, 2, payload.length);
        frame[frame.length - 1] = sum(payload);
        mBleDevice.sendData(new SendDataBean(frame, BleNutritionConfig.UUID_AC05_WRITE, 1, BleNutritionConfig.UUID_AC05_SERVICE));
    }

    private static byte sum(byte[] b) {
        int s = 0;
        for (byte v : b) {
            // Masking adds each byte as 0..255, and the cast on return keeps the low 8 bits: 0x80
            // + 0x90 = 0x110 gives 0x10.
            s += v & 0xFF;
        }
        return (byte) s;
    }
}
