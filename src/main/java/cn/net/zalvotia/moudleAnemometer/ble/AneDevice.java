package cn.net.zalvotia.moudleAnemometer.ble;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendMcuBean;

/**
 * 风速仪协议 (CID 0x14). A7 payload 0x01 from the device, one reading:
 * <pre>
 * humidity (2, 0.1 %), dew point (2, signed, 0.1), wind chill (2, signed, 0.1), altitude (2, signed),
 * temperature (2, signed, 0.1), wind (2, 0.1), wind level (1), pressure (3, 0.01),
 * temperature unit, pressure unit, altitude unit, wind unit (see AneConfig),
 * bottom reading shown (wsd 0..6), max/min/avg mode (mma 0..3)
 * </pre>
 * Commands to the device (one byte each, the device changes its setting and sends a reading):
 * 0x02 backlight, 0x03 altitude unit, 0x04 wind unit, 0x05 pressure unit, 0x06 max/min/avg mode,
 * 0x07 temperature unit / bottom reading.
 */
public class AneDevice extends BaseBleDeviceData {
    public static final int CID = 0x14;
    private static AneDevice sInstance;

    private AneDeviceListener mAneDeviceListener;

    private AneDevice(BleDevice bleDevice) {
        super(bleDevice);
    }

    public static AneDevice getInstance() {
        return sInstance;
    }

    public static AneDevice getInstance(BleDevice bleDevice) {
        if (sInstance == null) {
            sInstance = new AneDevice(bleDevice);
        }
        return sInstance;
    }

    public void releaseInstance() {
        mAneDeviceListener = null;
        sInstance = null;
    }

    public void setAneDeviceListener(AneDeviceListener listener) {
        mAneDeviceListener = listener;
    }

    @Override
    public void onNotifyData(String uuid, byte[] hex, int type) {
        if (mAneDeviceListener == null || hex == null || hex.length < 23 || (hex[0] & 0xFF) != 0x01) {
            return;
        }
        int pressure = ((hex[14] & 0xFF) << 16) | ((hex[15] & 0xFF) << 8) | (hex[16] & 0xFF);
        mAneDeviceListener.onGetData(u16(hex, 1), s16(hex, 3), s16(hex, 5), s16(hex, 7), s16(hex, 9),
                u16(hex, 11), hex[13] & 0xFF, pressure, hex[17] & 0xFF, hex[18] & 0xFF, hex[19] & 0xFF,
                hex[20] & 0xFF, hex[21] & 0xFF, hex[22] & 0xFF);
    }

    private static int u16(byte[] hex, int i) {
        return ((hex[i] & 0xFF) << 8) | (hex[i + 1] & 0xFF);
    }

    private static int s16(byte[] hex, int i) {
        return (short) u16(hex, i);
    }

    private void send(int cmd) {
        SendMcuBean bean = new SendMcuBean();
        bean.setHex(CID, new byte[]{(byte) cmd});
        sendData(bean);
    }

    public void setLight() {
        send(0x02);
    }

    public void setAltUnit() {
        send(0x03);
    }

    public void setWindUnit() {
        send(0x04);
    }

    public void setPressureUnit() {
        send(0x05);
    }

    public void setMode() {
        send(0x06);
    }

    public void setHumitureUnit() {
        send(0x07);
    }

    public interface AneDeviceListener {
        void onGetData(int humidity, int dewTemp, int chill, int altitude, int temp, int wind, int windLv,
                       int pressure, int unitTemp, int unitPressure, int unitAltitude, int unitWind, int wsd, int mma);
    }
}
