/*
 * Reassembles notifications from the device's notify characteristics into frames, validates them,
 * and turns collection-status frames into BM41Callback calls. parseA5Data checks each packet with
 * checkData. A packet that fails but starts with 0xA5 is held in the static splitByte, which every
 * instance shares, and later packets are appended until the joined bytes pass or reach their
 * declared length. A valid frame goes to parseData, which reads the command at byte 5 and the
 * status at byte 6; status 3 hands the frame to dealData to pull out 18-byte records. isStartSave
 * and lastSort carry over between frames, so results depend on the order in which frames arrive.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.bm41;

import android.util.Log;

import com.normevik.bluetoothlib.config.BleConfig;
import com.normevik.bluetoothlib.utils.BleStrUtils;
import com.normevik.modulebase.utils.L;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 解析工具
 */
public class A5ParseUtil {
    private static final String TAG = "A5ParseUtil";
    private volatile LinkedList<Byte> mLinkedList = new LinkedList<>();
    private byte[] supportByte = {(byte) 0xA5, 0, 0, 1, (byte) 0x80, 0, 90};

    //是否支持BM40
    public final static int SUPPORT_BM40 = 0x80;

    //采集状态
    public final static int DATA_COLLECT_STATUS = 0x82;

    //清除存在的数据
    public final static int CLEAR_DATA = 1001;

    /**
     * Fixed bytes around the payload: header 0xA5, bytes 1 and 2, the two length bytes, checksum
     * and tail 0x5A, so a frame with an N-byte payload is N + 7 bytes long.
     */
    private static final int MINIMAL_PACKAGE = 7;


    /**
     * A5协议
     */
    private static final int COMMAND_A5 = 0xA5;


    /**
     * 5A协议
     */
    private static final int COMMAND_5A = 0x5A;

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
    public void parseA5Data(String address,byte[] value,BM41Callback callback) {
        //只有读和通知特征的才解析,其余不能解析
        if (address.equalsIgnoreCase(BleConfig.UUID_NOTIFY_AILINK.toString())
                || address.equalsIgnoreCase(BleConfig.UUID_WRITE_NOTIFY_AILINK.toString())) {
            // With no callback nothing is parsed and splitByte is left as it was.
            if (callback != null) {
                // A packet that is already a whole valid frame discards any half-built frame
                // before it is parsed.
                if (checkData(value)) {
                    splitByte = null;
                    parseData(value,callback);
                } else if (splitByte == null && COMMAND_A5 == (value[0] & 0xff)) {
                    //子包数据 保存以及下次继续接收
                    L.i("yesp","sub data..."+BleStrUtils.byte2HexStr(value));
                    // The first fragment is stored unchecked; it is only validated once more bytes
                    // are appended to it.
                    splitByte = value;
                } else if (splitByte != null) {
                    L.i("yesp","sub data..."+BleStrUtils.byte2HexStr(value));
                    //连包数据 组合
                    byte[] preDatas = splitByte;
                    byte[] curDatas = value;
                    byte[] totalDatas = new byte[preDatas.length + curDatas.length];
                    System.arraycopy(preDatas, 0, totalDatas, 0, preDatas.length);
                    System.arraycopy(curDatas, 0, totalDatas, splitByte.length, curDatas.length);
                    //判断连包之后
                    if (checkData(totalDatas)) {
                        splitByte = null;
                        parseData(totalDatas,callback);
                    } else {
                        // A combined frame that still fails the check is kept only while it is
                        // shorter than its declared length. Otherwise it is dropped, and a packet
                        // starting with 0xA5 begins a new one.
                        int declaredLen = totalDatas.length < 5 ? Integer.MAX_VALUE
                                : (totalDatas[3] << 8 & 0xFFFF) + (totalDatas[4] & 0XFF) + MINIMAL_PACKAGE;
                        // Example: a header declaring a 36-byte payload needs 43 bytes; two
                        // 20-byte packets give 40, still short, so the bytes are kept and the next
                        // packet is appended.
                        if (totalDatas.length < declaredLen) {
                            splitByte = totalDatas;
                        } else {
                            splitByte = COMMAND_A5 == (value[0] & 0xff) ? value : null;
                        }
                    }
                } else {
                    // Reached when nothing is pending and the packet does not start with 0xA5, so
                    // such a packet is only logged.
                    L.i(TAG, "unknown data..." + BleStrUtils.byte2HexStr(value));
                }
            }

        }


    }

