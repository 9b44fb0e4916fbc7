/*
 * Maps each device kind to an int type code, written partly in hex and partly in decimal, plus a
 * separate set of group codes from 0 to 7. Codes compare as plain ints, so a hex and a decimal
 * literal with the same value are the same type, e.g. 0x0000000E and 14. Most codes are distinct,
 * but two values are shared: 2 by INFRARED_THERMOMETER and SPECIAL_PRODUCTS_LeOne, and 52 by
 * BLE_NUTRITION_SCALE and Timer_RUILITE. A switch cannot use both members of such a pair as case
 * labels.
 */
package com.normevik.modulebase.config;

/**
 * Before adding a code, compare it in decimal with the hex ones: 0x00000125 is 293, 0X00000102 is
 * 258, 0X00000100 is 256, 0X5E is 94, 0X107 is 263, 0X00010000 is 65536 and 0XFFFF is 65535.
 */
public class DeviceConfig {
    //广播设备
    public static final int BROADCAST_DEVICE = 0XFFFF;
    //血压计
    public static final int BLOOD_PRESSURE = 0X00000001;
    //红外测温仪
    public static final int INFRARED_THERMOMETER = 0X00000002;
    //红外体温枪(手持)
    public static final int THERMOMETER = 0X00000003;
    //宝宝体重秤
    public static final int BABY_SCALE = 0X00000004;
    //身高仪
    public static final int HEIGHT_METER = 5;
    //胎压计(连接)
    public static final int TPMS_CONN_DEVICE = 13;
    //蓝牙血氧仪
    public static final int BLE_BLOOD_OXYGEN = 33;
    //八电极体脂秤
    public static final int EIGHT_BODY_FAT_SCALE = 19;
    //体脂秤:八电极蓝牙秤(MCU方案)
    public static final int EIGHT_BODY_FAT_SCALE_MCU = 50;
    //营养秤(蓝牙)
    public static final int BLE_NUTRITION_SCALE = 52;
    //营养秤(AC05)
    public static final int BLE_NUTRITION_SCALE_AC05 = 55;
    //驾驶记录仪
    public static final int DRIVING_RECORDER = 0x00000125;
    //智能滑板车
    public static final int SMART_SCOOTER_AILINK = 51;
    //智能跳绳
    public static final int SMART_SKIP_ROPE = 47;
    //智能牙刷
    public static final int SMART_TOOTHBRUSH_BLE = 45;
    //食物温度计
    public static final int FOOD_TEMP = 43;
    //运动手表
    public static final int SPORTS_WATCH_BLE = 29;
    //WiFi+蓝牙牙刷
    public static final int SMART_TOOTHBRUSH_BLE_WIFI = 18;
    //蓝牙血糖仪
    public static final int BLOOD_GLUCOSE_METER_BLE = 28;
    public static final int HPINFRAREDTEMP = 32;
    public static final int CLAMP_TABLE = 21;
    //口罩
    public static final int GAUZE_MASK = 34;
    //筋膜枪
    public static final int FASCIA_GUN = 59;
    //多款套装Leone
    public static final int SPECIAL_PRODUCTS_LeOne = 0x00000002;
    //电子遥控板
    public static final int EL_REMOTE_CONTROL = 0x0000000C;
    //蓝牙血压计(4G)
    public static final int BLOOD_PRESSURE_4G = 48;
    //体脂秤(蓝牙)
    public static final int WEIGHT_BODY_FAT_SCALE = 0x0000000E;
    //行李锁
    public static final int LUGGAGE_LOCK = 0x0000000F;
    //锁遥控器
    public static final int LOCK_REMOTE_CONTROL = 0x00000010;
    //WiFi+蓝牙体脂秤
    public static final int WEIGHT_BODY_FAT_SCALE_WIFI_BLE = 0X00000011;
    //智能牙刷(WiFi)
    public static final int SMART_TOOTHBRUSH_WIFI = 272;
    //智能门锁
    public static final int SMART_LOCK = 0x0000000B;
    //宝宝体重秤(WiFi)
    public static final int BABY_SCALE_WIFI = 0X00000102;
    //血压计(WiFi)
    public static final int BLOOD_PRESSURE_WIFI = 0X00000100;
    //体温计(WiFi)
    public static final int THERMOMETER_WIFI = 261;
    //身高体脂秤
    public static final int HEIGHT_BODY_FAT_SCALE = 38;
    //运动手环(BLE)
    public static final int SPORTS_BRACELET_BLE = 274;
    //蓝牙血压计(NB)
    public static final int BLOOD_PRESSURE_NB = 257;
    /**
     * The TPMS_ codes are 6, 7, 8, 9, 10 and 13; this one is 6.
     */
    public static final int TPMS_TWO_DEVICE = 0x00000006;
    //智能插头 ble
    public static final int PLUG_BLE = 311;
    //智能门锁 wifi
    public static final int SMART_LOCK_WIFI = 275;
    //防丢器 ble
    public static final int ANTI_LOST_BLE = 288;
    /**
     * Its value is 7, between TPMS_TWO_DEVICE and TPMS_AFTER_THREE_DEVICE.
     */
    public static final int TPMS_FIRST_THREE_DEVICE = 7;
    //智能门铃 ble
    public static final int SMART_DOORBELL_BLE = 280;
    //温湿度传感器 ble
    public static final int TEMPERATURE_AND_HUMIDITY_SENSOR = 46;
    //智能门铃 wifi
    public static final int SMART_DOORBELL_WIFI = 281;
    //智能插座 ble
    public static final int SOCKET_BLE = 307;
    //智能窗帘
    public static final int CURTAIN = 306;
    //智能插座 wifi
    public static final int SOCKET_WIFI = 308;
    //气体传感器
    public static final int GAS_SENSOR = 277;
    //吸奶器
    public static final int CID_BREAST_PUMP = 143;
    //心率带
    public static final int HEART_RATE_BELT = 262;
    //智能灯 ble
    public static final int LIGHT_BLE = 294;
    //智能灯 wifi
    public static final int LIGHT_WIFI = 295;
    /**
     * Its value is 8; TPMS_FOUR_DEVICE and TPMS_MANY_DEVICE continue the run with 9 and 10.
     */
    public static final int TPMS_AFTER_THREE_DEVICE = 8;
    //智能网关
    public static final int SMART_GATEWAY = 289;
    //智能行李锁
    public static final int SMART_LUGGAGE_LOCK = 290;
    //车载充电器 蓝牙
    public static final int CAR_CHARGER_BLE = 292;
    //燃气报警器
    public static final int CID_GAS_ALARM_WIFI_BLE_MQTT = 116;
    //四轮胎压计
    public static final int TPMS_FOUR_DEVICE = 9;
    //多轮胎压计
    public static final int TPMS_MANY_DEVICE = 10;
    /**
     * Equal to BLE_NUTRITION_SCALE (52), so a type check against either constant matches both
     * kinds.
     */
    public static final int Timer_RUILITE = 52;
    //智能风扇
    public static final int FAN = 297;
    //窗户传感器
    public static final int WINDOW_SENSOR = 279;
    //智能灯_mesh
    public static final int LIGHT_MESH = 296;
    //体脂秤(广播)
    public static final int WEIGHT_BODY_FAT_SCALE_BROAD_CAST_LINGYANG = 65557;
    //体脂秤(WiFi)
    public static final int WEIGHT_BODY_FAT_SCALE_WIFI = 0X00000019;
    //身高仪(广播)
    public static final int HEIGHT_METER_broadcast = 65538;
    //双八电极体脂秤
    public static final int DUAL_EIGHT_BODY_FAT_SCALE = 82;
    //温湿度传感器 wifi
    public static final int TEMPERATURE_AND_HUMIDITY_SENSOR_WIFI = 54;
    //风速仪
    public static final int ANEMOMETER = 20;
    //营养秤
    public static final int BC_NUTRITION_SCALE = 65539;
    //加湿器
    public static final int HUMIDIFIER = 304;
    //双八电极体脂秤(MCU方案)
    public static final int DUAL_EIGHT_BODY_FAT_SCALE_MCU = 104;
    //电热毯
    public static final int ELECTRIC_BLANKET = 305;
    //烟雾传感器
    public static final int SMOKE_SENSOR = 278;
    //体脂秤(广播)
    public static final int WEIGHT_BODY_FAT_SCALE_BROAD_CAST = 0X00010000;

