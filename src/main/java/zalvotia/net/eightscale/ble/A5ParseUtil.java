/*
 * Reads measurement notifications from a BLE device and turns them into callbacks. parseA5Data
 * accepts only the two AILink characteristics and rebuilds frames split across notifications. Each
 * complete frame is checked by checkData, then parseData routes it by the command byte at index 5.
 * Status frames of type 3 go to dealData, which checks record sequence numbers and gathers 12-byte
 * ASCII records. lastSort and isStartSave persist between notifications, so results depend on
 * earlier frames received by the same instance.
 */
package zalvotia.net.eightscale.ble;

import android.util.Log;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.modulebase.utils.L;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class A5ParseUtil {

    private static final String TAG = "A5ParseUtil";
    private volatile LinkedList<Byte> mLinkedList = new LinkedList<>();

    private static final int COMMAND_A5 = 0xa5;
    private static final int COMMAND_5A = 0x5a;
    private byte[] supportByte = new byte[]{(byte) 0xa5, 0x00, 0x00, 0x01, (byte) 0x80, 0x00, 0x5a};


    private static final int MINIMAL_PACKAGE = 7;
    public static byte[] splitByte;


    public boolean isStartSave = false;
    /**
     * Reported through measureError to ask for earlier data to be discarded; the value is distinct
     * from the device error types 0x10 and 0x20.
     */
    public static final int CLEAR_DATA = 1001;

    /**
     * Only notifications from the two AILink characteristics are handled. A frame split across
     * notifications is rebuilt here. A chunk starting with 0xA5 that fails validation is kept in
     * the static splitByte, shared by all instances. Later chunks are appended until the joined
     * bytes validate or reach their declared length.
     */
    public void parseA5Data(String uuid, byte[] value, EightBodyFatBleDeviceData.BM40Callback callback) {
        // Compared case-insensitively against the string form of the library UUIDs.
        if (!uuid.equalsIgnoreCase(BleConfig.UUID_NOTIFY_AILINK.toString()) && !uuid.equalsIgnoreCase(BleConfig.UUID_WRITE_NOTIFY_AILINK.toString())) {
            return;
        }
        if (callback == null) {
            return;
        }


        // A chunk that is a whole valid frame on its own discards any partly gathered frame.
        if (checkData(value)) {
            splitByte = null;
            parseData(value, callback);
        } else {

            if (splitByte == null && COMMAND_A5 == (value[0] & 0xff)) {
                L.i("yesp", "sub data..." + BleStrUtils.byte2HexStr(value));
                splitByte = value;

            } else {
                if (splitByte != null) {
                    L.i("yesp", "sub data..." + BleStrUtils.byte2HexStr(value));
                    byte[] TempArr = new byte[splitByte.length + value.length];
                    System.arraycopy(splitByte, 0, TempArr, 0, splitByte.length);
                    System.arraycopy(value, 0, TempArr, splitByte.length, value.length);
                    if (checkData(TempArr)) {
                        splitByte = null;
                        parseData(TempArr, callback);
                    } else if (TempArr.length < 5 || TempArr.length < ((TempArr[3] << 8) & 0xffff) + (TempArr[4] & 0xff) + MINIMAL_PACKAGE) {
                        splitByte = TempArr;
                    } else {
                        // Reached its declared length without validating: dropped, and a chunk
                        // starting with 0xA5 begins a new frame.
                        splitByte = COMMAND_A5 == (value[0] & 0xff) ? value : null;
                    }
                } else {
                    L.i(TAG, "unknown data..." + BleStrUtils.byte2HexStr(value));
                }
            }
        }


    }


    private void parseData(byte[] value, EightBodyFatBleDeviceData.BM40Callback callback) {
        L.i(TAG, "A5 data..." + BleStrUtils.byte2HexStr(value));
        // Index 5 holds the command key and index 6 the status type; frames with other keys or
        // types produce no callback.
        int key = value[5] & 0xff;
        if (SUPPORT_BM40 == key) {
            callback.supportBM40();
        } else if (DATA_COLLECT_STATUS == key) {
            int type = value[6] & 0xff;
            if (type == 0x01) {
                // Types 1 and 2 clear isStartSave, so the next data frame waits again for nonzero
                // heart-rate and oxygen values before saving.
                isStartSave = false;
            } else if (type == 0x02) {
                isStartSave = false;
                callback.onComplete();
            } else if (type == 0x03) {
                dealData(value, callback);
            } else if (type == 0x10 || type == 0x20) {
                isStartSave = false;
                callback.measureError(type);
            }

        }

    }

    private synchronized byte[] getDataPack(LinkedList<Byte> list) {
        if (list == null)
            return null;
        byte[] data = null;
        List<Integer> ByteSingle = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if ((list.get(i) & 0xff) != COMMAND_A5) {
                ByteSingle.add(i);
            } else {
                int length = list.size() - i;
                if (length >= MINIMAL_PACKAGE) {
                    int pack_length = ((list.get(3) << 8) & 0xffff) + (list.get(4) & 0xff) + 7;//包长度
                    if (length >= pack_length) {
                        data = new byte[pack_length];
                        for (int j = 0; j < pack_length; j++) {
                            data[j] = list.get(j + i);
                        }
                    }
                }
                break;
            }
        }
        for (Integer integer : ByteSingle) {
            list.removeFirst();
        }

        return data;
    }


    /**
     * Records are 18 bytes apart, with the sequence byte at index 9 and the data starting at index
     * 10. Only records that fit completely are read.
     */
    private void dealData(byte[] bytes, EightBodyFatBleDeviceData.BM40Callback callback) {
        ArrayList<String> dataList = new ArrayList<>();
        int index = 9;
        boolean errorSort = false;
        while (index < bytes.length) {
            if ((index + 18) <= bytes.length) {
                int sort = bytes[index] & 0xff;

                int subtractResult = sort - lastSort;
                // lastSort starts at 0 and carries over between frames, so a gap above 5 from the
                // previous record marks the frame bad. Example: 3 then 10 differs by 7.
                if (subtractResult > maxSortDifference) {
                    Log.i(TAG, "\u5e8f\u53f7\u76f8\u5dee\u8d85\u8fc75\uff0c\u6e05\u9664\u4e4b\u524d\u7684\u6570\u636e");
                    callback.measureError(CLEAR_DATA);
                    errorSort = true;
                } else if (subtractResult < 0) {
                    //序号回绕时加 255 再比较
                    int realSubtractResult = subtractResult + 255;
                    // Example: lastSort 253 and sort 1 gives -252 + 255 = 3, which passes.
                    if (realSubtractResult > maxSortDifference) {
                        Log.i(TAG, "\u5e8f\u53f7\u76f8\u5dee\u8d85\u8fc75\uff0c\u6e05\u9664\u4e4b\u524d\u7684\u6570\u636e");
                        callback.measureError(CLEAR_DATA);
                        errorSort = true;
                    }
                }

                // Updated even after a failure, so the next frame is compared with this record.
                lastSort = sort;
                index += 18;
            } else {
                break;
            }
        }

        if (errorSort) {
            // A single bad sequence number drops every record in the frame, but only after all of
            // them have been checked.
            return;
        }

        index = 10;

        int lastEcg = 0;
        int lastSpo = 0;

        while (index < bytes.length) {
            if ((index + 18) <= bytes.length) {
                // Offsets 14 and 15 of each record hold the values passed to the heart-rate and
                // oxygen range checks.
                int ecg = bytes[index + 14] & 0xff;
                int spo = bytes[index + 15] & 0xff;

                if (!isStartSave) {
                    if (ecg != 0 && spo != 0) {
                        isStartSave = true;
                    }
                }
                if (isStartSave) {
                    // Once saving has begun, records outside the accepted ranges are skipped and
                    // not stored.
                    if (!isErrorHeartRate(ecg) && !isErrorBloodOxygen(spo)) {
                        byte[] saveByte = new byte[12];
                        System.arraycopy(bytes, index, saveByte, 0, 12);

                        // Only the first 12 bytes of each record are kept, read as ASCII text.
                        String str = new String(saveByte, StandardCharsets.US_ASCII);
                        dataList.add(str);
                    }
                }

                lastEcg = ecg;
                lastSpo = spo;

                index += 18;
            } else {
                break;
            }
        }
        // Called even with an empty list; the last two values come from the final complete record,
        // whether or not it was saved.
        callback.dataCollecting(dataList, lastEcg, lastSpo);
    }


    /**
     * Same byte as the query command built by A5SendUtil.getIsSupportBM40.
     */
    public static final int SUPPORT_BM40 = 0x80;
    public static final int DATA_COLLECT_STATUS = 0x82;

    private boolean isPayloadLengthTwo(byte[] bytes) {
        // Bytes 3–4 form a big-endian payload length, and the frame must be exactly that plus 7
        // bytes. Example: 00 03 requires a 10-byte frame.
        int sum = (bytes[3] << 8 & 0xffff) + (bytes[4] & 0xff);
        return bytes.length - 7 == sum;
    }

    int lastSort = 0;
    private static final int maxSortDifference = 5;

    private boolean checkData(byte[] bytes) {
        if (bytes == null || bytes.length < 7) {
            Log.i(TAG, "checkDataError : \u6821\u9a8c\u6570\u636e\u957f\u5ea6\u8fc7\u5c0f");
            return false;
        }

        int head = bytes[0] & 0xff;
        int end = bytes[bytes.length - 1] & 0xff;
        if (head != COMMAND_A5 || end != COMMAND_5A) {
            Log.i(TAG, "checkDataError : \u6821\u9a8c\u5305\u5934\u5305\u5c3e");
            return false;
        }

        // Sums the bytes from index 1 through length-3, takes the low 8 bits, and compares with
        // the byte just before the 0x5A tail.
        byte[] bytesCopy = new byte[bytes.length - 3];
        int dataSum = (bytes[bytes.length - 2]) & 0xff;
        System.arraycopy(bytes, 1, bytesCopy, 0, bytesCopy.length);

        int calSum = 0;
        for (byte b : bytesCopy) {
            calSum += b & 0xff;
        }
        calSum = calSum & 0xff;
        if (dataSum != calSum) {
            Log.i(TAG, "checkDataError : \u6821\u9a8c\u548c\u5224\u65ad, dataSum : " + dataSum + ", calSum: " + calSum);
            return false;
        }
        return isPayloadLengthTwo(bytes);
    }

    public static boolean isErrorBloodOxygen(int bloodOxygen) {
        // Accepted range is 70 to 99 inclusive.
        return bloodOxygen > 99 || bloodOxygen < 70;
    }

    public static boolean isErrorHeartRate(int heartRate) {
        // Accepted range is 40 to 230 inclusive.
        return heartRate < 40 || heartRate > 230;
    }
}
