/*
 * Holds shared constants: an application identifier, weight unit labels, string keys and integer
 * codes. Every member is static and all but ThemeColor are final compile-time constants, so Java
 * inlines them into the code that uses them and changing one needs that code recompiled.
 */
package zalvotia.net.modulebroadcastscale.Util;

public class ConfigUtil {
    public static final String APPLICATION_ID = "cn.net.zalvotia.modulebodyfatscale";
    public static final int AlarnClock = 403;

    public static final String SHARE_DATA_ID = "share_data_id";
    public static final String SHARE_DATA_ID_TWO = "share_data_id_two";
    /**
     * Not final, so it is one mutable value shared across the process; any code can change it and
     * every reader sees the change.
     */
    public static int ThemeColor = 0;

    /**
     * Unit labels held as text; KG is spelled with a lowercase g.
     */
    public static final String KG = "Kg";
    //斤
    public static final String jin= "斤";
    public static final String LB = "lb";
    public static final int AddManualRecord = 120;
    /**
     * Written in hex, equal to 51.
     */
    public static final int MANUAL_ENTRY_BROADCAST = 0x33;


    public static final String BODY_FAT_REFRESH_RECORD = "BODY_FAT_REFRESH_RECORD";
    public static final String BODY_FAT_USER_TARGET = "BODY_FAT_USER_TARGET";
    public static final String ENABLE_SHARE = "iscanshare";
    public static final String Time = "shijan";
    public static final String ENTER_VS_MODE = "enter_vs_mode";
    public static final String ActivityToShowFragment = "AcToSFg";
    public static final int START_SCAN = 400;
    public static final int SEETING = 401;
    public static final int THEME = 402;
    public static final int USERINFO = 400;

    /**
     * GetDevices, SETDevicesUnit, these bind codes and GetUser take the small values 3 to 8, apart
     * from the hundreds-range codes.
     */
    public static final int BindSuccessDevices = 5;
    public static final int BindFailDevices = 6;
    public static final int GetDevices = 3;
    public static final int DeviceIsOtherBing = 7;

    public static final int SETDevicesUnit = 4;

    public static final int CREATEUSER = 404;
    public static final int GetUser = 8;
    public static final int OFFlineRecord = 123;
    public static final int WIFIOFFlineRecord = 122;
    public static final int HistorydownSuccess = 121;
    public static final int GetOffLineRecord = 119;
    public static final int UpdataUser = 118;
    public static final int RefreUser = 711;
    public static final int TIMEOUT = 124;
    public static final String BODY_SCALE_GOAL_CHANGE="BODY_SCALE_GOAL_CHANGE";
    public static final String BODY_SCALE_THEME_COLOR="BODY_SCALE_THEME_COLOR";

    /**
     * Written in hex, equal to 2.
     */
    public static final int SHOWHeightSelect   = 0x2;
    public static final int OPENDRAWLAYOUT = 710;
    //重新连接
    public static final int RECONNECT_BLE = 712;

}
