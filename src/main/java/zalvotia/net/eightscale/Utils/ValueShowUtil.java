/*
 * Formats measurement values for display, putting "--" in place of values that count as absent,
 * and checks whether device records carry usable readings. A string is absent when it is null,
 * empty, "0", "0.0" or "0:0.0"; a Float is absent when it is null or zero. The variants differ in
 * whether the unit still follows the "--" and whether zero counts as absent.
 */
package zalvotia.net.eightscale.Utils;

import android.content.Context;
import android.text.TextUtils;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.List;

public class ValueShowUtil {

    public static final String NO_DATA = "--";

    /**
     * resId must be a format string with two arguments; for absent values the unit argument is
     * replaced by an empty string.
     */
    public static String getShowValueNoneEmptyUnit(Context context, int resId, String value, String unit) {
        String showValue;
        if (ValueShowUtil.isNullValue(value)) {
            showValue = context.getResources().getString(resId, NO_DATA, "");
        } else {
            showValue = context.getResources().getString(resId, value, unit);
        }
        return showValue;
    }

    /**
     * Absent values show a bare "--" with no unit, unlike getShowValue below.
     */
    public static String getShowValueNoneEmptyUnit(String value, String unit) {
        String showValue;
        if (ValueShowUtil.isNullValue(value)) {
            showValue = NO_DATA;
        } else {
            showValue = value + unit;
        }
        return showValue;
    }

    /**
     * Absent values keep the unit, e.g. "--kg".
     */
    public static String getShowValue(String value, String unit) {
        String showValue;
        if (isNullValue(value)) {
            showValue = NO_DATA + unit;
        } else {
            showValue = value + unit;
        }
        return showValue;
    }

    /**
     * 对于部分不需要判空为零返回默认值的使用
     */
    public static String getShowValueWithZero(String value, String unit) {
        // Only null or empty counts as absent here, so "0" displays as "0" plus the unit.
        String showValue;
        if (TextUtils.isEmpty(value)) {
            showValue = NO_DATA + unit;
        } else {
            showValue = value + unit;
        }
        return showValue;
    }

    /**
     * Float concatenation uses Float's string form, e.g. 5f with "kg" gives "5.0kg".
     */
    public static String getShowValue(Float value, String unit) {
        String showValue;
        if (isNullFloatValue(value)) {
            showValue = NO_DATA + unit;
        } else {
            showValue = value + unit;
        }
        return showValue;
    }

    /**
     * Exact string matches only; "0.00" or "00" are treated as real values.
     */
    public static boolean isNullValue(String value) {
        return TextUtils.isEmpty(value)
                || "0".equals(value)
                || "0.0".equals(value)
                || "0:0.0".equals(value);
    }

    /**
     * The Float is unboxed for the comparison, so both 0f and -0f count as absent.
     */
    public static boolean isNullFloatValue(Float value) {
        return value == null
                || value == 0f;
    }

    /**
     * Non-absent values are looked up against the given ranges through ScheduleViewBeanUtil.
     */
    public static String getStatusValue(Float value, List<ScheduleViewBean> scheduleViewBeans) {
        String statusValue;
        if (isNullFloatValue(value)) {
            statusValue = NO_DATA;
        } else {
            statusValue = ScheduleViewBeanUtil.getInstance().getValue(value, scheduleViewBeans);
        }
        return statusValue;
    }

    /**
     * Drops a minus sign after the colon, e.g. "10:-2.5" becomes "10:2.5"; null is returned as is.
     */
    public static String getStFormatValue(String value) {
        if (value != null && value.contains(":-")) {
            value = value.replace(":-", ":");
        }
        return value;
    }

    /**
     * 判断bm40心率和血氧是否无效
     */
    public static boolean isInvalidData(BM40Data bm40Data) {
       // Invalid when either heart rate or blood oxygen is absent by the isNullValue rules.
       return isNullValue(bm40Data.getHtrate()) || isNullValue(bm40Data.getSpo());
    }

    public static boolean isInvalidBiaValue(Float value){
        return value == null
                || value == 0f;
    }

    /**
     * Null maps to 0f; any other value, zero included, comes back unchanged.
     */
    public static Float getBiaValue(Float value){
        return ValueShowUtil.isInvalidBiaValue(value) ? 0f : value;
    }

    /**
     * True only when all ten impedance values, 20 kHz and 100 kHz for both arms, both legs and
     * trunk, are null or zero; one non-zero value makes the record valid.
     */
    public static boolean isInvalidBiaData(EightBodyFatRecord record) {
        return (record.getZ20KhzLeftArmDeCode() == null || record.getZ20KhzLeftArmDeCode() == 0)
                && (record.getZ20KhzRightArmDeCode() == null || record.getZ20KhzRightArmDeCode() == 0)
                && (record.getZ20KhzLeftLegDeCode() == null || record.getZ20KhzLeftLegDeCode() == 0)
                && (record.getZ20KhzRightLegDeCode() == null || record.getZ20KhzRightLegDeCode() == 0)
                && (record.getZ20KhzTrunkDeCode() == null || record.getZ20KhzTrunkDeCode() == 0)

                && (record.getZ100KhzLeftArmDeCode() == null || record.getZ100KhzLeftArmDeCode() == 0)
                && (record.getZ100KhzRightArmDeCode() == null || record.getZ100KhzRightArmDeCode() == 0)
                && (record.getZ100KhzLeftLegDeCode() == null || record.getZ100KhzLeftLegDeCode() == 0)
                && (record.getZ100KhzRightLegDeCode() == null || record.getZ100KhzRightLegDeCode() == 0)
                && (record.getZ100KhzTrunkDeCode() == null || record.getZ100KhzTrunkDeCode() == 0);
    }

    /**
     * Checks only the five 20 kHz values, ignoring the 100 kHz set.
     */
    public static boolean isInvalidSingleBiaData(EightBodyFatRecord record) {
        return (record.getZ20KhzLeftArmDeCode() == null || record.getZ20KhzLeftArmDeCode() == 0)
                && (record.getZ20KhzRightArmDeCode() == null || record.getZ20KhzRightArmDeCode() == 0)
                && (record.getZ20KhzLeftLegDeCode() == null || record.getZ20KhzLeftLegDeCode() == 0)
                && (record.getZ20KhzRightLegDeCode() == null || record.getZ20KhzRightLegDeCode() == 0)
                && (record.getZ20KhzTrunkDeCode() == null || record.getZ20KhzTrunkDeCode() == 0);
    }
}
