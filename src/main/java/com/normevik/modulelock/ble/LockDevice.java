/*
 * Wraps a connected BleDevice as the single current lock. Commands are built as byte payloads and
 * sent under the lock's CID; onNotifyData sends each reply, by its first byte, to whichever
 * listener is set. Callers call init after connecting, set listeners, then send. getInstance
 * returns the object only while its BleDevice is connected. User sync is a multi-frame reply
 * watched by a 5 s timer on the main looper. Static helpers turn repeat days into bit masks and
 * back, and derive the six-digit one-time password.
 */
package com.normevik.modulelock.ble;

import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.device.BaseBleDeviceData;
import com.normevik.bluetoothlib.device.BleDevice;
import com.normevik.bluetoothlib.device.BleSendCmdUtil;
import com.normevik.bluetoothlib.device.SendBleBean;
import com.normevik.bluetoothlib.device.SendMcuBean;
import com.normevik.bluetoothlib.listener.OnMcuParameterListener;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 智能门锁 (CID 11) 的命令与回复。A7 负载, 第一个字节为命令:
 * <pre>
 * 0x01 添加用户  app: 01 类型 密码(3) 有效期类型 开始(4,秒) 结束(4,秒) 重复 重复日期位(4, 第n天为第n-1位)
 *               锁: 01 结果(0成功,1失败,2添加中) 类型 用户编号(2) 参数1 参数2 (指纹: 提示, 步骤)
 * 0x02 取消添加  app: 02
 * 0x07 删除用户  app: 07 类型 用户编号(2)      锁: 07 结果(0成功)
 * 0x08 设置遥控器SN app: 08 绑定(1)/解除(0) 用户编号(2) SN(6)   锁: 08 绑定/解除 结果(0成功,1失败,2不支持)
 * 0x09 读取遥控器SN app: 09   锁: 每个遥控器 09 用户编号(2) SN(6), 结束 09 FF FE, 没有 09 FF FF
 * 0x0A 同步用户  app: 0A   锁: 每个用户 0A 总数 类型 用户编号(2) 有效期类型 开始(4) 结束(4) 重复 重复日期位(4), 没有用户 0A 00
 * 0x0B 开锁记录  锁: 0B 记录类型(1开锁,2失败) 开锁方式(FF为手机) 用户编号(2) 时间(4,秒)
 * 0x0C 读取一次性密码的密钥 app: 0C   锁: 0C 密钥(16) 随机数(3)
 * </pre>
 */
public class LockDevice extends BaseBleDeviceData {
    private static final String TAG = LockDevice.class.getName();
    public static final int CID = 11;
    public static final int CMD_ADD_USER = 0x01;
    public static final int CMD_CANCEL_USER = 0x02;
    public static final int CMD_DELETE_USER = 0x07;
    public static final int CMD_SET_SN = 0x08;
    public static final int CMD_GET_SN = 0x09;
    public static final int CMD_SYN_USER = 0x0A;
    public static final int CMD_OPEN_LOG = 0x0B;
    public static final int CMD_DECODE_INFO = 0x0C;
    /**
     * 同步用户时两帧之间最长等待 ms, 超时回调 onLockKeyInfo(null, -1)
     */
    private static final long SYN_TIME_OUT = 5000;

    /**
     * The one current lock; replaced when init receives a different BleDevice object.
     */
    private static LockDevice sLockDevice;
    private final BleDevice mBleDevice;
    /**
     * CID bytes put in front of every send() payload.
     */
    private final byte[] mCid = BleDevice.cidBytes(CID);
    /**
     * Main-looper handler, so the sync timeout callback runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnSettingResult mOnSettingResult;
    private OnAddLockKey mOnAddLockKey;
    private OnLockKeyListener mOnLockKeyListener;
    private OnLockSnListener mOnLockSnListener;
    private OnLockLogListener mOnLockLogListener;
    private OnLockDecodeListener mOnLockDecodeListener;
    /**
     * Frames received in the current sync; reset by getSynMcuUser.
     */
    private int mSynCount;
    private final Runnable mSynTimeOut = () -> {
        if (mOnLockKeyListener != null) {
            mOnLockKeyListener.onLockKeyInfo(null, -1);
        }
    };