    /**
     * 拆包数据暂存
     */
    public static byte[] splitByte = null;

    /**
     * 解析数据
     */
    private void parseData(byte[] value,BM41Callback callback) {
        L.i(TAG, "A5 data..." + BleStrUtils.byte2HexStr(value));

            // Byte 5 is the first payload byte, after the header, bytes 1 and 2 and the two length
            // bytes.
            int command = value[5] & 0xFF;

            if (SUPPORT_BM40 == command) {
                //暂时不管
                callback.supportBM40();
            } else if (DATA_COLLECT_STATUS == command) {
                // Status 1 and the error codes 0x10 and 0x20 clear isStartSave, so the next
                // records wait again for a nonzero reading; any other status value is ignored.
                int status = value[6] & 0xff;
                switch (status){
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
                        dealData(value,callback);
                        break;
                    case 0x10:
                    case 0x20:
                        isStartSave = false;
                        // The raw status byte, 0x10 or 0x20, is passed on as the error code.
                        callback.measureError(status);
                }
            }

    }


    /**
     * 粘包处理
     */
    private synchronized byte[] getDataPack(LinkedList<Byte> list) {
        //去掉之前粘包 等待下次再解析
        if (list == null) {
            return null;
        }
        // Looks for the first 0xA5 and, if the whole frame after it is buffered, copies it out;
        // bytes before that 0xA5 are removed from the head of the list, while the frame bytes
        // themselves stay in it.
        byte[] retData = null;
        List<Integer> removeList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            int value = list.get(i) & 0xFF;
            if (value != COMMAND_A5) {
                removeList.add(i);
                continue;
            } else {
                //拿到有有效数据去判断长度,最少包含SUM(1字节)以及包数据长度
                int minPackageLength = list.size() - i;
                if (minPackageLength >= MINIMAL_PACKAGE) {
                    // Offsets 3 and 4 hold the payload length; e.g. 0x00 0x24 gives 36 + 7 = 43
                    // bytes needed from i.
                    int packLen = (list.get(i + 3) << 8 & 0xFFFF) + (list.get(i + 4) & 0XFF) + 7;
                    //已经出现完整包
                    if (minPackageLength >= packLen) {
                        retData = new byte[packLen];
                        for (int j = 0; j < packLen; j++) {
                            retData[j] = list.get(i + j);
                        }
                    }
                }
                // Only the first 0xA5 is examined; if its frame is not yet complete, retData stays
                // null.
                break;
            }
        }
        // The skipped indices run from 0 to i−1, so removing that many head elements drops exactly
        // the bytes before the header.
        for (Integer removeIndex : removeList) {
            list.removeFirst();
        }

