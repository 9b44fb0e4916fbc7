/*
 * Holds named constants shared across the body-fat scale module: string keys and action names,
 * integer codes, and one mutable static theme color. There is no behaviour here. The final
 * primitive and string fields are compile-time constants copied into the classes that read them,
 * so after changing one, every user must be recompiled to see the new value.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

public class ConfigUtil {
  public static final String ENABLE_SHARE = "iscanshare";
  public static final String SHARE_DATA_ID="share_data_id";
  public static final String SHARE_DATA_ID_TWO="share_data_id_two";

  //跳转homeActivity 切换fragment判断
  public static final String ActivityToShowFragment="AcToSFg";

  public static final String APPLICATION_ID="cn.net.zalvotia.modulebodyfatscale";

  /**
   * Not final: a process-wide mutable value that starts at 0 and is shared by every reader.
   */
  public static int ThemeColor =0;
  public static final String FINISH_ACTIVITY = "finish_activity";
  public static final String ENTER_VS_MODE = "enter_vs_mode";
  public static final String BODY_FAT_USER_TARGET = "BODY_FAT_USER_TARGET";

  public static final String BODY_SCALE_THEME_COLOR = "BODY_SCALE_THEME_COLOR";
  public static final String BODY_SCALE_GOAL_CHANGE = "BODY_SCALE_GOAL_CHANGE";
  public static final String BODY_SCALE_USER_TARGET = "BODY_SCALE_USER_TARGET";
  public static final String SEND_USER_DATA_TO_MCU ="SEND_USER_DATA_TO_MCU";
  public static final String BODY_FAT_REFRESH_RECORD ="BODY_FAT_REFRESH_RECORD";
  /**
   * Offline-record status codes; IS_OFF_LINE_RECORD_WIFI_AFFIRM, 313, belongs with these.
   */
  public static final int NoOffLineRecord = 0;
  public static final int IsOfflineRecord_WIFI_NoAffirm = 314;
  public static final int IsOfflineRecord_Ble=315;

  public static final int HISTORY_DOWN_SUCCESS=121;
  public static final int REFRESH_USER=711;
  public static final int RECONNECT_BLE=712;

  public static final int JUMP_OTA=3001;

  public static final int OPENDRAWLAYOUT=710;


  public static final int CANCEL=215;
  public static final int IS_OFF_LINE_RECORD_WIFI_AFFIRM = 313;
  public static final int SHOW_HEIGHT_SELECT=2;
  public static final int CANNOT_USE_WIFI=5;
  public static final int USERINFO=400;
  public static final int GET_USER=8;
  public static final int GET_DEVICES=3;
  public static final int SET_DEVICES_UNIT=4;
  public static final int TOCONNECTWIFI=210;
  public static final int TOCONNECTWIFI_FAIL=211;
  public static final int TOCONNECTWIFI_SUCCESS=212;
  public static final int AFFIRM_OFF_LINE_LIST=213;
  public static final int NO_AFFIRM_OFF_LINE_LIST=214;
  public static final int TOSCANWIFI=216;
  public static final int TO_REQUEST_OFF_LINE_RECORD=217;

  //蓝牙/wifi同步用户 144
  public static final int SYN_WIFI_BLE_USER=144;

  public static final int GET_OFF_LINE_RECORD=119;
  public static final int SYN_USER_LIST=115;
  public static final int SYN_HIS_RECORD=116;
  public static final int SYN_UNIT=117;
  public static final int UPDATE_USER=118;
  public static final int ADD_MANUAL_RECORD=120;
  public static final int WIFI_OFF_LINE_RECORD =122;
  public static final int OFF_LINE_RECORD=123;
  public static final int TIME_OUT_TO_DISCONNECT=126;
  public static final int SEETING=401;
  /**
   * Shares the value 400 with USERINFO, so the two cannot be told apart by value.
   */
  public static final int START_SCAN=400;
  public static final int THEME=402;
  public static final int AlarnClock=403;
  public static final int CREATEUSER=404;
  public static final String POINT_X="PointX";
  public static final String POINT_Y="PointY";
  public static final String TIME="shijan";
  public static final String NUM="num";
}
