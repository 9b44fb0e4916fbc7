/*
 * Holds the numeric protocol codes shared by the body-fat scale classes. These include first-byte
 * codes switched on in BodyFatBleUtils.onNotifyData, second-byte codes of 0x2B frames handled by
 * its A6 switch, and the device cids that BodyFatDeviceUtils uses to choose an implementation.
 * Unit and status groups are nested as source-retained annotation interfaces, so they act only as
 * int constants.
 */
package cn.net.zalvotia.modulebodyfatscale.ble;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BodyFatCmdConfig {


    public static final int ERROR_CODE = 0xFF;
    /**
     * 体重模式
     */
    public static final int MODE_WEIGHT = 4;

    /**
     * 正在称重    称重中
     */
    public static final int WEIGHT_TESTING = 0x01;
    /**
     * 体重测量结果
     */
    public static final int WEIGHT_RESULT = 0x02;
    /**
     * Temperature frames are accepted but discarded by onNotifyData.
     */
    public static final int TEMPERATURE = 0x03;
    /**
     * 更新用户回调 A6指令
     */
    public static final int UPDATE_USER_CALLBACK = 0x04;

    /**
     * 重新同步历史数据回调  A6指令
     */
    public static final int RE_SYN_HISTORY_CALLBACK = 0x05;

    /**
     * mcu模块历史数据测试  A6指令
     */
    public static final int MCU_HISTORY_RECORD = 0x06;

    /**
     * app模块历史数据测量 A6指令
     */
    public static final int APP_HISTORY_RECORD = 0x07;

    /**
     * 设备请求app发送用户数据
     */
    public static final int MCU_REQUEST_USERINFO = 0x08;

    public static final int BODY_FAT = 0x09;

    public static final int TEST_FINISH = 10;

    public static final int MCU_REQUEST_BMI_DATA = 33;

    /**
     * Device cids rather than commands: 94 selects the Aifit implementation and 118 the HMI one,
     * while 14 and any other cid get BodyFatBleUtils, with 14 also getting a 512-byte MTU.
     */
    public static final int WEIGHT_BODY_FAT_SCALE = 14;
    public static final int WEIGHT_BODY_FAT_SCALE_HMI = 118;

    public static final int WEIGHT_BODY_FAT_SCALE_AIFIT_BLE = 94;

    /**
     * 用户模式: 0 普通模式, 1 运动员模式, 3 孕妇模式
     */
    public static final int MODE_ATHLETE = 1;
    public static final int MODE_PREGNANT = 3;

    /**
     * 查询婴儿模式
     */
    public static final int QUERY_INFANT_RESULT = 17;

    /**
     * 婴儿体重秤数据回调
     */
    public static final int INFANT_WEIGHT_RESULT = 18;

    /**
     * 普通模式
     */
    public static final int MODE_ORDINARY = 0;

    /**
     * The first byte of every A6 frame must equal this value, which onNotifyDataA6 checks as a
     * literal.
     */
    public static final int SCALE_SPECIFIC_INTERACTION = 0x2B;//0x2B, A6 秤专用交互指令

    public static final int SET_BMI_DATA = 0x20;

    /**
     * 设备上报的算法
     */
    public static final int MCU_APP_ALGORITHM = 0X0E;
    public static final int DEVICE_REPORTING_MODE = 0X0F;


    public static final int SET_UNIT_CALLBACK = 0x82;


    /**
     * Only UNIT_TYPE_ST_LB changes the weight display path; BodyFatDeviceUtils maps these codes to
     * and from the Aifit numbering.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnitType {
        int UNIT_TYPE_KG = 0;
        int UNIT_TYPE_JIN = 1;
        int UNIT_TYPE_ST_LB = 4;
        int UNIT_TYPE_LB = 6;
    }

    /**
     * These share one switch with the top-level codes in onNotifyData, and Java rejects duplicate
     * case labels, so a new value must not reuse 0x01–0x03, 0x08–0x0F, 17, 18, 33, 0x82 or 0xFF.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DeviceStatus {


        int MEASUREMENT_NORMAL = 0x00;
        int MEASUREMENT_FAILED = 0x01;

        /**
         * 阻抗测试中
         */
        int IMPEDANCE_TESTING = 0x04;
        /**
         * 阻抗测试：收到阻抗数据
         */
        int IMPEDANCE_SUCCESS_DATA = 0x05;
        /**
         * 阻抗测试：阻抗测试完成
         */
        int IMPEDANCE_SUCCESS = 0x07;
        /**
         * 阻抗测试，测试失败
         */
        int IMPEDANCE_FAIL = 0x06;

        /**
         * 心率测量中
         */
        int HEART_TESTING = 0x0B;
        /**
         * 心率测量：心率测量完成
         */
        int HEART_SUCCESS = 0x0C;
        /**
         * 心率测量：测量失败
         */
        int HEART_FAIL = 0x0D;

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface UpdateUserStatus {
        int UPDATE_USER_LIST_SUCCESS = 0x00;
        int UPDATE_USER_SUCCESS = 0x01;
        int UPDATE_USER_LIST_FAIL = 0x02;
        int UPDATE_USER_FAIL = 0x03;
    }

    /**
     * Matched against the second byte of MCU_REQUEST_USERINFO frames; status 2 has no constant and
     * is ignored.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SyncUserStatus {
        //MCU请求同步用户
        int MCU_REQUEST_SYNC_USER = 0x01;
        //同步用户成功
        int SYNC_USER_SUCCESS = 0x03;
        //同步用户失败
        int SYNC_USER_FAIL = 0x04;
    }

    /**
     * SET_UNIT_ERR is what any status byte other than 0 or 1 maps to.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnitStatusType {
        //设置单位成功
        int SET_UNIT_SUCCESS = 0x00;
        //设置单位失败
        int SET_UNIT_FAIL = 0x01;
        //设置单位异常，超过范围，认为失败
        int SET_UNIT_ERR = 0x02;
    }
}
