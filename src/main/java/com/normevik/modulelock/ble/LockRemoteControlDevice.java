/*
 * Drives one remote-control device over a BLE link: it builds command frames tagged with a
 * two-byte CID, sends them through the base class, and decodes replies that arrive with the
 * matching type. Replies starting with 1 or 3 report the result of setMac or setUserId, 2 carries
 * a six-byte serial, and anything else goes to the OnNotifyData listener on the main thread. One
 * instance is kept per BleDevice in static fields, so getInstance must be called with the device
 * before any command, and clear() drops it.
 */
package com.normevik.modulelock.ble;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnBleCompanyListener;
import com.normevik.bluetoothlib.listener.OnBleVersionListener;
import com.normevik.bluetoothlib.listener.OnMcuParameterListener;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;

/**
 * 功能：仅用于遥控器
 */

public class LockRemoteControlDevice extends BaseBleDeviceData {
    /**
     * Shared across calls to getInstance; mBleDevice records which device mDevice was built for.
     */
    private static LockRemoteControlDevice mDevice;
    private static BleDevice mBleDevice;

    private String TAG = LockRemoteControlDevice.class.getName();
    //设置类型 只用这个类型，用于区分设备
    private int mType = 16;
    private OnNotifyData mOnNotifyData;
    private OnLockRemoteResult mOnLockRemoteResult;
    /**
     * Two-byte big-endian form of mType, filled by init before any MCU frame is built; with mType
     * 16 it is {0x00, 0x10}.
     */
    private byte[] CID;
    /**
     * Bound to the main looper so runOnMainThread can post callbacks there from other threads.
     */
    private Handler threadHandler;

    public static LockRemoteControlDevice getInstance(BleDevice mBleDevice1) {
        // A different BleDevice always gets a new instance; the same device reuses mDevice unless
        // clear() has set it to null.
        synchronized (BleDevice.class) {
            if (mBleDevice == mBleDevice1) {
                if (mDevice == null) {
                    mDevice = new LockRemoteControlDevice(mBleDevice1);
                }
            } else {
                mDevice = new LockRemoteControlDevice(mBleDevice1);
            }
        }
        return mDevice;
    }

    private LockRemoteControlDevice(BleDevice mBleDevice1) {
        super(mBleDevice1);
        this.threadHandler = new Handler(Looper.getMainLooper());
        mBleDevice = mBleDevice1;
        // CID is filled before anything can send an MCU frame, and every new instance then asks
        // the device for its BLE version at once.
        init();
        sendData(new SendBleBean(BleSendCmdUtil.getInstance().getBleVersion()));
    }

    public void clear() {
        if (mDevice != null) {
            // Only the pass-through listener and the static instance are dropped; the result
            // listener and the link stay as they are, so the next getInstance call builds a fresh
            // object.
            mOnNotifyData = null;
            mDevice = null;
        }
    }

    public void disconnect() {
        if (mBleDevice != null) {
            mBleDevice.disconnect();
        }
    }

    private void init() {
        CID = new byte[2];
        CID[0] = (byte) (mType >> 8 & 0xff);
        CID[1] = (byte) (mType & 0xff);
    }

    /**
     * 接收到的数据 透传
     */
    @Override
    public void onNotifyData(String uuid, byte[] data, int type) {
        // Only notifications whose type equals mType are logged and decoded; others are ignored.
        if (this.mType == type) {
            byte[] hex = data;
            String str = BleStrUtils.byte2HexStr(hex);
            BleLog.i(TAG, "接收到的数据:" + str);
            dataCheck(data);
        }
    }

    /**
     * 获取版本号
     */
    public void getVersion(String version) {
        // An empty version asks the device again; a non-empty one is stored on the BleDevice
        // instead of being sent.
        if (TextUtils.isEmpty(version)) {
            sendData(new SendBleBean(BleSendCmdUtil.getInstance().getBleVersion()));
        } else {
            mBleDevice.setVersion(version);
        }
    }

    /**
     * 获取MCU电量
     */
    public void getMcuBatteryStatus() {
        sendData(new SendBleBean(BleSendCmdUtil.getInstance().getMcuBatteryStatus()));
    }

    /**
     * 获取设备序列号
     */
    public void getDeviceSN() {
        SendMcuBean mcuBean = new SendMcuBean();
        // Payload {2, 1}; the reply begins with 2 and is decoded by the private
        // getDeviceSN(byte[]).
        byte[] bytes = new byte[2];
        bytes[0] = 2;
        bytes[1] = 1;
        mcuBean.setHex(CID, bytes);
        sendData(mcuBean);
    }

    /**
     * 设置Mac 绑定设备
     */
    public void setMac(String mac) {
        if (TextUtils.isEmpty(mac)) {
            return;
        }

        byte[] macArr = new byte[6];
        // Octets are stored in reverse order, so "AA:BB:CC:DD:EE:FF" gives {0xFF, 0xEE, 0xDD,
        // 0xCC, 0xBB, 0xAA}; a string without colons leaves macArr at its initial zeros.
        if (mac.contains(":")) {
            String[] split = mac.split(":");
            for (int i = 0; i < split.length; i++) {
                int status = Integer.parseInt(split[split.length - 1 - i], 16);
                macArr[i] = (byte) status;
            }
        }

        SendMcuBean mcuBean = new SendMcuBean();
        byte[] bytes = new byte[7];
        // The payload is command 1 followed by the six reversed MAC bytes; the reply is reported
        // through onMac.
        bytes[0] = 1;
        System.arraycopy(macArr, 0, bytes, 1, 6);
        mcuBean.setHex(CID, bytes);
        sendData(mcuBean);
    }

