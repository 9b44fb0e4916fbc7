/*
 * Static helpers for the thermometer screens. getStateByTemp sorts a reading into a numeric band
 * using fixed limits and the alert limits from SPTempGun, and getEvaluateByTemp turns that band
 * into a string resource. The other methods convert units through UnitUtils, round values, map
 * codes to labels and format epoch milliseconds.
 */
package com.normevik.moduleforeheadthermometer.util;

import android.content.Context;

import com.normevik.modulebase.utils.UnitUtils;
import com.normevik.moduleforeheadthermometer.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * describe :
 * 使用帮助类
 */

public class TempGunUtil {

    /**
     * Decimal places used by the single-argument getDecimal.
     */
    private static final int HOLD_DECIMAL = 2;

    /**
     * Code 0 and any unknown code give the Celsius sign; only 1 gives Fahrenheit.
     */
    public static String getUnitString(int unit) {
        switch (unit) {
            case 0:
                return "℃";
            case 1:
                return "℉";
            default:
                return "℃";
        }
    }

    /**
     * 根据温度获取状态
     *
     * @param temp
     * @return
     */
    public static int getStateByTemp(float temp) {
        // Branches are checked in order. At or below 32 gives -1. Above 32 and below the low alert
        // limit gives 0. Between the two alert limits, inclusive, gives 1. Above the high limit up
        // to 38 gives 2. Above 38 up to 42.2 gives 3.
        if (temp <= 32) {
            return -1;//低温
        } else if (temp > 32 && temp < SPTempGun.getTempAlertLow()) {
            return 0;//低温
        } else if (temp >= SPTempGun.getTempAlertLow() && temp <= SPTempGun.getTempAlertHigh()) {
            return 1;//正常
        } else if (temp > SPTempGun.getTempAlertHigh() && temp <= 38f) {
            return 2;//低烧
        } else if (temp > 38 && temp <= 42.2f) {
            return 3;//高烧
        } else {
            // Readings above 42.2 land here, and so does NaN, since every comparison with NaN is
            // false.
            return -2;
        }
    }

    /**
     * 判断两个时间是否相差超过2天
     *
     * @param date1
     * @param date2
     * @return
     */
    public static boolean isMore2Days(Date date1, Date date2) {
        long time1 = date1.getTime();
        long time2 = date2.getTime();

        // 172800000 ms is 48 hours. The difference is signed, so this is true only when date2 is
        // more than 48 hours after date1.
        return (time2 - time1) > 172800000;
    }

    /**
     * 根据温度获取评价状态
     *
     * @param context
     * @param temp
     * @return
     */
    public static String getEvaluateByTemp(Context context, float temp) {
        // -1 and 0 share the low-temperature text, and 3 and -2 share the high-fever text, so a
        // reading above 42.2 still reads as high fever.
        switch (getStateByTemp(temp)) {
            case -1:
                return context.getResources().getString(R.string.forehead_thermometer_low_temperature);
            case 0:
                return context.getResources().getString(R.string.forehead_thermometer_low_temperature);
            case 1:
                return context.getResources().getString(R.string.forehead_thermometer_normal_temperature);
            case 2:
                return context.getResources().getString(R.string.forehead_thermometer_low_fever);
            case 3:
                return context.getResources().getString(R.string.forehead_thermometer_hight_fever);
            case -2:
                return context.getResources().getString(R.string.forehead_thermometer_hight_fever);
            default:
                return "";
        }
    }

    public static String getBodyTempName(int device) {
        switch (device) {
            case 1:
                return "奶瓶";
            case 2:
                return "水温";
            case 3:
                return "室内";
            case 4:
                return "室外";
            case 5:
                return "自定义";
            default:
                return "";
        }
    }

    /**
     * 化成摄氏度
     *
     * @param temp
     * @param unit
     * @return
     */
    public static float tempUnitToC(String temp, int unit, int decimal) {
        // Unit 0 text is parsed as is. Unit 1 text is parsed, converted by UnitUtils.FToC and
        // rounded through getDecimal. Non-numeric text makes Float.valueOf throw.
        if (temp != null) {
            if (unit == 0) {
                return Float.valueOf(temp);
            } else if (unit == 1) {
                return Float.valueOf(getDecimal(decimal, UnitUtils.FToC(Float.valueOf(temp))));
            }
        }
        // A null string, or any unit other than 0 or 1, yields -1.
        return -1;
    }

    public static float getCByF(float f) {
        return UnitUtils.FToC(f);
    }

    public static float getFByC(float c) {
        return UnitUtils.CToF(c);
    }


    public static float getPreFloat(float f) {
        // new BigDecimal(float) takes the exact binary value, then rounds half up to one place.
        // 36.25f, which is exact, becomes 36.3, and 36.24f becomes 36.2.
        BigDecimal bigDecimal = new BigDecimal(f);
        return Float.parseFloat(bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).toString());
    }

    public static String getDecimal(int Decimal, double f) {
        // %.2f first rounds to two places, so 36.456 becomes 36.46. Locale.US keeps a dot
        // separator so Float.valueOf can parse it on any device locale, then getHoldDecimal
        // applies the requested places.
        float value = (float) (double) Float.valueOf(String.format(Locale.US, "%.2f", f));
        return UnitUtils.getHoldDecimal(Decimal, value);
    }

    public static String getDecimal(double f) {
        float value = (float) (double) Float.valueOf(String.format(Locale.US, "%.2f", f));
        return UnitUtils.getHoldDecimal(HOLD_DECIMAL, value);
    }

    public static String getTimeDay(long time) {
        // A new formatter on each call. The long is read as epoch milliseconds in the default time
        // zone.
        SimpleDateFormat format = new SimpleDateFormat("MM-dd", Locale.US);
        return format.format(time);
    }

    public static String getTimeHour(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        return format.format(time);
    }


}
