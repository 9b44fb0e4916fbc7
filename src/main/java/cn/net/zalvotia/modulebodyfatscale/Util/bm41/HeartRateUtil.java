/*
 * Grades a heart rate in beats per minute as too slow, normal or too fast. It builds either a
 * resource-id IndexBean or an AdapterIndexBean carrying the number, its colour, the tip and, when
 * data exists, coloured range bars. Classification uses the two-threshold getStateMiddleEqual, in
 * which both bounds belong to the middle level.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

public class HeartRateUtil {

    private static final int[] COLOR_RES_IDS = new int[]{
            R.color.user_data_weight_one,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three,
    };
    private static final int[] STATUS_RES_IDS = new int[]{
            R.string.body_fat_scale_heart_rate_too_slow,
            R.string.body_fat_scale_normal,
            R.string.body_fat_scale_too_fast,
    };
    /**
     * The normal band is inclusive: 59 gives 0, 60 and 100 give 1, and 101 gives 2.
     * getStateMiddleEqual reads only these two entries.
     */
    private static final float[] SECTIONS = new float[]{60, 100};
    public static final int TYPE_RES_ID = R.string.body_fat_scale_hr_title;
    public static final int TIPS_ID = R.string.body_fat_scale_about_heart_rate_new;
    public static final String UNIT_STR = "bpm";


    public static IndexBM41Utils.IndexBean getIndexBean(float index){
        IndexBM41Utils.IndexBean indexBean = new IndexBM41Utils.IndexBean();
        indexBean.setTypeResId(TYPE_RES_ID);
        indexBean.setUnit(UNIT_STR);
        indexBean.setColorResIds(COLOR_RES_IDS);
        indexBean.setStatusResIds(STATUS_RES_IDS);
        indexBean.setSections(SECTIONS);
        indexBean.setTipsResId(TIPS_ID);
        indexBean.setValue(index);
        indexBean.setStatus(IndexBM41Utils.getStateMiddleEqual(index,indexBean.getSections()));
        return indexBean;
    }

    public static AdapterIndexBean getAdapterIndexBean(Context context, String index, boolean isCalculation){
        AdapterIndexBean indexBean = new AdapterIndexBean();
        int color;
        int sectionIndex;
        String showData;
        Integer intValue = IndexBM41Utils.getIntValue(index);
        int value = IndexBM41Utils.getIntValueOrZero(intValue);
        // Zero is treated as no reading, just like null, bad text or the in-calculation flag. The
        // bean then keeps value 0 and gets no range list.
        if (intValue == null || isCalculation || intValue == 0) {
            sectionIndex = 0;
            showData = IndexBM41Utils.NO_DATA;
        } else {
            sectionIndex = IndexBM41Utils.getStateMiddleEqual(value, SECTIONS);
            showData = String.valueOf(value);
        }
        color = IndexBM41Utils.getColor(showData, ContextCompat.getColor(context, COLOR_RES_IDS[sectionIndex]));
        indexBean.setName(context.getResources().getString(TYPE_RES_ID));
        indexBean.setShowData(showData);
        indexBean.setUnit(UNIT_STR);
        indexBean.setColor(color);
        indexBean.setTip(context.getResources().getString(TIPS_ID));
        indexBean.setValue(value);
        indexBean.setScheduleList(IndexBM41Utils.NO_DATA.equals(showData) ? null : getSections(context));
        return indexBean;
    }

    /**
     * Produces the ranges 0–60, 60–100 and 100–300, where the top end is three times 100. The
     * labels are passed an empty unit, so they show numbers only.
     */
    public static List<ScheduleViewBean> getSections(Context context){
        return IndexBM41Utils.getSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, "");
    }

}
