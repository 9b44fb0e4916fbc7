/*
 * Supplies respiratory-rate display settings in "bpm": bounds 12 and 20 split readings into too
 * slow, normal and too fast, each with its own color resource. getIndexBean wraps a float reading
 * with these settings in an IndexBM41Utils.IndexBean, and getAdapterIndexBean turns a string
 * reading into an AdapterIndexBean row. The adapter row shows NO_DATA instead of a number when
 * nothing usable is present.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

/**
 * desc :      呼吸频率
 */
public class RespiratoryRateUtil {
    private static final String UNIT_STR = "bpm";
    private static final int[] COLOR_RES_IDS = {
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three,
    };
    private static final int[] STATUS_RES_IDS = {
            R.string.body_fat_scale_too_slow,
            R.string.body_fat_scale_normal,
            R.string.body_fat_scale_too_fast
    };
    /**
     * The bands fall below 12, between 12 and 20, and above 20, and they line up with
     * COLOR_RES_IDS and STATUS_RES_IDS by index.
     */
    private static final float[] SECTIONS = {12, 20};
    public static final int TYPE_RES_ID = R.string.body_fat_scale_respiratory_rate_title;
    public static final int TIPS_ID = R.string.body_fat_scale_about_respiratory_rate;


    public static IndexBM41Utils.IndexBean getIndexBean(float value) {
        IndexBM41Utils.IndexBean b = new IndexBM41Utils.IndexBean();
        b.typeResId = TYPE_RES_ID;
        b.unit = UNIT_STR;
        b.colorResIds = COLOR_RES_IDS;
        b.statusResIds = STATUS_RES_IDS;
        b.sections = SECTIONS;
        b.tipsResId = TIPS_ID;
        b.value = value;
        // The float reading is banded with getStateMiddleEqual, the same helper the adapter path
        // uses on the integer reading.
        b.status = IndexBM41Utils.getStateMiddleEqual(value, b.sections);
        return b;
    }


    public static AdapterIndexBean getAdapterIndexBean(Context mContext, String data, boolean context) {
        AdapterIndexBean b = new AdapterIndexBean();
        Integer valueInteger = IndexBM41Utils.getIntValue(data);
        int valueInt = IndexBM41Utils.getIntValueOrZero(valueInteger);
        String showData;
        int state;
        //当返回0 无效值 或者 异常值时， 显示 ---
        if (valueInteger == null || context || valueInteger == 0) {
            // Zero is treated like a failed parse: state 0 keeps the color lookup in range, and
            // the row shows NO_DATA.
            state = 0;
            showData = IndexBM41Utils.NO_DATA;
        } else {
            state = IndexBM41Utils.getStateMiddleEqual(valueInt, SECTIONS);
            showData = String.valueOf(valueInt);
        }
        int color = IndexBM41Utils.getColor(showData, ContextCompat.getColor(mContext, COLOR_RES_IDS[state]));

        b.setName(mContext.getResources().getString(TYPE_RES_ID));
        b.setShowData(showData);
        b.setUnit(UNIT_STR);
        b.setColor(color);
        b.setTip(mContext.getResources().getString(TIPS_ID));
        b.setValue(valueInt);
        // Without a shown number there is no band scale, so the row gets null.
        b.setScheduleList(IndexBM41Utils.NO_DATA.equals(showData) ? null : getSections(mContext));
        return b;
    }


    public static List<ScheduleViewBean> getSections(Context mContext) {
        return IndexBM41Utils.getSections(mContext, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, "");
    }

}
