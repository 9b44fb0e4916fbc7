/*
 * Builds the byte frames that the app writes to the scale. Most builders fill fixed offsets of an
 * 8-byte array and end it with getByteSum from BaseAifitBodyFatData. User updates use 20-byte
 * frames that hold 8-byte user records, and getDecimalInfo builds a shorter length-prefixed frame.
 * mDeviceType is set once at construction and goes into every frame. The builders keep no other
 * state, so each call returns a new array.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.ZALVOTIA_FLAG;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.GET_BLE_VERSION;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.GET_DECIMAL_INFO;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.OPERATE_OR_STATE;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.QUERY_DID;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SETTINGS;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SET_MODE;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.START_FLAG;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SYNC_DATE;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SYNC_HISTORY;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SYNC_HISTORY_OR_LIST;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SYNC_TIME;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SYNC_UNIT;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SYNC_USER_ID;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.SYNC_USER_INFO;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.UPDATE_USER;
import static cn.net.zalvotia.modulebodyfatscale.ble.aifit.AifitBodyFatConfig.UPDATE_USER_OR_LIST;

import cn.net.zalvotia.modulebodyfatscale.ble.DeviceUser;

import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Most frames here are 8 bytes: [0] ZALVOTIA_FLAG, [1] device type, [2] command, [3..5] payload, [6]
 * SETTINGS, and [7] the getByteSum checksum of the array.
 */
public class AifitBodyFatSendData extends BaseAifitBodyFatData {

    /**
     * Cast to a byte in every frame, so only its low 8 bits are sent.
     */
    private int mDeviceType;

    /**
     * AifitBodyFatDevice uses this constructor, so its frames carry device type 2.
     */
    public AifitBodyFatSendData() {
        mDeviceType = 2;
    }

    public AifitBodyFatSendData(int deviceType) {
        mDeviceType = deviceType;
    }


    /**
     * userId is cast to a byte at offset 3, and bytes 4 and 5 stay zero.
     */
    public byte[] syncUserId(int userId) {
        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = SYNC_USER_ID;
        value[3] = (byte) userId;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return getSendByte(value);
    }


