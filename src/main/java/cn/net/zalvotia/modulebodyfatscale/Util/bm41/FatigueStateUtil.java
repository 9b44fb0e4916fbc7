/*
 * Maps a fatigue reading onto three levels: normal, mild and severe. It builds either a
 * resource-id IndexBean or an AdapterIndexBean whose displayed text is the level name rather than
 * the number. The threshold, colour and status arrays are indexed together, so two thresholds need
 * three entries in each of the other arrays.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.R;

public class FatigueStateUtil {

    private static final int[] COLOR_RES_IDS = new int[]{
            R.color.user_data_weight_two,
            R.color.user_data_weight_three,
            R.color.user_data_weight_four,
    };
    private static final int[] STATUS_RES_IDS = new int[]{
            R.string.body_fat_scale_normal,
            R.string.body_fat_scale_mild_fatigue,
            R.string.body_fat_scale_severe_fatigue,
    };
    /**
     * These are getStateLessThan thresholds: 1 gives normal, 2 gives mild, and 3 or more gives
     * severe. A value equal to a threshold moves to the higher level.
     */
    private static final float[] SECTIONS = new float[]{2,3};
    public static final int TYPE_RES_ID = R.string.body_fat_scale_fatigue_state_title;
    public static final int TIPS_ID = R.string.body_fat_scale_about_fatigue_state;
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

    public static AdapterIndexBean getAdapterIndexBean(Context context, String index, boolean isCalculation){
        AdapterIndexBean indexBean = new AdapterIndexBean();
        int color;
        int sectionIndex;
        String showData;
        Integer intValue = IndexBM41Utils.getIntValue(index);
        // Zero, null, unparseable text and the in-calculation flag all show the placeholder.
        // getColor turns it black whatever colour index 0 would pick.
        if (intValue == null || isCalculation || intValue == 0) {
            sectionIndex = 0;
            showData = IndexBM41Utils.NO_DATA;
        } else {
            sectionIndex = IndexBM41Utils.getStateLessThan(intValue, SECTIONS);
            // The shown text is the level name resolved from resources.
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
