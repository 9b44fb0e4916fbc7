/*
 * Classifies a single reading as normal or abnormal against one threshold. The result is packaged
 * either as an IndexBM41Utils.IndexBean holding resource ids, or as an AdapterIndexBean holding
 * resolved strings and a colour. Both paths share the same colour, status and section arrays, so
 * their orders must stay aligned.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.R;

public class ArrhythmiaUtil {

    private static final int[] COLOR_RES_IDS = new int[]{
            R.color.user_data_weight_two,
            R.color.user_data_weight_three,
    };
    private static final int[] STATUS_RES_IDS = new int[]{
            R.string.body_fat_scale_normal,
            R.string.body_fat_scale_abnormal,
    };
    /**
     * There is a single threshold: getStateLessThan returns 0 for values below 1 and 1 for 1 or
     * above, so two status entries and two colour entries are needed.
     */
    private static final float[] SECTIONS = new float[]{1};
    public static final int TYPE_RES_ID = R.string.body_fat_scale_arrhythmia_title;
    public static final int TIPS_ID = R.string.body_fat_scale_about_arrhythmia;
    private static final String UNIT_STR = "";


    public static IndexBM41Utils.IndexBean getIndexBean(float index){
        IndexBM41Utils.IndexBean indexBean = new IndexBM41Utils.IndexBean();
        indexBean.setTypeResId(TYPE_RES_ID);
        indexBean.setUnit(UNIT_STR);
        indexBean.setColorResIds(COLOR_RES_IDS);
        indexBean.setStatusResIds(STATUS_RES_IDS);
        indexBean.setSections(SECTIONS);
        indexBean.setTipsResId(TIPS_ID);
        indexBean.setValue(index);
        indexBean.setStatus(IndexBM41Utils.getStateLessThan(index,indexBean.getSections()));
        return indexBean;
    }

    /**
     * Zero is not treated as missing here: "0" classifies as normal. Missing, unparseable or
     * in-calculation input shows the placeholder and uses index 0, and getColor then turns it
     * black.
     */
    public static AdapterIndexBean getAdapterIndexBean(Context context, String index, boolean isCalculation){
        AdapterIndexBean indexBean = new AdapterIndexBean();
        int color;
        int sectionIndex;
        String showData;
        Integer intValue = IndexBM41Utils.getIntValue(index);
        if (intValue == null || isCalculation) {
            sectionIndex = 0;
            showData = IndexBM41Utils.NO_DATA;
        } else {
            sectionIndex = IndexBM41Utils.getStateLessThan(intValue, SECTIONS);
            // The status name itself is shown instead of the number.
            showData = context.getResources().getString(STATUS_RES_IDS[sectionIndex]);
        }
        color = IndexBM41Utils.getColor(showData, ContextCompat.getColor(context, COLOR_RES_IDS[sectionIndex]));
        indexBean.setName(context.getResources().getString(TYPE_RES_ID));
        indexBean.setShowData(showData);
        indexBean.setUnit(UNIT_STR);
        indexBean.setColor(color);
        indexBean.setTip(context.getResources().getString(TIPS_ID));
        return indexBean;
    }

}