    /**
     * 同步用户信息
     *
     * @param deviceUser 用户信息
     * @return 帧
     */
    public byte[] syncUserInfo(DeviceUser deviceUser) {
        // If a getter throws, the fields not yet read keep their zero defaults. Sex becomes 1 when
        // getSex returns 1 and 2 for any other value, so 0 is sent only when getSex itself throws.
        int sexInt = 0;
        int age = 0;
        int height = 0;
        try {
            sexInt = deviceUser.getSex() == 1 ? 1 : 2;
            age = deviceUser.getAge();
            height = deviceUser.getHeightCm();
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = SYNC_USER_INFO;
        // Each field keeps only its low 8 bits; for example, a height of 300 cm would go out as
        // 44.
        value[3] = (byte) sexInt;
        value[4] = (byte) age;
        value[5] = (byte) height;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return getSendByte(value);
    }

    /**
     * 更新用户信息
     *
     * @param deviceUser 用户信息
     * @return 帧
     */
    public byte[] updateUserInfo(DeviceUser deviceUser) {
        // Unlike the 8-byte frames, this one has no SETTINGS byte and no checksum, and bytes 12 to
        // 19 stay zero.
        byte data[] = new byte[20];
        data[0] = ZALVOTIA_FLAG; // 标记
        data[1] = (byte) mDeviceType; // 类型
        data[2] = UPDATE_USER_OR_LIST; // 更新用户
        data[3] = UPDATE_USER;         // 更行单个用户
        // The record index is fixed at 4, so byte 4 of the frame holds the value 4.
        byte[] userByte = getUserByteB(deviceUser, 4);
        System.arraycopy(userByte, 0, data, 4, userByte.length);

        return data;
    }

    /**
     * 同步日期
     */
    public byte[] syncDate() {
        //这里处理时间，然后放到要发送的字节数组里
        int year = TimeUtils.getCurYear() % 100;
        int month = TimeUtils.getCurMonth();
        int day = TimeUtils.getDay();
        // Taking the year modulo 100 keeps it under 100 so it fits in the byte at offset 3; month
        // and day go out as TimeUtils returns them.
        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = SYNC_DATE;
        value[3] = (byte) year;
        value[4] = (byte) month;
        value[5] = (byte) day;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return getSendByte(value);
    }

    /**
     * 同步时间
     */
    public byte[] syncTime() {
        //这里处理时间，然后放到要发送的字节数组里
        String s = TimeUtils.longToTime(System.currentTimeMillis());
        L.i("发送的时间:" + s);
        // Expects three colon-separated numeric fields: fewer fields throw
        // ArrayIndexOutOfBoundsException, and a non-numeric field throws NumberFormatException.
        String[] split = s.split(":");
        byte par1 = Integer.valueOf(split[0]).byteValue();
        byte par2 = Integer.valueOf(split[1]).byteValue();
        byte par3 = Integer.valueOf(split[2]).byteValue();

        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = SYNC_TIME;
        value[3] = par1;
        value[4] = par2;
        value[5] = par3;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return getSendByte(value);
    }

    /**
     * 同步单位
     *
     * @param unit 单位
     * @return 数据
     */
    public byte[] syncUnit(int unit) {
        // Two-level command: OPERATE_OR_STATE at offset 2, SYNC_UNIT at 3 and the unit code at 4,
        // with byte 5 left zero.
        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = OPERATE_OR_STATE;
        value[3] = SYNC_UNIT;
        value[4] = (byte) unit;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return getSendByte(value);
    }


    /**
     * Same layout as syncUnit, but with SET_MODE at offset 3 and the mode at offset 4.
     */
    public byte[] syncMode(int mode) {
        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = OPERATE_OR_STATE;
        value[3] = SET_MODE;
        value[4] = (byte) mode;
        value[5] = (byte) 0x00;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return value;
    }

    /**
     * 同步用户列表
     *
     * @param deviceUserList 用户列表
     * @return 数据
     */
    public List<byte[]> syncUserList(List<DeviceUser> deviceUserList) {
        // Users past the eighth are ignored. An even index starts a new 20-byte frame and the odd
        // index after it fills the second half; for example, 5 users give the frames [1,2], [3,4]
        // and [5]. An empty input gives an empty list.
        int size = Math.min(deviceUserList.size(), 8);
        List<byte[]> userList = new ArrayList<>();
        // Since every odd index comes after an even one, this placeholder is always replaced at i
        // = 0 before anything is written into it.
        byte data[] = {};
        byte[] userByte;
        for (int i = 0; i < size; i++) {
            DeviceUser deviceUser = deviceUserList.get(i);
            //一次两个人
            if (i % 2 == 0) {
                //偶数
                data = new byte[20];
                data[0] = ZALVOTIA_FLAG; // 标记
                data[1] = (byte) mDeviceType; // 类型
                data[2] = UPDATE_USER_OR_LIST; // 更新用户
                // The record index is i + 1, so users are numbered from 1, and byte 3 of a list
                // frame stays zero.
                userByte = getUserByteB(deviceUser, i + 1);
                System.arraycopy(userByte, 0, data, 4, userByte.length);
            } else {
                //奇数
                userByte = getUserByteB(deviceUser, i + 1);
                System.arraycopy(userByte, 0, data, 12, userByte.length);
                // A full frame is added to the list when its second slot is written; a last frame
                // holding one user is added after the loop.
                userList.add(data);
            }
        }
        // With an odd count, the last frame holds one user and its bytes 12 to 19 stay zero.
        if (size % 2 != 0) {
            userList.add(data);
        }
        return userList;
    }


    /**
     * 获取用户信息数据 B
     *
     * @return 数据
     */
    private byte[] getUserByteB(DeviceUser deviceUser, int index) {
        // getAdc is called outside the try, so if it throws the exception reaches the caller,
        // while a failure in any other getter falls back to zero.
        int adc = deviceUser.getAdc();
        int sex = 0;
        int age = 0;
        int height = 0;
        int weightKg = 0;
        try {
            sex = deviceUser.getSex() == 1 ? 1 : 2;
            age = deviceUser.getAge();
            height = deviceUser.getHeightCm();
            weightKg = deviceUser.getWeightKg();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Record layout: index, sex, age and height take one byte each, then weight and adc follow
        // as big-endian 16-bit values; for example, weightKg 70 gives 0x00 0x46 and adc 500 gives
        // 0x01 0xF4.
        byte data3 = (byte) index;
        byte data4 = (byte) sex;//性别
        byte data5 = (byte) age;//年龄
        byte data6 = (byte) height;///身高
        byte data7 = (byte) ((weightKg >> 8) & 0xff);///体重
        byte data8 = (byte) (weightKg & 0xff); //体重
        byte data9 = (byte) ((adc >> 8) & 0xff); //阻抗
        byte data10 = (byte) (adc);
        return new byte[]{data3, data4, data5, data6, data7, data8, data9, data10};
    }

    /**
     * 获取小数信息
     *
     * @return 数据
     */
    public byte[] getDecimalInfo() {
        // This frame uses START_FLAG instead of ZALVOTIA_FLAG, has no SETTINGS byte, and computes
        // its checksum with range arguments 2 and 5 rather than over the whole array.
        byte value[] = new byte[6];
        value[0] = START_FLAG;
        // The length byte counts the three bytes that follow it, at offsets 2 to 4: device type,
        // command and parameter.
        value[1] = 3;
        value[2] = (byte) mDeviceType;
        value[3] = GET_DECIMAL_INFO;
        value[4] = (byte) 0x01;
        value[5] = getByteSum(value, 2, 5);
        return getSendByte(value);
    }

    /**
     * 查询DID
     *
     * @return 数据
     */
    public byte[] getDIDCmd() {
        // The query has no payload, so bytes 4 and 5 stay zero.
        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = OPERATE_OR_STATE;
        value[3] = QUERY_DID;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return value;
    }


    /**
     * 下载历史
     *
     * @return 数据
     */
    public byte[] getHistory() {
        // Offsets 3 to 5 stay zero, and offset 6 holds SYNC_HISTORY_OR_LIST instead of SETTINGS,
        // which the checksum then includes.
        byte[] value = new byte[8];
        //0
        value[0] = ZALVOTIA_FLAG;
        //1
        value[1] = (byte) mDeviceType;
        //2
        value[2] = SYNC_HISTORY;
        //6
        value[6] = SYNC_HISTORY_OR_LIST;
        value[7] = getByteSum(value);
        return value;
    }

    /**
     * 获取版本
     *
     * @return 版本
     */
    public byte[] getVersion() {
        byte value[] = new byte[8];
        value[0] = ZALVOTIA_FLAG;
        value[1] = (byte) mDeviceType;
        value[2] = GET_BLE_VERSION;
        value[6] = SETTINGS;
        value[7] = getByteSum(value);
        return value;
    }


    /**
     * 发送前对数据的处理，当前原样返回
     *
     * @param data 数据
     * @return 数据
     */
    public byte[] getSendByte(byte[] data) {
        // syncMode, getDIDCmd, getHistory and getVersion return their arrays without calling this
        // method, so any change made here reaches only the other builders.
        return data;
    }
}
