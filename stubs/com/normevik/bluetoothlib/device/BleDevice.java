/*
 * Stand-in for the maker's BLE library (com.normevik.bluetoothlib), which is not served.
 * Written from its callers in this tree; only the members they use.
 */
package com.normevik.bluetoothlib.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.normevik.bluetoothlib.AILinkBleManager;
import com.normevik.bluetoothlib.bean.BleValueBean;
import com.normevik.bluetoothlib.bean.SupportUnitBean;
import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.listener.OnBleCompanyListener;
import com.normevik.bluetoothlib.listener.OnBleConnectStatus;
import com.normevik.bluetoothlib.listener.OnBleDeviceDataListener;
import com.normevik.bluetoothlib.listener.OnBleMtuListener;
import com.normevik.bluetoothlib.listener.OnBleOtherDataListener;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnCharacteristicListener;
import com.normevik.bluetoothlib.listener.OnMcuParameterListener;
import com.normevik.bluetoothlib.listener.OnWifiInfoListener;
import com.normevik.bluetoothlib.standin.StandInDevice;
import com.pinwang.ailinkble.AiLinkPwdUtil;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * A connected device: writes frames to it, and sorts what it notifies. A7 frames (deciphered) and
 * A6 frames go to the device-data classes, the BLE module's own A6 answers also to the listeners
 * below, and anything else to the other-data listener.
 */
public class BleDevice {
    private static final int MAX_MTU = 517;

    private final StandInDevice mLink;
    private final BleValueBean mBleValueBean;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Set<UUID> mNotify = new HashSet<>(Arrays.asList(BleConfig.UUID_NOTIFY_AILINK, BleConfig.UUID_WRITE_NOTIFY_AILINK));
    private final List<OnBleDeviceDataListener> mDataListeners = new ArrayList<>();
    private boolean mConnected = true;
    private boolean mA7Encryption = true;
    private int mSendDataInterval;
    private long mNextWrite;
    private byte[] mHandshake;
    private String mVersion;
    private BluetoothGatt mGatt;

    private OnBleVersionListener mOnBleVersionListener;
    private OnMcuParameterListener mOnMcuParameterListener;
    private OnBleOtherDataListener mOnBleOtherDataListener;
    private OnBleMtuListener mOnBleMtuListener;
    private OnCharacteristicListener mOnCharacteristicListener;
    private OnWifiInfoListener mOnWifiInfoListener;
    private OnBleConnectStatus mOnBleConnectStatus;
    private OnBleCompanyListener mOnBleCompanyListener;

    public BleDevice(StandInDevice link, BleValueBean bleValueBean) {
        mLink = link;
        mBleValueBean = bleValueBean;
    }

    public String getMac() {
        return mBleValueBean.getMac();
    }

    public int getCid() {
        return mBleValueBean.getCid();
    }

    public BleValueBean getBleValueBean() {
        return mBleValueBean;
    }

    public boolean isConnectSuccess() {
        return mConnected;
    }

    public String getVersion() {
        return mVersion;
    }

    public void setVersion(String version) {
        mVersion = version;
    }

    public void setA7Encryption(boolean a7Encryption) {
        mA7Encryption = a7Encryption;
    }

    /**
     * Gap in ms between queued writes.
     */
    public void setSendDataInterval(int interval) {
        mSendDataInterval = interval;
    }

    public void setConnectPriority(int priority) {
        BluetoothGatt gatt = getBluetoothGatt();
        if (gatt != null) {
            gatt.requestConnectionPriority(priority);
        }
    }

    /**
     * Also turns on notifications of this characteristic.
     */
    public void setNotify(UUID service, UUID characteristic) {
        // In this stub the characteristic is only added to the set that onCharacteristicChanged
        // accepts, and nothing is enabled on the device. On Android, notifications also have to be
        // turned on through BluetoothGatt.setCharacteristicNotification and a write to the
        // characteristic's client configuration descriptor.
        mNotify.add(characteristic);
    }

