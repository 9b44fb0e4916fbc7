/*
 * Parses encrypted advertising payloads from a height meter and forwards the results to a single
 * onNotifyData listener on the main thread. onNotifyData checks the length and a sum byte, drops
 * repeats of the last packet number, decrypts the ten-byte block and dispatches on its command
 * byte to height or getErr. Those two methods decode big-endian values plus unit and decimal codes
 * and pass raw integers on, so any scaling is left to the listener. The only state kept between
 * packets is the last packet number.
 */
package com.normevik.HeightMeterBroadcast.ble;

import android.os.Handler;
import android.os.Looper;

import com.normevik.bluetoothlib.listener.OnSettingUnit;
import com.normevik.bluetoothlib.utils.BleLog;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.pinwang.ailinkble.AiLinkPwdUtil;

/**
 * Describe: 操作数据
 */
public class HeightDevice {
    private String TAG = HeightDevice.class.getName();

    private onNotifyData mOnNotifyData;
    private OnSettingUnit mOnSettingUnit;
    /**
     * 命令标识
     */
    private byte[] CID;

    /**
     * 设置保存成功
     */
    private final byte setYes = 0;
    /**
     * 设置保存失败
     */
    private final byte setNo = 1;
    /**
     * 命令错误
     */
    private final byte setErr = 2;
    /**
     * mac地址
     */
    private static String mMac;

    private Handler threadHandler;

    /**
     * A packet number is in 0..255, so -1 never matches it, and the first packet after creation
     * always passes the duplicate check.
     */
    private int mOldNumberId = -1;

    public HeightDevice() {
        threadHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 广播接受方法
     *
     * @param blat 变量解释：static的CheckMac PidMac keyA KeyB KeyC的值
     * @param data 变量解释：需要接受的data值
     */
    public void onNotifyData(int blat, int pidMac, int cKey, byte[] data) {
        // The sum byte sits at index 9 and covers indexes 10 to 19, so any input shorter than 20
        // bytes is ignored.
        if (data == null || data.length < 20) {
            return;
        }
        //校验 和
        byte verifySum = data[9];
        byte[] manufacturerData = new byte[10];
        System.arraycopy(data, 10, manufacturerData, 0, 10);
        if (verifySum != cmdSum(manufacturerData)) {
            return;
        }
        // onData fires for every packet that passes the checksum, including the repeats that are
        // dropped just below.
        if (mOnNotifyData != null) {
            mOnNotifyData.onData();
        }

        //判断当前包裹和上一包是否重复
        int numberId = manufacturerData[0] & 0xFF;
        // Only back-to-back repeats are dropped: packet numbers 5, 5, 6 give two readings, but 5,
        // 6, 5 give three.
        if (mOldNumberId == numberId) {
            return;
        }
        mOldNumberId = numberId;
        //解密后的数据
        byte[] mData = AiLinkPwdUtil.decryptBroadcast(blat, pidMac, cKey, manufacturerData);
        BleLog.i(TAG, "接收到的数据:" + BleStrUtils.byte2HexStr(mData));

        // Byte 1 of the decrypted block is the command: 0xFF is an error and 1 is a height
        // reading. Any other value is logged and then ignored.
        int cid = mData[1] & 0xFF;
        if (cid == 0xFF) {
            //错误码
            getErr(mData);
            return;
        }
        switch (cid) {
            case 1:
                //身高
                height(mData);
                break;

        }
    }


    /**
     * 求和校验
     *
     * @param manufacturerData
     * @return
     */
    private static byte cmdSum(byte[] manufacturerData) {
        // The sum wraps within a byte, so the result is the sum modulo 256; for example 0x80 +
        // 0x90 = 0x110 leaves 0x10.
        byte result = 0x00;
        for (int i = 0; i < manufacturerData.length; i++) {
            result = (byte) (result + manufacturerData[i]);
        }
        return result;
    }

    /**
     * 变量解释：heightInt 身高int, heightFloat 身高小数位, weightInt 体重int, weightFloat 体重小数位
     */
    private void height(byte[] mData) {
        //身高
        final int height = ((mData[2] & 0xFF) << 8) + (mData[3] & 0xFF);
        String unit = "cm";
        // Byte 4 packs the unit code in its low nibble and the decimal count in its high nibble;
        // 0x12 gives unit 2 (ft-in) with decimal 1. The unit string only feeds the log, and the
        // listener receives the raw codes.
        int unitHeight = mData[4] & 0x0F;
        int decimalHeight = (mData[4] & 0xF0) >> 4;
        switch (unitHeight) {
            case 0:
                unit = "cm";
                break;
            case 1:
                unit = "inch";
                break;
            case 2:
                unit = "ft-in";
                break;

        }

        // Weight fields are read only from blocks longer than 5 bytes. Without them the listener
        // gets -1 for the weight, its decimals and its unit.
        if (mData.length > 5) {
            //体重
            final int weight = ((mData[5] & 0xFF) << 8) + (mData[6] & 0xFF);
            String weightUnit = "";
            int unitWeight = mData[7] & 0x0F;
            // For weight, the decimals come from bits 5 to 7 of byte 7 and the unit from the low
            // nibble. An unknown unit code leaves the log string empty but is still passed on.
            int decimalWeight = (mData[7] & 0xE0) >> 5;
            switch (unitWeight) {
                case 0:
                    weightUnit = "kg";
                    break;
                case 1:
                    weightUnit = "斤";
                    break;
                case 2:
                    weightUnit = "lb";
                    break;
                case 3:
                    weightUnit = "oz";
                    break;
                case 4:
                    weightUnit = "st";
                    break;
                case 5:
                    weightUnit = "g";
                    break;
            }
            final String finalWeightUnit = weightUnit;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnNotifyData != null) {
                        mOnNotifyData.height(height, decimalHeight, unitHeight, weight, decimalWeight, unitWeight);
                    }
                }
            });

            BleLog.i(TAG, "当前身高:" + height + unit + "\n当前体重:" + weight + finalWeightUnit + "\n 小数位");
        } else {
            //不带体重的计算
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (mOnNotifyData != null) {
                        mOnNotifyData.height(height, decimalHeight, unitHeight, -1, -1, -1);
                    }
                }
            });

            BleLog.i(TAG, "当前身高:" + height + unit + "\n" + "当前体重:" + -1 + "\n");
        }

    }

    /**
     * 变量解释：数据错误码
     */
    private void getErr(byte[] mData) {
        // This runs only when byte 1 is 0xFF, so status always holds the byte value -1.
        final byte status = mData[1];
        BleLog.i(TAG, "错误码:" + status + "=>" + "测量失败");
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (mOnNotifyData != null) {
                    mOnNotifyData.getErr(status);
                }
            }
        });
    }


    public interface onNotifyData {
        default void onData() {
        }

        /**
         * 身高
         */
        default void height(int heightInt, int heightFloat, int heightUnit, int weightInt, int weightFloat, int weightUnit) {

        }

        default void getErr(byte err) {

        }

    }

    public void setOnNotifyData(onNotifyData onNotifyData) {
        mOnNotifyData = onNotifyData;
    }


    public void setOnSettingUnit(OnSettingUnit onSettingUnit) {
        mOnSettingUnit = onSettingUnit;
    }

    /**
     * Runs inline when already on the main thread and posts to threadHandler otherwise, so
     * listener callbacks always run on the main looper.
     */
    private void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            threadHandler.post(runnable);
        }
    }
}
