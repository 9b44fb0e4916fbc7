/*
 * Maps temperature and humidity readings to status string resources and a face icon. It also holds
 * shared message codes, unit indices, unit symbols and the "Temp"/"Humidity" kind keys used for
 * SPHumiture warning ranges, and parses a date string into epoch milliseconds.
 */
package com.normevik.modulehygrothermograph.Utils;

import com.normevik.modulehygrothermograph.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 根据温湿度返回对应的状态
 */
public class TempStatusUtils {
    /**
     * 用于区分温度的单位
     */
    public static final int CHANGE_UNIT = 2;
    /**
     * 开始扫描
     */
    public static final int SCAN = 1;
    /**
     * 上传同步数据
     */
    public static final int SYN_DATA = 3;
    /**
     * 是否已经连接
     */
    public static final int Heart = 4;
    /**
     * 提示显示告警
     */
    public static final int Warm = 5;
    /**
     * 完成搜索记录的过去时间段数据
     */
    public static final int FinishRecord = 6;
    /**
     * 超时
     */
    public static final int TimeOut = 7;
    /**
     * Toast显示电量
     */
    public static final int ShowBattery = 8;
    /**
     * 连接wifi
     */
    public static final int TO_CONFIG_WIFI = 10;
    /**
     * 刷新  检测wifi状态,刷新进度
     */
    public static final int Refresh_wifi_record = 11;
    /**
     * 检测wifi状态,检测APP的WiFi状态
     */
    public static final int CHECK_WIFI_STATE = 12;
    /**
     * 检测wifi状态，因为仅用WiFi
     */
    public static final int CHECK_WIFI_STATE_NO_BLE = 13;

    /**
     * 摄氏度
     */
    public static int TEMPUnit_C = 0;
    /**
     * 华氏度
     */
    public static int TEMPUnit_F = 1;
    public static String TEMP_C = "℃";
    public static String TEMP_F = "℉";
    /**
     * Used as the kind suffix in SPHumiture warning-range keys; Temp also selects that class's
     * temperature defaults.
     */
    public static String Temp = "Temp";
    public static String Humidity = "Humidity";


    /**
     * Upper bounds are inclusive: up to 4 is cold, 18 colder, 28 comfort and 37 heat, and anything
     * above is extremely hot; e.g. 28.0 is comfort and 28.1 is heat.
     */
    public static int TempStatus(float f) {

        if (f <= 4) {
            return R.string.humiture_temp_status_cold;
        } else if (f <= 18) {
            return R.string.humiture_temp_status_colder;
        } else if (f <= 28) {
            return R.string.humiture_temp_status_comfort;
        } else if (f <= 37) {
            return R.string.humiture_temp_status_heat;
        } else
            return R.string.humiture_temp_status_extremely_hot;
    }

    /**
     * Bounds 20, 40 and 65 are inclusive. The comfortable band reuses the temperature comfort
     * string.
     */
    public static int HumidityStatus(float f) {
        if (f <= 20) {
            return R.string.humiture_humidity_status_dry;
        } else if (f <= 40) {
            return R.string.humiture_humidity_status_slightly_dry;
        } else if (f <= 65) {
            return R.string.humiture_temp_status_comfort;
        } else
            return R.string.humiture_humidity_status_damp;
    }


    /**
     * Smiles only when temp is in (18, 28] and humidity is in (40, 65], the bands both status
     * methods call comfortable; e.g. 25 and 65 smile, while 25 and 66 are sad.
     */
    public static int TempIcon(float temp,int humidity) {
        if (temp <= 28&&temp>18&&humidity<=65&&humidity>40) {
            return R.mipmap.humiture_home_phiz_smile;
        } else
            return R.mipmap.humiture_home_phiz_sad;
    }

    /**
     * Parses strDate with the pattern tm in the default time zone. A string that does not match
     * throws ParseException to the caller.
     */
    public static long strdateTolong(String strDate, String tm) throws ParseException {
        //设置要获取到什么样的时间
        SimpleDateFormat sdf = new SimpleDateFormat(tm);
        //获取String类型的时间
        String createdate = strDate;
        Date date = sdf.parse(createdate);
        long time = date.getTime();
        return date.getTime();
    }

}