        return retData;

    }

    /**
     * 解析相关数据
     */

    private void dealData(byte[] value,BM41Callback callback){
        //先解析序号
        ArrayList<String> data = new ArrayList<>();
        boolean delete = false;
        // Records are 18 bytes starting at offset 9, each beginning with a sequence number; a
        // trailing partial record is ignored.
        for(int i = 9; i < value.length; i = i + 18){
            if(i + 18 > value.length){
                break;
            }
            int sort = value[i] & 0xFF;
            // lastSort survives between frames, so the gap is measured from the previous record,
            // even one in an earlier frame. Example: lastSort 3 and sort 10 give 7, over 5, so
            // data is cleared; lastSort 253 and sort 1 give −252 + 255 = 3, accepted as a wrap.
            int sortLast = sort - lastSort;
            if(sortLast > 5){
                delete = true;
                Log.i(TAG,"序号相差超过5，清除之前的数据");
                // This can fire once per bad record in the same frame, and lastSort still advances
                // past the bad record.
                callback.measureError(CLEAR_DATA);
            }else if(sortLast < 0){
                sortLast = sortLast + 255;
                if(sortLast > 5){
                    //判断序号是否超过5，在把之前的数据删除。
                    Log.i(TAG,"序号相差超过5，清除之前的数据");
                    delete = true;
                    callback.measureError(CLEAR_DATA);
                }
            }
            lastSort = sort;
        }
        // If any gap was too large, none of this frame's records are reported.
        if(delete)return;

        int heartRate = 0;
        int bloodOxygen = 0;
        // This pass starts one byte later, at each record's offset 1, so heart rate and oxygen are
        // record bytes 15 and 16, and the 12 copied bytes are record bytes 1 to 12.
        for(int i = 10; i < value.length; i = i + 18){
            if(i + 18 > value.length){
                break;
            }
            heartRate = value[i + 14] & 0xFF;
            bloodOxygen = value[i + 15] & 0xFF;
            // Saving begins at the first record whose heart rate and oxygen are both nonzero, and
            // stays on in later frames until a status 1, 2 or error frame resets it.
            if(!isStartSave){
                if(heartRate != 0 && bloodOxygen != 0) {
                    isStartSave = true;
                }
            }
            if(isStartSave){
                // Once saving, records with out-of-range values are left out of the list but still
                // set heartRate and bloodOxygen.
                if(isErrorHeartRate(heartRate) ||isErrorBloodOxygen(bloodOxygen)  ){
                    continue;
                }
                byte[] destination = new byte[12];
                System.arraycopy(value, i, destination, 0, 12);
                data.add(new String(destination, StandardCharsets.US_ASCII));



            }

        }
        // The list may be empty; the two numbers come from the last full record, valid or not, or
        // are 0 when the frame holds none.
        callback.dataCollecting(data,heartRate,bloodOxygen);
    }

    /**
     * 校验数据
     */
    private boolean checkData(byte[] data) {
        if (data == null || data.length < MINIMAL_PACKAGE) {//最少为 包头+命令+包数据长度+校验和+包尾
            Log.i(TAG, "checkDataError : 校验数据长度过小");
            return false;
        }
        int startX = data[0] & 0xFF;
        int endX = data[data.length - 1] & 0xff;

        if (startX != COMMAND_A5 || endX != COMMAND_5A) {
            Log.i(TAG, "checkDataError : 校验包头包尾");
            return false;
        }

        // The checksum is the low 8 bits of the sum of every byte from offset 1 up to the checksum
        // byte; e.g. a sum of 0x1F3 must match 0xF3.
        int sumValue = data[data.length - 2] & 0xFF;
        byte[] sumBytes = new byte[data.length - 3];
        System.arraycopy(data, 1, sumBytes, 0, sumBytes.length);
        int calSum = 0;
        for (int i = 0; i < sumBytes.length; i++) {
            calSum += (sumBytes[i] & 0x00FF);
        }
        calSum = calSum & 0x000000ff;
        if (sumValue != calSum) {
            Log.i(TAG, "checkDataError : 校验和判断, dataSum : " + sumValue + ", calSum: " + calSum);
            return false;
        }

        // Even with a good checksum, the frame must be exactly its declared length.
        return isPayloadLengthTwo(data);

    }

    /**
     * 判断数据dataLen *256 + dataLen 与实际长度一致
     *
     * @return true: 一致
     * 此时还没有判断协议号
     */
    private boolean isPayloadLengthTwo(byte[] bytes) {
        // The mask turns the sign-extended byte into an unsigned high byte; e.g. 0x01 0x02 gives
        // 258, so the frame must be 265 bytes.
        int pkgPayloadLength = (bytes[3] << 8 & 0xFFFF) + (bytes[4] & 0XFF);
        int realPayloadLength = bytes.length - MINIMAL_PACKAGE;
        return realPayloadLength == pkgPayloadLength;
    }

    /**
     * 判断血氧是否异常，异常值定义,血氧：>99 或者 <70
     */
    public static boolean isErrorBloodOxygen(int blood_oxygen){
        // Only 70 to 99 inclusive count as normal.
        if(blood_oxygen > 99 || blood_oxygen < 70){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 判断心率是否异常，异常值定义,心率：<40或> 230
     */
    public static boolean isErrorHeartRate(int heartRate){
        // Only 40 to 230 inclusive count as normal.
        if(heartRate < 40 || heartRate > 230){
            return true;
        }else {
            return false;
        }
    }


}
