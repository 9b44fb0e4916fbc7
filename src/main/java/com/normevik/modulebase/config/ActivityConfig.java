/*
 * Holds shared string constants: keys under which values are stored and looked up, and route paths
 * for jumping to activities in other modules through ARouter, as the comment above those paths
 * says. A writer and a reader stay in step only while both use the same constant, so changing a
 * value breaks any code that still uses the old string. A single int constant sits among the keys.
 */
package com.normevik.modulebase.config;

/**
 * final and made only of static constants; nothing here is created or changed at run time.
 */
public final class ActivityConfig {
    public static final String APP_USER_ID = "appUserId";
    public static final String SUB_USER_NAME = "subUserName";
    public static final String SUB_USER_URL = "subUserUrl";
    public static final String SUB_USER_ID = "subUserId";
    public static final String SHARE_ID = "shareId";
    public static final String FROM_HOME_FRAGMENT = "from_home_fragment";
    public static final String SHOW_MAIN_FRAGMENT = "show_main_fragment";
    public static final String EXTRA_CONTENT = "extraContent";
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String HOME_NAME = "homeName";
    public static final String HOME_ID = "homeId";
    /**
     * The only numeric constant here; it is an int code, not a key string.
     */
    public static final int TOCONFIGWIFI = 0x01;

    public static final String DEVICESTR = "devicestr";
    public static final String DEVICE_NAME = "device_name";
    /**
     * Names and values do not always match in form, e.g. DEVICE_URL holds "BingIconUrl" and
     * DEVICE_MAC_REAL holds "DEVICE_MAC_REALITY". The value, not the name, is what gets stored and
     * looked up.
     */
    public static final String DEVICE_URL = "BingIconUrl";
    //设备配置项
    public static final String DEVICE_CONFIG = "device_config";
    public static final String DEVICE_VERSION = "device_version";
    public static final String DEVICE_INFO = "device_info";
    public static final String DEVICE_IconUrl = "IconUrl";
    public static final String DEVICE_SN = "device_sn";
    public static final String DEVICE_TYPE = "deviceType";
    public static final String DEVICE_PID = "devicePid";
    public static final String DEVICE_MAC = "deviceMac";
    public static final String DEVICE_MAC_REAL = "DEVICE_MAC_REALITY";
    public static final String DEVICE_VID = "deviceVid";
    public static final String START_TIME = "startTime";
    public static final String STOP_TIME = "stopTime";
    public static final String DEVICE_UNIT_ALL = "deviceUnitAll";

    public static final String PROBLEM_TYPE = "problemType";

    public static final String RECORDID = "recordid";
    public static final String TOOTHBRUSHID = "TOOTHBRUSHID";
    public static final String DEVICE_ID = "device_id";

    //房间
    public static final String ROOM_ID = "roomId";
    public static final String ROOM_NAME = "roomName";
    public static final String WIFI_NAME = "wifiname";
    public static final String WIFI_PAW = "wifipassword";
    public static final String AiliPush = "alipush";

    public static final String KEY_STR = "keyStr";
    public static final String RANDOM_STR = "randomStr";

    //js代码
    public static final String JS_CODE = "jsCode";
    
    
    /*config跨模块Arouter跳转地址*/
    //注册页
    public static final String SelectLoginRegisteredActivity = "/app/SelectLoginRegisteredActivity";
    /**
     * Each path has the form "/group/name". ARouter takes the first segment as the group, so the
     * prefix must match the one used where the target activity registers its route.
     */
    public static final String MainActivity = "/app/MainActivity";
    public static final String WebViewActivity = "/app/WebViewActivity";
    public static final String BindDeviceOkActivity = "/app/BindDeviceOkActivity";
    /**
     * This path sits in the modulebabyscale group, and the next one in modulebase, while the
     * routes around them sit in app.
     */
    public static final String UnitSetActivity = "/modulebabyscale/UnitSetActivity";
    public static final String HintExitUserActivity = "/modulebase/HintExitUserActivity";
    public static final String AddFamilyPeopleActivity = "/app/AddFamilyPeopleActivity";
    public static final String ProblemAndSuggestActivity = "/app/ProblemAndSuggestActivity";
    public static final String AddPeopleHeightActivity = "/moduleUser/AddPeopleHeightActivity";
    public static final String BabyRecordDataActivity = "/modulebabyscale/BabyRecordDataActivity";
    public static final String BabyUserDataActivity = "/app/BabyUserDataActivity";
    public static final String BodyFatUserDataActivity = "/app/BodyFatUserDataActivity";
    public static final String AutoStartTipActivity = "/app/AutoStartTipActivity";
    //血压
    public static final String SphyMainActivity = "/sphygmometer/SphyMainActivity";
    public static final String WhoseSphyListActivity = "/sphygmometer/WhoseSphyListActivity";

    //血压4G
    public static final String SphyMainActivity4G = "/module4GSphygmometer/SphyMainActivity";
    public static final String WhoseSphyListActivity4G = "/module4GSphygmometer/WhoseSphyListActivity";

    // flutter 四电极体脂秤
    public static final String FOUR_BODY_FAT_SCALE_ACTIVITY = "/moduleFlutter/FourBodyFatScaleActivity";

    // flutter 气象站
    public static final String WEATHER_STATION_ACTIVITY = "/moduleFlutter/WeatherStationActivity";

    // 气体检测仪
    public static final String GAS_DETECTOR_ACTIVITY = "/moduleFlutter/GasDetectorActivity";

    /**
     * Uses the same moduleFlutter group as the routes just above.
     */
    public static final String BREAST_PUMP_ACTIVITY = "/moduleFlutter/BreastPumpActivity";
    public static final String EIGHT_SCALES_0013_ACTIVITY = "/moduleFlutter/EightScales0013Activity";
    // 扫码页面
    public static final String FOOD_SCAN_BAR_CODE_ACTIVITY = "/moduleFlutter/FoodScanBarCodeActivity";
    // 食物选择页面
    public static final String FOOD_SELECT_ACTIVITY = "/moduleBlenuTritionScale/FoodSelectActivity";

    /**
     * Shares the moduleBlenuTritionScale group with the food selection route.
     */
    public static final String FOOD_LIBRARY_ACTIVITY = "/moduleBlenuTritionScale/FoodLibraryActivity";

}