    /**
     * Asks for an MTU; the link grants up to 517 bytes and tells the MTU listener.
     */
    public void setMtu(int mtu) {
        // In this stub no MTU exchange takes place: the listener gets the requested size capped at
        // 517, posted to the main thread. On Android, the granted MTU comes from the peer's answer
        // to BluetoothGatt.requestMtu and can be lower than the one requested.
        int granted = Math.min(mtu, MAX_MTU);
        mHandler.post(() -> {
            if (mOnBleMtuListener != null) {
                mOnBleMtuListener.onMtuAvailable(granted);
            }
        });
    }

    /**
     * The platform GATT object of this address (a radio-less one under Robolectric), for calls
     * such as requestMtu that tune a real link.
     */
    public BluetoothGatt getBluetoothGatt() {
        Context context = AILinkBleManager.getInstance().getContext();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (mGatt == null && context != null && adapter != null) {
            mGatt = adapter.getRemoteDevice(getMac()).connectGatt(context, false, new BluetoothGattCallback() {
            });
        }
        return mGatt;
    }

    public void disconnect() {
        AILinkBleManager.getInstance().disconnect(this, 0);
    }

    /**
     * Called by the manager once the link is gone.
     */
    public void onDisconnected() {
        mConnected = false;
        mHandler.removeCallbacksAndMessages(null);
        if (mGatt != null) {
            mGatt.close();
        }
        mLink.disconnect();
    }

    /**
     * Queued: each write waits for the interval set by setSendDataInterval after the one before.
     */
    public void sendData(SendDataBean bean) {
        long now = SystemClock.uptimeMillis();
        if (bean.isTop() || mSendDataInterval <= 0 || mNextWrite <= now) {
            mNextWrite = now + mSendDataInterval;
            write(bean);
        } else {
            mHandler.postAtTime(() -> write(bean), mNextWrite);
            mNextWrite += mSendDataInterval;
        }
    }

    public void sendDataNow(SendDataBean bean) {
        write(bean);
    }

