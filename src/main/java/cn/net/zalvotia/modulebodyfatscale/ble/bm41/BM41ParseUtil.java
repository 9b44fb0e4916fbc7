/*
 * Parses one already-assembled frame without any header, checksum or length check. It reads the
 * command at byte 5 and the status at byte 6 and reports through BM41Callback. Unlike
 * A5ParseUtil's handling, it returns whether the command was recognised. Record extraction in
 * dealData depends on isStartSave and lastSort carried over from earlier frames.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.bm41;

import android.util.Log;

import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.modulebase.utils.L;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 解析工具
 */
public class BM41ParseUtil {
    /**
     * Uses the same log tag as A5ParseUtil, so logs from both classes share one tag.
     */
    private static final String TAG = "A5ParseUtil";

    //是否支持BM40
    public final static int SUPPORT_BM40 = 0x80;

    //采集状态
    public final static int DATA_COLLECT_STATUS = 0x82;

    //清除存在的数据
    public final static int CLEAR_DATA = 1001;

    /**
     * 是否开始 保存数据
     */
    public boolean isStartSave = false;

    /**
     * 上一个序号
     */
    int lastSort = 0;


    /**
     * 解析数据
     */
    public boolean parseData(byte[] value,BM41Callback callback) {
        L.i(TAG, "A5 data..." + BleStrUtils.byte2HexStr(value));
        // Frames too short to hold a command byte are rejected instead of being read past their
        // end.
        if (value.length < 6) {
            return false;
        } else {
            int command = value[5] & 0xFF;

            if (SUPPORT_BM40 == command) {
                //暂时不管
                callback.supportBM40();
                return true;
            } else if (DATA_COLLECT_STATUS == command && value.length > 6) {
                int status = value[6] & 0xff;
                switch (status) {
                    case 1:
                        isStartSave = false;
                        break;
                    case 2:
                        //数据采集完成
                        isStartSave = false;
                        callback.onComplete();
                        break;
                    case 3:
                        //解析数据
                        dealData(value, callback);
                        break;
                    case 0x10:
                    case 0x20:
                        isStartSave = false;
                        callback.measureError(status);
                }
                // true is returned for any status value, including ones the switch ignores.
                return true;
            } else {
                return false;
            }
        }

    }


    /**
     * 解析相关数据
     */

    private void dealData(byte[] value, BM41Callback callback) {
        //先解析序号
        ArrayList<String> data = new ArrayList<>();
        boolean delete = false;
        // Records are 18 bytes from offset 9, and a trailing partial record is skipped; each
        // record's first byte is its sequence number.
        for (int i = 9; i < value.length; i = i + 18) {
            if (i + 18 > value.length) {
                break;
            }
            int sort = value[i] & 0xFF;
            // Example: lastSort 2 and sort 9 give 7, over 5, so CLEAR_DATA is reported and the
            // frame yields no records; lastSort 254 and sort 2 give −252 + 255 = 3, which is
            // accepted.
            int sortLast = sort - lastSort;
            if (sortLast > 5) {
                delete = true;
                Log.i(TAG, "序号相差超过5，清除之前的数据");
                callback.measureError(CLEAR_DATA);
            } else if (sortLast < 0) {
                sortLast = sortLast + 255;
                if (sortLast > 5) {
                    //判断序号是否超过5，在把之前的数据删除。
                    Log.i(TAG, "序号相差超过5，清除之前的数据");
                    delete = true;
                    callback.measureError(CLEAR_DATA);
                }
            }
            lastSort = sort;
        }
        if (delete) return;

        int heartRate = 0;
        int bloodOxygen = 0;
        for (int i = 10; i < value.length; i = i + 18) {
            if (i + 18 > value.length) {
                break;
            }
            // Heart rate and oxygen are record bytes 15 and 16; the 12 bytes copied below are
            // record bytes 1 to 12, decoded as US-ASCII.
            heartRate = value[i + 14] & 0xFF;
            bloodOxygen = value[i + 15] & 0xFF;
            if (!isStartSave) {
                if (heartRate != 0 && bloodOxygen != 0) {
                    isStartSave = true;
                }
            }
            // Once saving has started, records outside a heart rate of 40–230 or an oxygen value
            // of 70–99 are dropped from the list.
            if (isStartSave) {
                if (isErrorHeartRate(heartRate) || isErrorBloodOxygen(bloodOxygen)) {
                    continue;
                }
                byte[] destination = new byte[12];
                System.arraycopy(value, i, destination, 0, 12);
                data.add(new String(destination, StandardCharsets.US_ASCII));


            }
        }
        // The numbers passed come from the last full record, even if it was dropped.
        callback.dataCollecting(data, heartRate, bloodOxygen);
    }


    /**
     * 判断血氧是否异常，异常值定义,血氧：>99 或者 <70
     */
    public static boolean isErrorBloodOxygen(int blood_oxygen) {
        if (blood_oxygen > 99 || blood_oxygen < 70) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断心率是否异常，异常值定义,心率：<40或> 230
     */
    public static boolean isErrorHeartRate(int heartRate) {
        if (heartRate < 40 || heartRate > 230) {
            return true;
        } else {
            return false;
        }
    }

}
