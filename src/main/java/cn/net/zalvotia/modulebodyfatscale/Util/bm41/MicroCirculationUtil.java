/*
 * Supplies the microcirculation reading's display settings: a "%" unit, bounds 70 and 79 that
 * split readings into three bands, and matching color and status-text resource arrays.
 * getIndexBean packs these with a float reading into an IndexBM41Utils.IndexBean, and
 * getAdapterIndexBean turns a string reading into an AdapterIndexBean row. All three methods read
 * the same static arrays, so their entries must stay index-aligned.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

/**
 * desc :      微循环
 */
public class MicroCirculationUtil {
    private static final String UNIT_STR = "%";
    private static final int[] COLOR_RES_IDS = {
            R.color.user_data_weight_zero,
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
    };
    private static final int[] STATUS_RES_IDS = {
            R.string.body_fat_scale_low,
            R.string.body_fat_scale_judge_low,
            R.string.body_fat_scale_normal
    };
    /**
     * Two bounds give three bands, one for each entry of COLOR_RES_IDS and STATUS_RES_IDS.
     */
    private static final float[] SECTIONS = {70, 79};
    public static final int TYPE_RES_ID = R.string.body_fat_scale_microcirculation_title;
    public static final int TIPS_ID = R.string.body_fat_scale_about_microcirculation;


    public static IndexBM41Utils.IndexBean getIndexBean(float value) {
        IndexBM41Utils.IndexBean b = new IndexBM41Utils.IndexBean();
        b.typeResId = TYPE_RES_ID;
        b.unit = UNIT_STR;
        b.colorResIds = COLOR_RES_IDS;
        b.statusResIds = STATUS_RES_IDS;
        b.sections = SECTIONS;
        b.tipsResId = TIPS_ID;
        b.value = value;
        b.status = IndexBM41Utils.getStateLessThan(value, b.sections);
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
            // A failed parse, a true context argument or a zero reading all fall back to state 0
            // and the NO_DATA text, so no band is judged.
            state = 0;
            showData = IndexBM41Utils.NO_DATA;
        } else {
            state = IndexBM41Utils.getStateMiddleEqual(valueInt, SECTIONS);
            showData = String.valueOf(valueInt);
        }
        // state indexes COLOR_RES_IDS, so it must stay within 0 to 2; the resolved color goes to
        // IndexBM41Utils.getColor together with the shown text.
        int color = IndexBM41Utils.getColor(showData, ContextCompat.getColor(mContext, COLOR_RES_IDS[state]));

        b.setName(mContext.getResources().getString(TYPE_RES_ID));
        b.setShowData(showData);
        b.setUnit(UNIT_STR);
        b.setColor(color);
        b.setTip(mContext.getResources().getString(TIPS_ID));
        b.setValue(valueInt);
        // The band scale is built only when a number is shown; with NO_DATA the row gets a null
        // list.
        b.setScheduleList(IndexBM41Utils.NO_DATA.equals(showData) ? null : getSections(mContext));
        return b;
    }


    public static List<ScheduleViewBean> getSections(Context mContext) {
        return IndexBM41Utils.getSections(mContext, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, "");
    }

}
