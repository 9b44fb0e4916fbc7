/*
 * Collects the constants of the scale's BLE protocol: frame start bytes, command and sub-command
 * bytes, unit and mode codes, status codes, and the GATT service and characteristic UUIDs.
 * AifitBodyFatSendData writes these bytes at fixed offsets of the frames it builds, and
 * AifitBodyFatDevice uses the UUIDs to enable notifications and to address every write.
 */
package cn.net.zalvotia.modulebodyfatscale.ble.aifit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.UUID;

public class AifitBodyFatConfig {

    /**
     * START_FLAG opens the length-prefixed frame built by getDecimalInfo. ZALVOTIA_FLAG opens the
     * 8-byte frames.
     */
    public static final byte START_FLAG = (byte) 0xae;

    //固定值
    public static final byte SETTINGS = (byte) 0xCC;

    public static final int UNIT_ST = 2;
    public static final int UNIT_LB = 1;
    public static final int UNIT_KG = 0;
    public static final int UNIT_JIN = 3;

    public static final int SET_MODE_ORDINARY = 0;
    public static final int SET_MODE_PREGNANCY = 1;

    /**
     * With SOURCE retention the annotation is dropped at compile time and only marks int values
     * meant to hold one of these codes; the codes run without gaps from -1 to 26, so each one is
     * distinct.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingStatus {
        int UNKNOWN = -1;
        int NORMAL = 0;
        /**
         * 电池电量低
         */
        int LOW_POWER = 1;
        /**
         * 电池电压低
         */
        int LOW_VOLTAGE = 2;
        /**
         * 出现错误
         */
        int ERROR = 3;
        /**
         * 测量超时
         */
        int TIME_OUT = 4;
        /**
         * 称重测量不稳定
         */
        int UNSTABLE = 5;
        int SET_UNIT_SUCCESS = 6;
        int SET_UNIT_FAILED = 7;
        int SET_TIME_SUCCESS = 8;
        int SET_TIME_FAILED = 9;
        int SET_USER_SUCCESS = 10;
        int SET_USER_FAILED = 11;
        int UPDATE_USER_LIST_SUCCESS = 12;
        int UPDATE_USER_LIST_FAILED = 13;
        int UPDATE_USER_SUCCESS = 14;
        int UPDATE_USER_FAILED = 15;
        int NO_HISTORY = 16;
        int HISTORY_START_SEND = 17;
        int HISTORY_SEND_OVER = 18;
        int NO_MATCH_USER = 19;
        /**
         * ADC测量中
         */
        int ADC_MEASURED_ING = 20;
        /**
         * ADC错误
         */
        int ADC_ERROR = 21;
        /**
         * 请求断开连接
         */
        int REQUEST_DISCONNECT = 22;

        /**
         * DID设置成功
         */
        int SET_DID_SUCCESS = 23;
        /**
         * DID设置失败
         */
        int SET_DID_FAILED = 24;
        /**
         * 发送数据结束
         */
        int DATA_SEND_END = 25;

        int USER_LIST_SEND_OVER = 26;


    }


    /**
     * Written at byte 0 of every frame built in AifitBodyFatSendData except getDecimalInfo, and
     * that includes the 20-byte user-list frames.
     */
    public static final byte ZALVOTIA_FLAG = (byte) 0xAC;

    /**
     * Placed at byte 2 by getVersion, with bytes 3 to 5 left zero.
     */
    public static final byte GET_BLE_VERSION = (byte) 0xF7;
    //更新用户或者更新用户列表
    public static final byte UPDATE_USER_OR_LIST = (byte) 0xFD;

    /**
     * Sub-command at byte 3, after UPDATE_USER_OR_LIST, in updateUserInfo; the list frames built
     * by syncUserList leave byte 3 zero instead.
     */
    public static final byte UPDATE_USER = (byte) 0x01;
    //同步单位 或 设置模式OR_FLAG
    public static final byte OPERATE_OR_STATE = (byte) 0xFE;
    //同步历史
    public static final byte SYNC_HISTORY = (byte) 0xFF;

    // 获取小数点信息
    public static final byte GET_DECIMAL_INFO = (byte) 0x04;

    //同步日期
    public static final byte SYNC_DATE = (byte) 0xFD;
    //同步时间
    public static final byte SYNC_TIME = (byte) 0xFC;
    //同步用户信息
    public static final byte SYNC_USER_INFO = (byte) 0xFB;
    //同步用户id
    public static final byte SYNC_USER_ID = (byte) 0xFA;
    //同步单位
    public static final byte SYNC_UNIT = 0x06;
    // 设置模式
    public static final byte SET_MODE = 0x25;
    //同步新历史
    public static final byte NEW_HISTORY_DATA = 0x05;
    /**
     * Used by getHistory at byte 6, the offset that the other 8-byte frames give to SETTINGS.
     */
    public static final byte SYNC_HISTORY_OR_LIST = (byte) 0xCF;

    // DID相关命令
    public static final byte QUERY_DID = 0x1E;

    /**
     * Service that holds both characteristics below; all three UUIDs place a 16-bit value inside
     * the Bluetooth base UUID.
     */
    public static final UUID ZALVOTIA_SERVICE_UUID = UUID
            .fromString("0000FFB0-0000-1000-8000-00805F9B34FB");
    /**
     * Enabled for notifications in the AifitBodyFatDevice constructor; the scale's packets arrive
     * from this characteristic.
     */
    public static final UUID ZALVOTIA_NOTIFY_CHARACTERISTIC_UUID = UUID
            .fromString("0000FFB2-0000-1000-8000-00805F9B34FB");
    /**
     * Every frame sent through AifitBodyFatDevice.sendAifitData is written to this characteristic.
     */
    public static final UUID ZALVOTIA_WRITE_CHARACTERISTIC_UUID = UUID
            .fromString("0000FFB1-0000-1000-8000-00805F9B34FB");
    public static final int SUM_START = 2;
    public static final int SUM_END = 7;
    public static final byte TYPE_WEI = 0x02;
    public static final byte TYPE_WEI_TEMP = 0x03;

}
