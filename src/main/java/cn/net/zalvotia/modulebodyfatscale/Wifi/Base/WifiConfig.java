package cn.net.zalvotia.modulebodyfatscale.Wifi.Base;

/**
 * String keys and integer codes shared by the Wi-Fi pairing screens, plus one mutable static flag
 * that other screens read to see whether the add-device screen is still open.
 */
public class WifiConfig {

    public static final String WIFI_MAC = "wifi_mac";
    public static final String WIFI_TYPE = "wifi_type";
    public static final String WIFI_NAME = "wifi_name";
    public static final String WIFI_PAW = "wifi_password";
    // 防抖
    public static final int DEBOUNCING = 6;
    // 连接成功
    public static final int CONNECT_DEVICE = 7;
    // 连接失败
    public static final int CONNECT_FAIL = 11;

    /**
     * 是否把ConnectBleActivity释放掉
     */
    public static boolean ISCONNECTBLEACTIVITY;//这个字段是为了能让其他界面获取到添加设备界面是否存在
    /**
     * These two strings are plain constants; their use as intent or broadcast keys happens
     * elsewhere.
     */
    public static final String DISTRIBUTION_NETWORK_STATUS = "DISTRIBUTION_NETWORK_STATUS";
    /**
     * 通知其他界面Wifi配网成功
     */
    public static final String NOTIFY_OTHER_ACTIVITY = "NOTIFY_OTHER_ACTIVITY";
}
