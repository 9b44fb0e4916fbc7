/*
 * Turns measurement values that may be missing into display text, showing "--" for values that are
 * empty or zero. isNullValue treats empty text and the zero forms "0", "0.0" and "0:0.0" as
 * missing, and the other helpers build on it. getStatusValue passes only real values to
 * ScheduleViewBeanUtil to be matched against a list of ranges.
 */
package zalvotia.net.modulebroadcastscale.Util;

import android.content.Context;
import android.text.TextUtils;

import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.List;

/**
 * 值显示
 */
public class ValueShowUtil {

    public static final String NO_DATA = "--";


    /**
     * 如果为空显示--+空，如果不为空显示data+"unit"
     * @return
     */
    public static String getShowValueNoneEmptyUnit(Context context, int textID, String data, String unit) {
        String showData;
        if (isNullValue(data)) {
            // Both cases pass two format arguments, so the string resource textID must take two; a
            // missing value gets "--" and an empty unit.
            showData = context.getResources().getString(textID, NO_DATA, "");
        } else {
            showData = context.getResources().getString(textID, data, unit);
        }
        return showData;
    }


    /**
     * 如果为空显示--，如果不为空显示data+"unit"
     * @return
     */
    public static String getShowValueNoneEmptyUnit(String data, String unit) {
        String showData;
        if (isNullValue(data)) {
            showData = NO_DATA;
        } else {
            showData = data + unit;
        }
        return showData;
    }


    /**
     * 如果为空显示--+unit，如果不为空显示+data+"unit"
     * @return
     */
    public static String getShowValue(String data, String unit) {
        String showData;
        if (isNullValue(data)) {
            // The unit is still appended, so null with "kg" shows "--kg".
            showData = NO_DATA + unit;
        } else {
            showData = data + unit;
        }
        return showData;
    }

    /**
     * 如果为空显示--+unit，如果不为空显示+data+"unit"
     * @return
     */
    public static String getShowValue(Float data, String unit) {
        String showData;
        if (isNullFloatValue(data)) {
            showData = NO_DATA + unit;
        } else {
            // Uses Float's string form, so 65.5f with "kg" gives "65.5kg".
            showData = data + unit;
        }
        return showData;
    }

    public static boolean isNullValue(String data) {
        // Only these exact texts count as zero; "0.00" or "00" count as real values.
        return TextUtils.isEmpty(data) || "0".equals(data) || "0.0".equals(data) || "0:0.0".equals(data);
    }

    public static boolean isZeroValue(String data) {
        return "0".equals(data) || "0.0".equals(data) || "0:0.0".equals(data);
    }

    public static boolean isNullFloatValue(Float data) {
        // The null check comes first, so the unboxing comparison never sees null.
        return data == null || data == 0.0f;
    }


    //----------------------------安全范围---------------------------------

    public static String getStatusValue(Float data, List<ScheduleViewBean> list) {
        if (isNullFloatValue(data)) {
            return NO_DATA;
        }
        return ScheduleViewBeanUtil.getInstance().getValue(data, list);
    }


    /**
     * 去掉冒号后面的"-"
     * @param data St模式。st:lb
     * @return
     */
    public static String getStFormatValue(String data) {
        // Null passes through; every ":-" becomes ":", so "10:-2.5" shows "10:2.5".
        if (data == null) {
            return null;
        } else if (data.contains(":-")) {
            return data.replace(":-", ":");
        } else {
            return data;
        }
    }

    /**
     * 是否为无效数据
     * @return
     */
    public static boolean isInvalidData(BM40Data data) {
        //如果血氧和心率有一个为空，为无效数据
        return isNullValue(data.getHtrate()) || isNullValue(data.getSpo());
    }

    /**
     * 如果是空，返回0
     * @param data
     * @return
     */
    public static int getIntValue(String data) {
        try {
            // Empty or null text gives 0, and so does non-integer text such as "12.5", through the
            // caught exception.
            if (!TextUtils.isEmpty(data)) {
                return Integer.parseInt(data);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
