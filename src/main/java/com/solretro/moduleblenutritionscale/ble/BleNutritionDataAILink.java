/*
 * Sends the commands the base class builds through the Bluetooth library's MCU path, tagged with
 * the device's cid. Every notification from the inner DeviceData goes back to the shared onPayload
 * parser. Module version and supported-unit reports go straight from the device's version listener
 * to the callback. They are dropped if no callback is set yet.
 */
package com.solretro.moduleblenutritionscale.ble;

import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;

import java.util.List;

/**
 * The AILink nutrition scale (cid 52): A7 payloads both ways; the BLE module reports its version
 * and the supported units.
 */
public class BleNutritionDataAILink extends BaseBleNutritionData {
    private final BleDevice mBleDevice;
    /**
     * Built from the same device in the constructor, it is both the send path and the receiver of
     * notifications.
     */
    private final DeviceData mDeviceData;

    public BleNutritionDataAILink(BleDevice bleDevice) {
        mBleDevice = bleDevice;
        mDeviceData = new DeviceData(bleDevice);
        bleDevice.setOnBleVersionListener(new OnBleVersionListener() {
            @Override
            public void onBmVersion(String version) {
                // The callback is set after construction, so reports that arrive before it are
                // lost.
                if (mCallback != null) {
                    mCallback.mcuBmVersion(version);
                }
            }

            @Override
            public void onSupportUnit(List<SupportUnitBean> list) {
                if (mCallback != null) {
                    mCallback.mcuSupportUnit(list);
                }
            }
        });
    }

    @Override
    protected void send(byte[] payload) {
        SendMcuBean bean = new SendMcuBean();
        // The cid goes with the payload, whose first byte is the command built by the base class.
        bean.setHex(mBleDevice.getCid(), payload);
        mDeviceData.sendData(bean);
    }

    private class DeviceData extends BaseBleDeviceData {
        DeviceData(BleDevice bleDevice) {
            super(bleDevice);
        }

        @Override
        public void onNotifyData(String uuid, byte[] hex, int type) {
            // The uuid and type are ignored; onPayload drops null or empty payloads and unknown
            // commands.
            onPayload(hex);
        }
    }
}