    /**
     * 设置UserId
     */
    public void setUserId(int userId) {
        SendMcuBean mcuBean = new SendMcuBean();

        byte[] bytes = new byte[3];
        bytes[0] = 3;
        // Only the low 16 bits of userId are sent, high byte first: 300 becomes {0x01, 0x2C}.
        bytes[1] = (byte) (userId >> 8 & 0xff);
        bytes[2] = (byte) (userId & 0xff);
        mcuBean.setHex(CID, bytes);
        sendData(mcuBean);
    }


    private void dataCheck(byte[] data) {
        // The first byte picks the handler; cases 1 and 3 match the command bytes that setMac and
        // setUserId send.
        byte cmd = data[0];
        switch (cmd) {
            case 1://添加mac 设置userId
            case 3:
                getSettingResult(data);
                break;
            case 2:
                getDeviceSN(data);
                break;
            default:
                // Pass-through data is delivered on the main thread, while the result callbacks of
                // the other cases run on the thread that called onNotifyData.
                runOnMainThread(() -> {
                    if (mOnNotifyData != null) {
                        mOnNotifyData.onData(data, mType);
                    }
                });
                break;
        }
    }

    private void getSettingResult(byte[] data) {
        if (data.length < 2) {
            BleLog.e(TAG, "数据格式错误");
            return;
        }
        int cmd = data[0] & 0xff;
        // A zero status byte means success; for example {3, 0} calls onUser(true) and {1, 5} calls
        // onMac(false).
        boolean result = data[1] == 0;
        if (mOnLockRemoteResult != null) {
            switch (cmd) {
                case 1:
                    mOnLockRemoteResult.onMac(result);
                    break;
                case 3:
                    mOnLockRemoteResult.onUser(result);
                    break;
            }

        }
    }

    private void getDeviceSN(byte[] data) {
        // Needs the command byte plus six serial bytes; shorter replies are logged and dropped,
        // and bytes after the seventh are ignored.
        if (data.length < 7) {
            BleLog.e(TAG, "数据格式错误");
            return;
        }
        byte[] deviceSN = new byte[6];
        System.arraycopy(data, 1, deviceSN, 0, deviceSN.length);
        if (mOnLockRemoteResult != null) {
            mOnLockRemoteResult.onDeviceSN(deviceSN);
        }
    }

    public interface OnNotifyData {
        /**
         * 错误回调 这个是针对 要保证命令 必须要执行成功的才会返回错误
         *
         * @param err
         */
        default void getErr(byte err) {
        }

        /**
         * 透传 回调
         *
         * @param data
         * @param type
         */
        default void onData(byte[] data, int type) {
        }

    }

    private void getErr(byte[] cmd) {
        byte err = cmd[1];
        runOnMainThread(() -> {
            if (mOnNotifyData != null) {
                mOnNotifyData.getErr(err);
            }
        });
    }

    @Override
    public void onHandshake(boolean b) {
        super.onHandshake(b);
        // The base class sees the result first, then a failed handshake closes the link.
        if (!b) {
            disconnect();
        }
        BleLog.i(TAG, "握手:" + b);
    }


    public void setOnBleVersionListener(OnBleVersionListener onBleVersionListener) {
        // Each listener is stored on the shared BleDevice rather than on this object, and is
        // skipped while no device has been set.
        if (mBleDevice != null) {
            mBleDevice.setOnBleVersionListener(onBleVersionListener);
        }
    }

    public void setOnMcuParameterListener(OnMcuParameterListener onMcuParameterListener) {
        if (mBleDevice != null) {
            mBleDevice.setOnMcuParameterListener(onMcuParameterListener);
        }
    }

    public void setOnBleCompanyListener(OnBleCompanyListener listener) {
        if (mBleDevice != null) {
            mBleDevice.setOnBleCompanyListener(listener);
        }
    }


    public void setOnLockRemoteResult(OnLockRemoteResult mOnLockRemoteResult) {
        this.mOnLockRemoteResult = mOnLockRemoteResult;
    }

    public interface OnLockRemoteResult {
        /**
         * mac 绑定回调
         */
        default void onMac(boolean result) {

        }

        /**
         * 设备序列号
         */
        default void onDeviceSN(byte[] deviceSN) {

        }

        /**
         * 设置UserId
         */
        default void onUser(boolean result) {

        }

    }


    public void setOnNotifyData(OnNotifyData onNotifyData) {
        mOnNotifyData = onNotifyData;
    }

    private void runOnMainThread(Runnable runnable) {
        // Runs the callback at once when already on the main thread, otherwise queues it on
        // threadHandler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // UI thread
            runnable.run();
        } else {
            // current thread
            threadHandler.post(runnable);
        }
    }
}
