package com.solretro.ailink.modulefoodtemp.ble;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;

/**
 * The food thermometer's A7 protocol (CID 0x2B = device type 43). Payload = command byte, then
 * its data; the device answers each app command with the same command byte.
 * <pre>
 * MCU → APP 0x01 device: probe count, charging (0/1), battery %, temp unit (0 °C, 1 °F), alert state
 * MCU → APP 0x02 probe:  probe id (1-based), probe state, internal temp (2), unit, ambient temp (2),
 *                        unit, target temp (2), unit, in-meat state, alert on, mode,
 *                        timing minutes (2), alert type
 * APP → MCU 0x03 get device (answered by 0x01); 0x04 unit; 0x05 stop alert (probe);
 *           0x06 target (probe, temp (2), unit); 0x07 timing (probe, minutes (2));
 *           0x08 power (0/1); 0x09 time (year-2000, month, day, hour, minute, second, weekday 1-7);
 *           0x0A probe on/off (probe, 0/1)
 * </pre>
 * Temperatures are whole degrees, big-endian, bit 15 the sign (0xFFFF: no reading, -32767).
 */
public class FoodTempData extends BaseBleDeviceData {
    public static final int CID = 0x2B;

    private static final int MCU_DEVICE = 0x01;
    private static final int MCU_RESULT = 0x02;
    private static final int GET_DEVICE = 0x03;
    private static final int SET_TEMP_UNIT = 0x04;
    private static final int STOP_ALERT = 0x05;
    private static final int SET_TARGET_TEMP = 0x06;
    private static final int SET_TIMING = 0x07;
    private static final int OPEN_CLOSE = 0x08;
    private static final int SYNC_TIME = 0x09;
    private static final int OPEN_CLOSE_PROBE = 0x0A;

    private FoodTempCallback mFoodTempCallback;

    public FoodTempData(BleDevice bleDevice) {
        super(bleDevice);
    }

    public void setFoodTempCallback(FoodTempCallback foodTempCallback) {
        mFoodTempCallback = foodTempCallback;
    }

    @Override
    public void onNotifyData(String uuid, byte[] hex, int type) {
        BleLog.i("food temp: " + BleStrUtils.byte2HexStr(hex));
        if (mFoodTempCallback == null || hex == null || hex.length < 2) {
            return;
        }
        switch (hex[0] & 0xFF) {
            case MCU_DEVICE:
                if (hex.length >= 6) {
                    mFoodTempCallback.mcuDevice(u8(hex, 1), u8(hex, 2), u8(hex, 3), u8(hex, 4), u8(hex, 5));
                }
                break;
            case MCU_RESULT:
                if (hex.length >= 18) {
                    mFoodTempCallback.mcuResult(u8(hex, 1), u8(hex, 2), temp(hex, 3), u8(hex, 5), temp(hex, 6), u8(hex, 8),
                            temp(hex, 9), u8(hex, 11), u8(hex, 12), u8(hex, 13), u8(hex, 14), (u8(hex, 15) << 8) | u8(hex, 16), u8(hex, 17));
                }
                break;
            case SET_TEMP_UNIT:
                mFoodTempCallback.mcuSetTempUnitResult(u8(hex, 1));
                break;
            case STOP_ALERT:
                mFoodTempCallback.mcuStopAlertResult(u8(hex, 1));
                break;
            case SET_TARGET_TEMP:
                mFoodTempCallback.mcuSetTargetTempResult(u8(hex, 1));
                break;
            case SET_TIMING:
                mFoodTempCallback.mcuSetTimingResult(u8(hex, 1));
                break;
            case OPEN_CLOSE:
                mFoodTempCallback.mcuOpenCloseResult(u8(hex, 1));
                break;
            case SYNC_TIME:
                mFoodTempCallback.mcuSyncTimeResult(u8(hex, 1));
                break;
            case OPEN_CLOSE_PROBE:
                mFoodTempCallback.mcuOpenCloseProbeResult(u8(hex, 1));
                break;
            default:
                break;
        }
    }

    private static int u8(byte[] hex, int i) {
        return hex[i] & 0xFF;
    }

    /**
     * Sign-magnitude 16 bits, big-endian.
     */
    static int temp(byte[] hex, int i) {
        int value = ((hex[i] & 0x7F) << 8) | (hex[i + 1] & 0xFF);
        return (hex[i] & 0x80) != 0 ? -value : value;
    }

    private static void putTemp(byte[] out, int i, int temp) {
        int value = Math.min(Math.abs(temp), 0x7FFF);
        out[i] = (byte) ((value >> 8) | (temp < 0 ? 0x80 : 0));
        out[i + 1] = (byte) value;
    }

    private void send(byte... payload) {
        SendMcuBean sendMcuBean = new SendMcuBean();
        sendMcuBean.setHex(CID, payload);
        sendData(sendMcuBean);
    }

    public void appGetDevice() {
        send((byte) GET_DEVICE);
    }

    public void appSetTempUnit(int tempUnit) {
        send((byte) SET_TEMP_UNIT, (byte) tempUnit);
    }

    public void appStopAlert(int probeId) {
        send((byte) STOP_ALERT, (byte) probeId);
    }

    public void appSetTargetTemp(int probeId, int targetTemp, int tempUnit) {
        byte[] payload = {(byte) SET_TARGET_TEMP, (byte) probeId, 0, 0, (byte) tempUnit};
        putTemp(payload, 2, targetTemp);
        send(payload);
    }

    public void appSetTiming(int probeId, int minute) {
        send((byte) SET_TIMING, (byte) probeId, (byte) (minute >> 8), (byte) minute);
    }

    public void appOpenClose(boolean open) {
        send((byte) OPEN_CLOSE, (byte) (open ? 1 : 0));
    }

    public void appSyncTime(int year, int month, int day, int hour, int minute, int second, int dayOfWeek) {
        send((byte) SYNC_TIME, (byte) (year - 2000), (byte) month, (byte) day, (byte) hour, (byte) minute, (byte) second, (byte) dayOfWeek);
    }

    public void appOpenCloseProbe(int probeId, boolean open) {
        send((byte) OPEN_CLOSE_PROBE, (byte) probeId, (byte) (open ? 1 : 0));
    }

    public interface FoodTempCallback {
        void mcuDevice(int probeNum, int chargingState, int battery, int tempUnit, int alertState);

        void mcuResult(int probeId, int probeState, int internalTemp, int internalTempUnit, int ambientTemp, int ambientTempUnit, int targetTemp, int targetTempUnit, int deTiming, int food, int degree, int timing, int alertState);

        void mcuSetTempUnitResult(int tempUnit);

        void mcuStopAlertResult(int probeId);

        void mcuSetTargetTempResult(int probeId);

        void mcuSetTimingResult(int probeId);

        void mcuOpenCloseResult(int openCloseState);

        void mcuSyncTimeResult(int syncState);

        void mcuOpenCloseProbeResult(int openCloseState);
    }
}