    /**
     * 已连接的门锁, 没有连接时为 null
     */
    public static LockDevice getInstance() {
        // Returns null rather than a stale object once the link drops, so callers can compare it
        // with their own reference to test the connection.
        LockDevice device = sLockDevice;
        return device != null && device.mBleDevice.isConnectSuccess() ? device : null;
    }

    /**
     * 连接成功后创建 (同一设备返回原对象)
     */
    public static synchronized LockDevice init(BleDevice bleDevice) {
        // Compares by identity: a new BleDevice object, even for the same MAC, creates a fresh
        // LockDevice, and listeners set on the old one are not carried over.
        if (sLockDevice == null || sLockDevice.mBleDevice != bleDevice) {
            sLockDevice = new LockDevice(bleDevice);
        }
        return sLockDevice;
    }

    private LockDevice(BleDevice bleDevice) {
        super(bleDevice);
        mBleDevice = bleDevice;
    }

    public String getMac() {
        return mBleDevice.getMac();
    }

    /**
     * 读取电量, 结果在 OnMcuParameterListener.onMcuBatteryStatus
     */
    public void getMcuBatteryStatus(OnMcuParameterListener listener) {
        // Replaces any MCU listener already on the BleDevice; this request goes through the
        // generic battery command, not send().
        mBleDevice.setOnMcuParameterListener(listener);
        sendData(new SendBleBean(BleSendCmdUtil.getInstance().getMcuBatteryStatus()));
    }

    /**
     * Normal send path for lock commands; only setLockDeleteUser can use sendDataNow instead.
     */
    private void send(byte[] payload) {
        SendMcuBean bean = new SendMcuBean();
        bean.setHex(mCid, payload);
        sendData(bean);
    }

    /**
     * 添加用户: 锁的回复在 OnAddLockKey.addLockKey
     */
    public void setLockAddUser(LockKeyBean bean) {
        // 1 + 1 + 3 + 1 + 4 + 4 + 1 + 4 = 19 bytes.
        ByteBuffer buffer = ByteBuffer.allocate(19);
        buffer.put((byte) CMD_ADD_USER);
        buffer.put((byte) bean.getKeyType());
        int password = bean.getPassword();
        // Lowest three bytes of the password, high first: 123456 = 0x01E240 is sent as 01 E2 40.
        // Any higher bits are dropped.
        buffer.put((byte) (password >> 16)).put((byte) (password >> 8)).put((byte) password);
        buffer.put((byte) bean.getValidTimeType());
        // Milliseconds become whole seconds and go out as a big-endian int, ByteBuffer's default
        // order.
        buffer.putInt((int) (bean.getStartTime() / 1000));
        buffer.putInt((int) (bean.getStopTime() / 1000));
        buffer.put((byte) bean.getRepeat());
        // One bit per repeat day, via getRepeatBits.
        buffer.putInt(getRepeatBits(bean.getRepeatList()));
        send(buffer.array());
    }

    /**
     * 取消正在进行的添加
     */
    public void setLockCancelUser() {
        send(new byte[]{CMD_CANCEL_USER});
    }

    /**
     * 删除用户, 结果在 OnSettingResult.onResult(7, 成功)
     */
    public void setLockDeleteUser(int keyType, int userId) {
        setLockDeleteUser(keyType, userId, true);
    }

    /**
     * @param now true 立即发送; false 排在之前的命令(如取消添加)之后发送
     */
    public void setLockDeleteUser(int keyType, int userId, boolean now) {
        SendMcuBean bean = new SendMcuBean();
        // User id as two bytes, high first: 258 gives 01 02.
        bean.setHex(mCid, new byte[]{CMD_DELETE_USER, (byte) keyType, (byte) (userId >> 8), (byte) userId});
        if (now) {
            sendDataNow(bean);
        } else {
            sendData(bean);
        }
    }

