/*
 * Holds shared constants: int codes naming the screen or action to move to, string keys for intent
 * extras, and a mutable static flag deciding whether the home page refreshes after a device
 * change.
 */
package zalvotia.net.eightscale;

public class BaseConfig {
    public static final int REFREUSER = 1;  //< 刷新用户
    public static final int DEVICES = 2;    //< 前往添加设备界面
    public static final int THEME = 3;      //< 更换主题
    public static final int USER_INFO = 4;  //< 用户信息
    public static final int ALARM = 5;      //< 报警界面
    public static final int SETUNIT = 6;    //< 单位设置
    public static final int CUTUSER = 8;    //< 切换用户
    public static final int HISTORY = 9;    //< 历史记录
    /**
     * Non-final and static, so its value is shared process-wide and any screen can reset it.
     */
    public static boolean ISCHANGEDEVICE = false;//< 切换设备界面，是否刷新首页 默认不刷新
    public static String RECORD_ID = "record_id";//< 测量记录详情界面 id标识
    public static String TIME = "recordtime";//< 测量记录详情界面 时间标识
    public static String SHARE_DATA_ID = "share_data_id";
    public static String SHARE_DATA_ID_TWO = "share_data_id_two";

    public static String TO_OTHER_ACTIVITY_TYPE = "to_other_activity_type";//< 跳转对应界面的类型
    public static String SETTING_TO_OTHER_PARAMETER_1 = "etting_to_other_parameter_1";//< 设置，跳转，后面对应的参数 1

    public static final int ACTIVITY_TO_OTHER = 0x43;//< Activity 相互跳转 67
    public static final int SETTING_TO_OTHER = 0x42;//< Setting 跳转 66

    /**
     * Non-final statics, so code elsewhere can reassign these codes at runtime.
     */
    public static int SCAN = 0x01;//< 扫描
    public static int DISCONNECT = 0x02;//< 断开


}
