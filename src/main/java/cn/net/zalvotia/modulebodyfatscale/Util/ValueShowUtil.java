/*
 * Turns measurement strings and floats into display text, showing the "--" placeholder whenever a
 * value is missing or zero. isNullValue treats null, "", "0", "0.0" and "0:0.0" alike, and
 * isNullFloatValue treats null and 0 alike. The formatting and validity methods use these two
 * checks.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.content.Context;
import android.text.TextUtils;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.List;

/**
 * 数据显示工具类
 */
public class ValueShowUtil {

    public static final String NO_DATA = "--";

    /**
     * 获取数据+单位展示，无数据时不显示单位
     *
     * @param content
     * @param value
     * @param unit
     * @return
     */
    public static String getShowValueNoneEmptyUnit(Context context, int content, String value, String unit) {
        if (isNullValue(value)) {
            // content is a format string resource taking two arguments; a missing value fills it
            // with "--" and an empty unit.
            return context.getResources().getString(content, NO_DATA, "");
        }

        return context.getResources().getString(content, value, unit);
    }

    /**
     * 获取数据+单位展示，无数据时不显示单位
     *
     * @param value
     * @param unit
     * @return
     */
    public static String getShowValueNoneEmptyUnit(String value, String unit) {
        if (isNullValue(value)) {
            return NO_DATA;
        }

        return value + unit;
    }

    /**
     * 获取数据+单位展示
     *
     * @param value
     * @param unit
     * @return
     */
    public static String getShowValue(String value, String unit) {
        if (isNullValue(value)) {
            // Unlike getShowValueNoneEmptyUnit, the unit stays after the placeholder, giving for
            // example "--kg".
            return NO_DATA + unit;
        }

        return value + unit;
    }

    /**
     * 获取数据+单位展示
     *
     * @param value
     * @param unit
     * @return
     */
    public static String getShowValue(Float value, String unit) {
        if (isNullFloatValue(value)) {
            return NO_DATA + unit;
        }

        // Concatenation uses Float.toString, so 65f with "kg" gives "65.0kg".
        return value + unit;
    }

    /**
     * 判断是否为空值
     *
     * @param value
     * @return
     */
    public static boolean isNullValue(String value) {
        // "0:0.0" is a zero stone-and-pound reading, so zero measurements display as missing too.
        return TextUtils.isEmpty(value) || "0".equals(value) || "0.0".equals(value) || "0:0.0".equals(value);
    }


    /**
     * 判断是否为零值
     *
     * @param value
     * @return
     */
    public static boolean isZeroValue(String value) {
        // Unlike isNullValue, null and "" return false here.
        return "0".equals(value) || "0.0".equals(value) || "0:0.0".equals(value);
    }

    /**
     * 判断是否为空值
     *
     * @param value
     * @return
     */
    public static boolean isNullFloatValue(Float value) {
        // The null test runs first, so the unboxing comparison with 0 never meets a null.
        return value == null || value == 0;
    }

    /**
     * 获取状态的等级
     */
    public static String getStatusValue(Float value, List<ScheduleViewBean> list) {
        if (isNullFloatValue(value)) {
            return ValueShowUtil.NO_DATA;
        }

        return ScheduleViewBeanUtil.getInstance().getValue(value, list);
    }


    /**
     * st:lb 转-转为：
     *
     * @param value
     * @return
     */
    public static String getStFormatValue(String value) {
        if (value != null && value.contains(":-")) {
            // A negative pound part such as "10:-3.2" becomes "10:3.2"; null passes through
            // unchanged.
            value = value.replace(":-", ":");
        }

        return value;
    }

    /**
     * 判断数据是否无效
     *
     * @param data
     * @return
     */
    public static boolean isInvalidData(BM40Data data) {
        // A missing getHtrate or getSpo value marks the record invalid; data itself must be
        // non-null.
        if (isNullValue(data.getHtrate()) || isNullValue(data.getSpo())) {
            return true;
        }

        return false;
    }

    public static int getIntValue(String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                // Empty or null text returns 0 without parsing. Text such as "12.5" fails
                // parseInt, prints a stack trace and also returns 0.
                return Integer.parseInt(value);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