    /**
     * 把遥控器的SN绑定到(或解除)锁上的用户, 结果在 OnAddLockKey.onSn(绑定, 结果)
     */
    public void setSn(byte[] sn, int userId, boolean set) {
        // Command, flag, two user-id bytes and six SN bytes. A shorter SN leaves the rest at zero,
        // and a null SN leaves all six at zero.
        byte[] payload = new byte[4 + 6];
        payload[0] = CMD_SET_SN;
        payload[1] = (byte) (set ? 1 : 0);
        payload[2] = (byte) (userId >> 8);
        payload[3] = (byte) userId;
        if (sn != null) {
            System.arraycopy(sn, 0, payload, 4, Math.min(6, sn.length));
        }
        send(payload);
    }

    /**
     * 读取锁上保存的遥控器SN, 结果在 OnLockSnListener.onSnCode
     */
    public void getSn() {
        send(new byte[]{CMD_GET_SN});
    }

    /**
     * 读取锁上的全部用户, 结果在 OnLockKeyListener.onLockKeyInfo
     */
    public void getSynMcuUser() {
        // Each new sync restarts the count and the timer; removeCallbacks drops a timer left from
        // an earlier request.
        mSynCount = 0;
        send(new byte[]{CMD_SYN_USER});
        mHandler.removeCallbacks(mSynTimeOut);
        mHandler.postDelayed(mSynTimeOut, SYN_TIME_OUT);
    }

    /**
     * 读取锁的一次性密码密钥和随机数, 结果在 OnLockDecodeListener.onLockDecodeInfo
     */
    public void getLockDecodeInfo() {
        send(new byte[]{CMD_DECODE_INFO});
    }

    @Override
    public void onNotifyData(String uuid, byte[] data, int type) {
        // Frames for other CIDs, and empty frames, are ignored.
        if (type != CID || data == null || data.length == 0) {
            return;
        }
        BleLog.i(TAG, "接收到的数据:" + BleStrUtils.byte2HexStr(data));
        // Masked so first bytes above 0x7F still compare correctly with the int constants.
        switch (data[0] & 0xFF) {
            case CMD_ADD_USER:
                // Result, type, two-byte user id and two extra fields; shorter frames are dropped.
                if (data.length >= 7 && mOnAddLockKey != null) {
                    mOnAddLockKey.addLockKey(data[1] & 0xFF, data[2] & 0xFF, u16(data, 3), data[5] & 0xFF, data[6] & 0xFF);
                }
                break;
            case CMD_DELETE_USER:
                if (data.length >= 2 && mOnSettingResult != null) {
                    // Only a result byte of 0 counts as success.
                    mOnSettingResult.onResult(CMD_DELETE_USER, data[1] == 0);
                }
                break;
            case CMD_SET_SN:
                if (data.length >= 3 && mOnAddLockKey != null) {
                    // A first field of 1 means bind; anything else means unbind.
                    mOnAddLockKey.onSn(data[1] == 1, data[2] & 0xFF);
                }
                break;
            case CMD_GET_SN:
                onSnData(data);
                break;
            case CMD_SYN_USER:
                onSynData(data);
                break;
            case CMD_OPEN_LOG:
                if (data.length >= 9 && mOnLockLogListener != null) {
                    // Method 0xFF becomes -1, which LockMainActivity shows as a phone unlock.
                    int keyType = (data[2] & 0xFF) == 0xFF ? -1 : data[2] & 0xFF;
                    // Seconds read as unsigned 32-bit, then ×1000: bytes 80 00 00 00 give
                    // 2147483648 s rather than a negative int.
                    long time = (ByteBuffer.wrap(data, 5, 4).getInt() & 0xFFFFFFFFL) * 1000;
                    mOnLockLogListener.onLockLog(new LockOpenLogBean(data[1] & 0xFF, keyType, u16(data, 3), time));
                }
                break;
            case CMD_DECODE_INFO:
                if (data.length >= 20 && mOnLockDecodeListener != null) {
                    // Bytes 1–16 are the key and 17–19 the random data; frames shorter than 20
                    // bytes are dropped.
                    mOnLockDecodeListener.onLockDecodeInfo(Arrays.copyOfRange(data, 1, 17), Arrays.copyOfRange(data, 17, 20));
                }
                break;
            default:
                break;
        }
    }

