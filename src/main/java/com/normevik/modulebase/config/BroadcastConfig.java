/*
 * String names for broadcast events, such as device list refresh, login and logout, plus int flags
 * for refresh behaviour: REFRESH_NOW is 1, DO_NOT_REFRESH is -1, and LAZY_LOADING_REFRESH has no
 * initializer, so it is 0.
 */
package com.normevik.modulebase.config;

/**
 * Only the two add-device names are final; the other fields can be reassigned by any code.
 */
public class BroadcastConfig {
  //添加设备
    public static final String ADD_DEVICE_BROADCAST = "add_device_broadcast";
    //返回添加设备广播的标识
    public static final String ADD_DEVICE_BROADCAST_STATUS = "add_device_broadcast_status";

    //更新设备数据
    public static String REFRESH_DEVICE_DATA = "REFRESH_DEVICE_DATA";

    //更新设备列表
    public static String REFRESH_DEVICE_LIST = "REFRESH_DEVICE_LIST";

    //更新设备Key
    public static String REFRESH_DEVICE_KEY = "REFRESH_DEVICE_KEY";

    //八电极删除历史记录
    public static String EIGHT_SCALE_DELETE_HISTORY = "EIGHT_SCALE_DELETE_HISTORY";

    //四电极删除历史记录
    public static String FOUR_SCALE_DELETE_HISTORY = "FOUR_SCALE_DELETE_HISTORY";

    //更新运动腕表数据
    public static String REFRESH_WATCH_DATA = "REFRESH_WATCH_DATA";

    //亲友
    public static String FRIEND_REFRESH = "FRIEND_REFRESH";

    //用户信息补充完成
    public static String USER_INFO_REPLENISH_FINISH = "USER_INFO_REPLENISH_FINISH";
    //用户信息补充取消
    public static String USER_INFO_REPLENISH_CANCEL = "USER_INFO_REPLENISH_CANCEL";
    //登录
    public static String APP_LOGIN = "APP_LOGIN";
    //退出
    public static String APP_LOGIN_OUT = "APP_LOGIN_OUT";


    // APP 退到前台
    public static String APP_FRONT_DESK = "APP_FRONT_DESK";

    // APP 退到前台 刷新数据
    public static String APP_FRONT_DESK_DATA = "APP_FRONT_DESK_DATA";

    //广播标识符
    //立即刷新
    public static int REFRESH_NOW = 0x01;
    //不刷新
    public static int DO_NOT_REFRESH = -1;
    //懒刷新
    public static int LAZY_LOADING_REFRESH;
    
    /**
     * Being static but not final, this field is read at run time instead of being inlined as a
     * constant.
     */
    public static String TURN_UP_PHONE = "TURN_UP_PHONE";

    // 刷新列表数据
    public static String REFRESH_FAMILY_LIST = "REFRESH_FAMILY_LIST";
}
