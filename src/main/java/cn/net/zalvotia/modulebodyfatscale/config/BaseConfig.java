/*
 * Holds shared request codes and key names used when opening dialogs and switching pages.
 */
package cn.net.zalvotia.modulebodyfatscale.config;

public class BaseConfig {


    /**
     * 弹窗类请求码
     * The Base alertwindow request code.
     */
    public static final int REFREUSER = 1;
    public static final int DEVICES = 2;
    public static final int THEME = 3;
    public static final int USER_INFO = 4;
    public static final int ALARM = 5;
    public static final int SETUNIT = 6;
    public static final int CUTUSER = 8;
    public static final int HISTORY = 9;

    /**
     * startActivityForResult 切换跳转页面请求码
     */
    public static int SCAN = 1;
    /**
     * SCAN, DISCONNECT, ISCHANGEDEVICE and the String keys are not final, so any code can reassign
     * them at runtime. SCAN and DISCONNECT reuse the values 1 and 2 of the dialog codes above, so
     * codes are unique only within their own group.
     */
    public static int DISCONNECT = 2;
    public static boolean ISCHANGEDEVICE = false;


    /**
     * 页面跳转
     * Jump key name parameter 1.
     */
    public static String SETTING_TO_OTHER_PARAMETER_1 = "etting_to_other_parameter_1";

    /**
     * 界面请求码
     * The Base to other activity request code.
     */
    public static final int SETTING_TO_OTHER = 0x42;
    public static final int ACTIVITY_TO_OTHER = 0x43;

    public static String TIME = "recordtime";
    public static String RECORD_ID = "record_id";
    public static String TO_OTHER_ACTIVITY_TYPE = "to_other_activity_type";
    public static String SHARE_DATA_ID = "share_data_id";



}