    private void onSnData(byte[] data) {
        if (mOnLockSnListener == null || data.length < 3) {
            return;
        }
        int userId = u16(data, 1);
        // The end markers become -2 and -1 through userId - 0x10000, for example 0xFFFE - 0x10000
        // = -2.
        if (userId == 0xFFFE || userId == 0xFFFF) {
            // FF FE 结束, FF FF 没有SN
            mOnLockSnListener.onSnCode(null, userId - 0x10000);
        } else if (data.length >= 9) {
            // Otherwise bytes 3–8 are the SN; shorter frames produce no callback.
            byte[] sn = new byte[6];
            System.arraycopy(data, 3, sn, 0, 6);
            mOnLockSnListener.onSnCode(sn, userId);
        }
    }

    private void onSynData(byte[] data) {
        if (data.length < 2) {
            return;
        }
        // Any sync frame cancels the pending timeout; it is posted again below only while more
        // frames are expected.
        mHandler.removeCallbacks(mSynTimeOut);
        int total = data[1] & 0xFF;
        // A total of 0 ends the sync as done (size 0); a frame too short to parse is reported the
        // same way.
        if (total == 0 || data.length < 19) {
            if (mOnLockKeyListener != null) {
                mOnLockKeyListener.onLockKeyInfo(null, 0);
            }
            return;
        }
        LockKeyBean bean = new LockKeyBean();
        bean.setKeyType(data[2] & 0xFF);
        bean.setUserId(u16(data, 3));
        bean.setValidTimeType(data[5] & 0xFF);
        // Both times are unsigned seconds turned into milliseconds, as in the log frame.
        bean.setStartTime((ByteBuffer.wrap(data, 6, 4).getInt() & 0xFFFFFFFFL) * 1000);
        bean.setStopTime((ByteBuffer.wrap(data, 10, 4).getInt() & 0xFFFFFFFFL) * 1000);
        bean.setRepeat(data[14] & 0xFF);
        bean.setRepeatList(getRepeatList(ByteBuffer.wrap(data, 15, 4).getInt()));
        mSynCount++;
        // With total 3, the timer is posted again after frames 1 and 2; after frame 3 mSynCount
        // equals total and no timer is left.
        if (mSynCount < total) {
            mHandler.postDelayed(mSynTimeOut, SYN_TIME_OUT);
        }
        if (mOnLockKeyListener != null) {
            mOnLockKeyListener.onLockKeyInfo(bean, total);
        }
    }

    private static int u16(byte[] data, int index) {
        // Big-endian unsigned 16-bit: 01 02 gives 258.
        return ((data[index] & 0xFF) << 8) | (data[index + 1] & 0xFF);
    }

    /**
     * 重复日期 → 位: 第 n 天为第 n-1 位 (周 1-7, 月 1-32)
     */
    static int getRepeatBits(List<Integer> days) {
        // Days [1, 3, 7] set bits 0, 2 and 6, giving 0x45. Null and out-of-range days are skipped,
        // a repeated day sets the same bit, and day 32 uses bit 31, the sign bit.
        int bits = 0;
        for (Integer day : days) {
            if (day != null && day >= 1 && day <= 32) {
                bits |= 1 << (day - 1);
            }
        }
        return bits;
    }

    /**
     * Inverse of getRepeatBits. Days come back ascending with no repeats: 0x45 gives [1, 3, 7].
     */
    static List<Integer> getRepeatList(int bits) {
        List<Integer> days = new ArrayList<>();
        for (int day = 1; day <= 32; day++) {
            if ((bits & (1 << (day - 1))) != 0) {
                days.add(day);
            }
        }
        return days;
    }

    /**
     * 一次性密码: 用锁的密钥(16字节)对 随机数(3) + 序号 + 当前分钟数(4) 加密 (AES), 前5位数字由密文得出,
     * 第6位为序号 randomT, 锁用同样的密钥和时间校验。
     *
     * @return 6个 0-9 的数字; 参数不对时 null
     */
    public static byte[] getOnePassword(byte[] key, byte[] randomData, int randomT) {
        // Minutes since the Unix epoch from the current clock.
        return getOnePassword(key, randomData, randomT, System.currentTimeMillis() / 60000);
    }