    //体脂秤_hmi
    public static final int WEIGHT_BODY_FAT_SCALE_HMI = 118;
    //智能插头 wifi
    public static final int PLUG_WIFI = 312;
    //体脂秤（4G）
    public static final int WEIGHT_BODY_FAT_SCALE_4G = 57;
    //智能开关(ble)
    public static final int SWITCH_BLE = 309;
    //智能开关(wifi)
    public static final int SWITCH_WIFI = 310;
    //蓝牙血糖仪(4G)
    public static final int BLOOD_GLUCOSE_METER_4G = 44;
    //血糖仪(wifi)
    public static final int BLOOD_GLUCOSE_METER_WIFI = 260;
    //智能摄像头 wifi
    public static final int CAMERA_WIFI = 276;
    //咖啡秤
    public static final int COFFEE_SCALE = 36;

    //体脂秤(AiFit 蓝牙)
    public static final int WEIGHT_BODY_FAT_SCALE_AIFIT_BLE = 0X5E;
    //睡眠检测仪wifi
    public static final int SLEEP_MONITORING_ZONE = 0X107;

    //硬件 类型
    public static final int GROUP_ALL = 0X00;
    /**
     * Group codes form their own set and overlap the device codes numerically, e.g. GROUP_MOTION
     * and BLOOD_PRESSURE are both 1, so the context decides which kind of code a value is.
     */
    public static final int GROUP_MOTION = 0X01;
    public static final int GROUP_SECURITY = 0X02;
    public static final int GROUP_CAR = 0X03;
    public static final int GROUP_ILLUMINATION = 0X04;
    public static final int GROUP_OTHER = 0X05;
    public static final int GROUP_HOME_APPLIANCES = 0X06;
    public static final int GROUP_ELECTRICIAN = 0X07;


}
