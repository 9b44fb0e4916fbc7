package com.callatro.moduleblebloodoxygen.ble;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;

/**
 * 血氧仪协议 (CID 0x21). A7 payloads from the oximeter:
 * <pre>
 * 0x01 reading: status, SpO2 (%), PR (2 bytes, bpm), PI x10 (2 bytes, %), battery (%), RR x10 (2 bytes),
 *      pulse wave point (2 bytes, 0..1000, 0xFFFF none), wave trough (2 bytes), wear status (0 finger out)
 *      status 0xFF: the measurement is over; SpO2 0: no value yet
 * 0x02 set result: result (0 success)
 * 0x03 error: code (0 SpO2 unstable, 1 PR unstable, 2 test error, 3 low battery)
 * </pre>
 * The BLE module's version is asked with the module's own version command (A6).
 */
public class BleBloodOxygenDeviceData extends BaseBleDeviceData implements OnBleVersionListener {
    public static final int CID = 0x21;
    private static BleBloodOxygenDeviceData sInstance;

    private final BleDevice mBleDevice;
    private DataCallback mDataCallback;

    private BleBloodOxygenDeviceData(BleDevice bleDevice) {
        super(bleDevice);
        mBleDevice = bleDevice;
        bleDevice.setOnBleVersionListener(this);
    }

    public static BleBloodOxygenDeviceData getInstance(BleDevice bleDevice) {
        if (sInstance == null || sInstance.mBleDevice != bleDevice) {
            sInstance = new BleBloodOxygenDeviceData(bleDevice);
        }
        return sInstance;
    }

    public void setDataCallback(DataCallback dataCallback) {
        mDataCallback = dataCallback;
    }

    @Override
    public void onNotifyData(String uuid, byte[] hex, int type) {
        if (mDataCallback == null || hex == null || hex.length < 2) {
            return;
        }
        switch (hex[0] & 0xFF) {
            case 0x01:
                if (hex.length >= 15) {
                    int py = u16(hex, 10);
                    mDataCallback.onResult(hex[1] & 0xFF, hex[2] & 0xFF, u16(hex, 3), u16(hex, 5) / 10f,
                            hex[7] & 0xFF, u16(hex, 8) / 10f, py == 0xFFFF ? -1 : py, u16(hex, 12), hex[14] & 0xFF);
                }
                break;
            case 0x02:
                mDataCallback.onSetResult(hex[1] & 0xFF);
                break;
            case 0x03:
                mDataCallback.onErrorCode(hex[1] & 0xFF);
                break;
            default:
                break;
        }
    }

    private static int u16(byte[] hex, int i) {
        return ((hex[i] & 0xFF) << 8) | (hex[i + 1] & 0xFF);
    }

    @Override
    public void onBmVersion(String version) {
        if (mDataCallback != null) {
            mDataCallback.onBmVersion(version);
        }
    }

    public void getBmVersion() {
        sendData(new SendBleBean(BleSendCmdUtil.getInstance().getBleVersion()));
    }

    /**
     * Turns the notifications on again (the device went quiet).
     */
    public void reNotify() {
        mBleDevice.setNotify(BleConfig.UUID_SERVER_AILINK, BleConfig.UUID_NOTIFY_AILINK);
    }

    public void disconnect() {
        mBleDevice.disconnect();
        if (sInstance == this) {
            sInstance = null;
        }
    }

    public interface DataCallback {
        void onResult(int status, int spo2, int pr, float pi, int battery, float rr, int py, int pyTrough, int wearStatus);

        void onSetResult(int result);

        void onErrorCode(int code);

        void onBmVersion(String bmVersion);
    }
}