    /**
     * Taking the minute as a parameter makes the result repeatable for any given minute.
     */
    static byte[] getOnePassword(byte[] key, byte[] randomData, int randomT, long minute) {
        if (key == null || key.length != 16 || randomData == null || randomData.length != 3 || randomT < 0 || randomT > 9) {
            return null;
        }
        // Block layout: bytes 0–2 random data, byte 3 randomT, bytes 4–7 the minute as a
        // big-endian int, bytes 8–15 zero. NoPadding works because the block is exactly 16 bytes.
        byte[] block = new byte[16];
        System.arraycopy(randomData, 0, block, 0, 3);
        block[3] = (byte) randomT;
        ByteBuffer.wrap(block, 4, 4).putInt((int) minute);
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] out = cipher.doFinal(block);
            // First four cipher bytes read as unsigned, mod 100000: 0x0001E240 (123456) gives
            // 23456.
            long value = (ByteBuffer.wrap(out, 0, 4).getInt() & 0xFFFFFFFFL) % 100000;
            byte[] digits = new byte[6];
            // Filled from the last digit backwards, so leading zeros stay: a value of 42 gives 0,
            // 0, 0, 4, 2, then randomT.
            for (int i = 4; i >= 0; i--) {
                digits[i] = (byte) (value % 10);
                value /= 10;
            }
            digits[5] = (byte) randomT;
            return digits;
        } catch (GeneralSecurityException e) {
            // A cipher setup failure is logged and gives null, like bad arguments.
            BleLog.e(TAG, "getOnePassword:" + e);
            return null;
        }
    }

    /**
     * Each setter replaces the single listener for its reply type; passing null stops those
     * replies reaching anyone.
     */
    public void setOnSettingResult(OnSettingResult onSettingResult) {
        mOnSettingResult = onSettingResult;
    }

    public void setOnAddLockKey(OnAddLockKey onAddLockKey) {
        mOnAddLockKey = onAddLockKey;
    }

    public void setOnLockKey(OnLockKeyListener onLockKeyListener) {
        mOnLockKeyListener = onLockKeyListener;
    }

    public void setOnLockSnListener(OnLockSnListener onLockSnListener) {
        mOnLockSnListener = onLockSnListener;
    }

    public void setOnLockLogListener(OnLockLogListener onLockLogListener) {
        mOnLockLogListener = onLockLogListener;
    }

    public void setOnLockDecodeListener(OnLockDecodeListener onLockDecodeListener) {
        mOnLockDecodeListener = onLockDecodeListener;
    }

    public interface OnSettingResult {
        /**
         * @param cmdType 命令 (7 删除用户)
         */
        void onResult(int cmdType, boolean isSuccess);
    }

    public interface OnAddLockKey {
        /**
         * @param result 0成功, 1失败, 2添加中
         */
        default void addLockKey(int result, int keyType, int userId, int arg1, int arg2) {
        }

        /**
         * 遥控器SN: set 绑定(true)或解除(false), status 0成功, 1失败, 2不支持
         */
        default void onSn(boolean set, int status) {
        }
    }

    public interface OnLockKeyListener {
        /**
         * 一个用户, size 为总数; 结束时 lockKeyBean 为 null, size 0 完成, -1 超时
         */
        void onLockKeyInfo(LockKeyBean lockKeyBean, int size);
    }

    public interface OnLockSnListener {
        /**
         * 一个遥控器的SN; userId -2 结束, -1 没有SN
         */
        void onSnCode(byte[] sn, int userId);
    }

    public interface OnLockLogListener {
        void onLockLog(LockOpenLogBean bean);
    }

    public interface OnLockDecodeListener {
        /**
         * 一次性密码用的密钥(16字节)和随机数(3字节)
         */
        void onLockDecodeInfo(byte[] key, byte[] randomData);
    }
}
