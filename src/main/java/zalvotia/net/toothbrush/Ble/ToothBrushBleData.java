/*
 * Wraps one connected BleDevice. The constructor hooks the device's Wi-Fi and connection listeners
 * and forwards each event to the single ToothBrushWiFiCallback, if one is set. The send methods
 * each build one short command frame for sendData. The instance is static and replaced on each
 * init, so screens reach the current link through getInstance. Replies to clearing the saved Wi-Fi
 * come through onNotifyDataA6, not the listeners.
 */
package zalvotia.net.toothbrush.Ble;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;

/**
 * 牙刷蓝牙配网(蓝牙模块的 A6 指令): 0x80 扫描 WiFi, 0x84 WiFi 的 MAC(倒序), 0x86 密码分包(类型 01 还有, 00 最后一包),
 * 0x88 连接, 0x94 已连接的 WiFi 名称, 0x93 设备 did, 0x8A 清除设备保存的 WiFi(回复 0x8A 结果)
 */
public class ToothBrushBleData extends BaseBleDeviceData {
    private static final int CLEAR_WIFI = 0x8A;

    private static ToothBrushBleData sInstance;

    /**
     * Only one screen receives events at a time: setting a new callback replaces the old one, and
     * null stops all events from being forwarded.
     */
    private ToothBrushWiFiCallback mCallback;

    private ToothBrushBleData(BleDevice bleDevice) {
        super(bleDevice);
        bleDevice.setOnWifiInfoListener(new OnWifiInfoListener() {
            @Override
            public void onWifiListName(int no, String wifiName) {
                if (mCallback != null) {
                    mCallback.onScanWifiName(no, wifiName);
                }
            }

            @Override
            public void onWifiListInfo(int no, String mac, int rssi, int type, int channel) {
                if (mCallback != null) {
                    // The argument order changes here: type goes to state, rssi to leave and
                    // channel to code, matching the callback's documented meanings.
                    mCallback.onScanWifiInfo(no, mac, type, rssi, channel);
                }
            }

            @Override
            public void onWifiScanFinish(int state) {
                if (mCallback != null) {
                    mCallback.onScanFinish();
                }
            }

            @Override
            public void onSetWifiNameOrPawOrConnectCallback(int cmdType, int status) {
                if (mCallback != null) {
                    mCallback.onSetWifiNameOrPawOrConnectCallback(cmdType, status);
                }
            }

            @Override
            public void getSN(long sn) {
                if (mCallback != null) {
                    // The SN from the listener is reported to the callback as the device id.
                    mCallback.onGetDeviceId(sn);
                }
            }

            @Override
            public void onConnectedWifiName(String name) {
                if (mCallback != null) {
                    mCallback.onConnectedWifiName(name);
                }
            }
        });
        bleDevice.setOnBleConnectListener(new OnBleConnectStatus() {
            @Override
            public void onBleConnectStatus(int connectCode, int status, int result) {
                if (mCallback != null) {
                    // connectCode arrives as status, status as code, and result as reasonCode.
                    mCallback.onBleConnectStatus(connectCode, status, result);
                }
            }
        });
    }

    public static void init(BleDevice bleDevice) {
        // Each call replaces the static instance, so a screen must set its callback again on the
        // new one.
        sInstance = new ToothBrushBleData(bleDevice);
    }

    /**
     * 未连接时为 null
     */
    public static ToothBrushBleData getInstance() {
        return sInstance;
    }

    public void setToothBrushWiFiCallback(ToothBrushWiFiCallback callback) {
        mCallback = callback;
    }

    /**
     * 让设备扫描 WiFi
     */
    public void scanWifi() {
        sendData(new SendBleBean(new byte[]{(byte) 0x80, 0x01}));
    }

    /**
     * @param mac WiFi 的 MAC, 如 AA:BB:CC:DD:EE:FF, 按 FF EE DD CC BB AA 发送
     */
    public void setWifiMac(String mac) {
        byte[] bytes = new byte[7];
        bytes[0] = (byte) 0x84;
        // A null or empty MAC sends the command with bytes 1–6 left zero. With more than six
        // parts, only the last six are used, in reverse order.
        String[] split = mac == null || mac.isEmpty() ? new String[0] : mac.split(":");
        for (int i = 0; i < split.length && i < 6; i++) {
            // Each part is parsed as hex, so the last part FF becomes byte 1; a part that is not
            // hex throws NumberFormatException.
            bytes[i + 1] = (byte) Integer.parseInt(split[split.length - 1 - i], 16);
        }
        sendData(new SendBleBean(bytes));
    }

    /**
     * @param type 01 后面还有, 00 最后一包
     */
    public void setWifiPwd(int type, byte[] data) {
        // The frame is the command, the packet type, then the data: 3 bytes of data with type 1
        // give 86 01 d0 d1 d2, five bytes in all.
        byte[] bytes = new byte[data.length + 2];
        bytes[0] = (byte) 0x86;
        bytes[1] = (byte) type;
        System.arraycopy(data, 0, bytes, 2, data.length);
        sendData(new SendBleBean(bytes));
    }

    public void connectWifi() {
        sendData(new SendBleBean(new byte[]{(byte) 0x88, 0x01}));
    }

    public void getConnectWifiName() {
        sendData(new SendBleBean(new byte[]{(byte) 0x94}));
    }

    public void getDeviceDid() {
        sendData(new SendBleBean(new byte[]{(byte) 0x93}));
    }

    public void clearWifiList() {
        sendData(new SendBleBean(new byte[]{(byte) CLEAR_WIFI}));
    }

    @Override
    public void onNotifyDataA6(String uuid, byte[] hex) {
        // Only a reply of at least two bytes whose first byte is 0x8A counts, and its result byte
        // is read unsigned, 0 to 255.
        if (hex != null && hex.length > 1 && (hex[0] & 0xFF) == CLEAR_WIFI && mCallback != null) {
            mCallback.onClearWifiResult(hex[1] & 0xFF);
        }
    }

    public interface ToothBrushWiFiCallback {
        void onScanWifiName(int index, String wifiName);

        void onScanFinish();

        /**
         * @param wifiInfo WiFi 的 MAC
         * @param state    加密方式
         * @param leave    信号强度
         * @param code     信道
         */
        void onScanWifiInfo(int index, String wifiInfo, int state, int leave, int code);

        /**
         * @param cmdId 132(0x84) MAC, 134(0x86) 密码, 136(0x88) 连接; status 0 成功
         */
        void onSetWifiNameOrPawOrConnectCallback(int cmdId, int status);

        /**
         * @param code 3 连接成功, 5 信号弱, 6 密码错误, 7 获取不到 IP
         */
        void onBleConnectStatus(int status, int code, int reasonCode);

        void onConnectedWifiName(String name);

        void onGetDeviceId(long deviceId);

        void onClearWifiResult(int resutl);
    }
}