    private void write(SendDataBean bean) {
        if (!mConnected || bean.getHex() == null) {
            return;
        }
        byte[] hex = bean.getHex();
        if (bean instanceof SendMcuBean && mA7Encryption) {
            hex = cipherA7(hex, a7Key(getMac()));
        }
        mLink.onWrite(bean.getUuid(), hex);
        if (mOnCharacteristicListener != null) {
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(bean.getUuid(),
                    BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
            characteristic.setValue(hex);
            mOnCharacteristicListener.onCharacteristicWriteOK(characteristic);
        }
    }

    /**
     * Sends a random challenge; the module must answer it enciphered with this link's key.
     */
    public void handshake() {
        mHandshake = new byte[8];
        new SecureRandom().nextBytes(mHandshake);
        byte[] payload = new byte[9];
        payload[0] = BleSendCmdUtil.HANDSHAKE;
        System.arraycopy(mHandshake, 0, payload, 1, 8);
        sendData(new SendBleBean(payload));
    }

    /**
     * A notification from the device.
     */
    public void onCharacteristicChanged(UUID characteristic, byte[] value) {
        if (!mNotify.contains(characteristic) || value == null || value.length == 0) {
            return;
        }
        String uuid = characteristic.toString();
        int head = value[0] & 0xFF;
        if (head == 0xA7 && value.length >= 6 && isFrame(value, 0x7A, 4 + (value[3] & 0xFF))) {
            byte[] frame = mA7Encryption ? cipherA7(value, a7Key(getMac())) : value;
            byte[] payload = Arrays.copyOfRange(frame, 4, 4 + (frame[3] & 0xFF));
            int cid = ((frame[1] & 0xFF) << 8) | (frame[2] & 0xFF);
            for (OnBleDeviceDataListener listener : new ArrayList<>(mDataListeners)) {
                listener.onNotifyData(uuid, payload, cid);
            }
        } else if (head == 0xA6 && value.length >= 4 && isFrame(value, 0x6A, 2 + (value[1] & 0xFF))) {
            byte[] payload = Arrays.copyOfRange(value, 2, 2 + (value[1] & 0xFF));
            onModuleData(payload);
            for (OnBleDeviceDataListener listener : new ArrayList<>(mDataListeners)) {
                listener.onNotifyDataA6(uuid, payload);
            }
        } else if (mOnBleOtherDataListener != null) {
            mOnBleOtherDataListener.onNotifyOtherData(uuid, value);
        }
    }

    /**
     * Head, body of the given end, checksum (sum of the bytes after the head), tail.
     */
    private static boolean isFrame(byte[] value, int tail, int bodyEnd) {
        return value.length == bodyEnd + 2 && (value[value.length - 1] & 0xFF) == tail
                && value[value.length - 2] == SendDataBean.sum(value, 1, value.length - 2);
    }

    /**
     * The BLE module's answers to its own commands.
     */
    private void onModuleData(byte[] p) {
        int cmd = p.length == 0 ? -1 : p[0] & 0xFF;
        String text = p.length > 1 ? new String(p, 1, p.length - 1, StandardCharsets.UTF_8) : "";
        switch (cmd) {
            case BleSendCmdUtil.HANDSHAKE:
                boolean ok = mHandshake != null && Arrays.equals(Arrays.copyOfRange(p, 1, p.length),
                        AiLinkPwdUtil.mcuEncrypt(cidBytes(getCid()), a7Key(getMac()), mHandshake));
                mHandshake = null;
                for (OnBleDeviceDataListener listener : new ArrayList<>(mDataListeners)) {
                    listener.onHandshake(ok);
                }
                break;
            case BleSendCmdUtil.BLE_VERSION:
                if (mOnBleVersionListener != null) {
                    mOnBleVersionListener.onBmVersion(text);
                }
                break;
            case BleSendCmdUtil.BLE_VERSION_46:
                if (mOnBleVersionListener != null) {
                    mOnBleVersionListener.onBmVersion46(text);
                }
                break;
            case BleSendCmdUtil.SUPPORT_UNIT:
                if (mOnBleVersionListener != null && p.length > 1) {
                    List<Integer> units = new ArrayList<>();
                    for (int i = 2; i < p.length; i++) {
                        units.add(p[i] & 0xFF);
                    }
                    mOnBleVersionListener.onSupportUnit(Collections.singletonList(new SupportUnitBean(String.valueOf(p[1] & 0xFF), units)));
                }
                break;
            case BleSendCmdUtil.MCU_BATTERY:
                if (mOnMcuParameterListener != null && p.length > 2) {
                    mOnMcuParameterListener.onMcuBatteryStatus(p[1] & 0xFF, p[2] & 0xFF);
                }
                break;
            case BleSendCmdUtil.SYS_TIME:
                if (mOnMcuParameterListener != null && p.length > 7) {
                    mOnMcuParameterListener.onSysTime(p[1] & 0xFF, new int[]{2000 + (p[2] & 0xFF), p[3] & 0xFF,
                            p[4] & 0xFF, p[5] & 0xFF, p[6] & 0xFF, p[7] & 0xFF});
                }
                break;
            case BleSendCmdUtil.CONNECT_STATUS:
                if (mOnBleConnectStatus != null && p.length > 2) {
                    mOnBleConnectStatus.onBleConnectStatus(cmd, p[1] & 0xFF, p[2] & 0xFF);
                }
                break;
            default:
                if (mOnWifiInfoListener != null) {
                    onWifiData(cmd, p, text);
                }
                break;
        }
    }

    private void onWifiData(int cmd, byte[] p, String text) {
        switch (cmd) {
            case BleSendCmdUtil.WIFI_SCAN:
                if (p.length > 1) {
                    mOnWifiInfoListener.onScanWiFiStatus(p[1] & 0xFF);
                }
                break;
            case BleSendCmdUtil.WIFI_NAME:
                if (p.length > 1) {
                    mOnWifiInfoListener.onWifiListName(p[1] & 0xFF, new String(p, 2, p.length - 2, StandardCharsets.UTF_8));
                }
                break;
            case BleSendCmdUtil.WIFI_INFO:
                // no, MAC(6), rssi (signed), encryption type, channel
                if (p.length > 10) {
                    StringBuilder mac = new StringBuilder();
                    for (int i = 2; i < 8; i++) {
                        mac.append(String.format("%02X", p[i] & 0xFF)).append(i < 7 ? ":" : "");
                    }
                    mOnWifiInfoListener.onWifiListInfo(p[1] & 0xFF, mac.toString(), p[8], p[9] & 0xFF, p[10] & 0xFF);
                }
                break;
            case BleSendCmdUtil.WIFI_SCAN_FINISH:
                mOnWifiInfoListener.onWifiScanFinish(p.length > 1 ? p[1] & 0xFF : 0);
                break;
            case BleSendCmdUtil.WIFI_SET_MAC:
            case BleSendCmdUtil.WIFI_SET_PWD:
            case BleSendCmdUtil.WIFI_CONNECT:
                if (p.length > 1) {
                    mOnWifiInfoListener.onSetWifiNameOrPawOrConnectCallback(cmd, p[1] & 0xFF);
                }
                break;
            case BleSendCmdUtil.DEVICE_SN:
                long sn = 0;
                for (int i = 1; i < p.length && i < 9; i++) {
                    sn = (sn << 8) | (p[i] & 0xFF);
                }
                mOnWifiInfoListener.getSN(sn);
                break;
            case BleSendCmdUtil.WIFI_CONNECTED_NAME:
                mOnWifiInfoListener.onConnectedWifiName(text);
                break;
            default:
                break;
        }
    }

    /**
     * The A7 key of a link: the device's MAC bytes.
     */
    public static byte[] a7Key(String mac) {
        String[] parts = mac.split(":");
        byte[] key = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            key[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return key;
    }

    public static byte[] cidBytes(int cid) {
        return new byte[]{(byte) (cid >> 8), (byte) cid};
    }

    /**
     * Enciphers or deciphers the payload of an A7 frame and sets its checksum anew.
     */
    public static byte[] cipherA7(byte[] frame, byte[] key) {
        byte[] out = frame.clone();
        int length = Math.min(frame[3] & 0xFF, frame.length - 6);
        byte[] payload = AiLinkPwdUtil.mcuEncrypt(new byte[]{frame[1], frame[2]}, key, Arrays.copyOfRange(frame, 4, 4 + length));
        System.arraycopy(payload, 0, out, 4, length);
        out[out.length - 2] = SendDataBean.sum(out, 1, out.length - 2);
        return out;
    }

    public void setOnBleDeviceDataListener(OnBleDeviceDataListener listener) {
        if (!mDataListeners.contains(listener)) {
            mDataListeners.add(listener);
        }
    }

    public void setOnBleVersionListener(OnBleVersionListener listener) {
        mOnBleVersionListener = listener;
    }

    public void setOnMcuParameterListener(OnMcuParameterListener listener) {
        mOnMcuParameterListener = listener;
    }

    public void setOnBleOtherDataListener(OnBleOtherDataListener listener) {
        mOnBleOtherDataListener = listener;
    }

    public void setOnBleMtuListener(OnBleMtuListener listener) {
        mOnBleMtuListener = listener;
    }

    public void setOnCharacteristicListener(OnCharacteristicListener listener) {
        mOnCharacteristicListener = listener;
    }

    public void setOnWifiInfoListener(OnWifiInfoListener listener) {
        mOnWifiInfoListener = listener;
    }

    public void setOnBleConnectListener(OnBleConnectStatus listener) {
        mOnBleConnectStatus = listener;
    }

    public void setOnBleCompanyListener(OnBleCompanyListener listener) {
        mOnBleCompanyListener = listener;
    }
}
