/*
 * Grades a systolic/diastolic pair into six levels, from ideal to severe hypertension. It builds
 * an AdapterIndexBean that shows "sbp/dbp" with the level's colour and a tip naming the level. The
 * level comes from getStatus, which walks both threshold tables. The resulting index then selects
 * from the colour and status arrays, so each of those needs one more entry than a threshold table.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.R;

public class BloodPressureUtil {

    private static final int[] COLOR_RES_IDS = new int[]{
            R.color.user_data_weight_two_deep,
            R.color.user_data_weight_two,
            R.color.user_data_weight_three_light,
            R.color.user_data_weight_three,
            R.color.user_data_weight_four_light,
            R.color.user_data_weight_four,
    };
    private static final int[] STATUS_RES_IDS = new int[]{
            R.string.body_fat_scale_ideal_blood_pressure,
            R.string.body_fat_scale_normal_blood_pressure,
            R.string.body_fat_scale_normal_high_blood_pressure,
            R.string.body_fat_scale_mild_hypertension,
            R.string.body_fat_scale_moderate_hypertension,
            R.string.body_fat_scale_severe_hypertension,
    };
    /**
     * These are the inclusive upper bounds of the first five levels for each pressure. Both tables
     * must have the same length, because getStatus carries the systolic index into the diastolic
     * loop.
     */
    private static final int[] SECTIONS_SBP = new int[]{120, 130, 140, 160, 180};
    private static final int[] SECTIONS_DBP = new int[]{80, 85, 90, 100, 110};
    public static final int TYPE_RES_ID = R.string.body_fat_scale_blood_pressure_title;
    public static final int TIPS_ID = R.string.body_fat_scale_about_blood_pressure;
    private static final String UNIT_STR = "mmHg";


    public static IndexBM41Utils.IndexBean getIndexBean(float index){
        IndexBM41Utils.IndexBean indexBean = new IndexBM41Utils.IndexBean();
        indexBean.setTypeResId(TYPE_RES_ID);
        indexBean.setUnit(UNIT_STR);
        indexBean.setColorResIds(COLOR_RES_IDS);
        indexBean.setStatusResIds(STATUS_RES_IDS);
        indexBean.setTipsResId(TIPS_ID);
        indexBean.setValue(index);
        indexBean.setStatus(IndexBM41Utils.getStateMiddleEqual(index,indexBean.getSections()));
        return indexBean;
    }

    public static AdapterIndexBean getAdapterIndexBean(Context context, String sbp, String dbp, boolean isCalculation){
        AdapterIndexBean indexBean = new AdapterIndexBean();
        int color;
        int sectionIndex;
        String showData;

        Integer sbpValue = IndexBM41Utils.getIntValue(sbp);
        Integer dbpValue = IndexBM41Utils.getIntValue(dbp);
        // If either side is missing or unparseable, both are zeroed, so a half reading is never
        // shown; getStatus(0, 0) gives level 0.
        if (sbpValue == null || dbpValue == null) {
            sbpValue = 0;
            dbpValue = 0;
        }
        sectionIndex = getStatus(sbpValue, dbpValue);

        // Only a double zero counts as no data. A single zero side next to a positive one is still
        // shown, e.g. "120/0".
        if (isCalculation || (sbpValue == 0 && dbpValue == 0)) {
            showData = IndexBM41Utils.NO_DATA;
        } else {
            showData = sbpValue + "/" + dbpValue;
        }
        color = IndexBM41Utils.getColor(showData, ContextCompat.getColor(context, COLOR_RES_IDS[sectionIndex]));
        indexBean.setName(context.getResources().getString(TYPE_RES_ID));
        indexBean.setShowData(showData);
        indexBean.setUnit(UNIT_STR);
        indexBean.setColor(color);
        indexBean.setTip(getTips(context, sectionIndex, IndexBM41Utils.NO_DATA.equals(showData)));
        return indexBean;
    }

    /**
     * Finds the first systolic bound not below sbp, then continues the diastolic search from that
     * index, so the result is the worse of the two levels. Examples: 135/82 gives systolic 2, and
     * the diastolic search stays at 2. 115/95 gives systolic 0, and the diastolic search rises to
     * 3. 200/70 gives systolic 5, which skips the second loop entirely.
     */
    private static int getStatus(int sbp,int dbp){
        int sbpIndex = 0;
        for (int i = 0; i < SECTIONS_SBP.length; i++) {
            if (sbp <= SECTIONS_SBP[i]) {
                sbpIndex = i;
                break;
            }
            sbpIndex = i + 1;
        }
        int dbpIndex = sbpIndex;
        for (int i = sbpIndex; i < SECTIONS_DBP.length; i++) {
            if (dbp <= SECTIONS_DBP[i]) {
                dbpIndex = i;
                break;
            }
            dbpIndex = i + 1;
        }
        return dbpIndex;
    }

    private static String getTips( Context context, int state, boolean isNoData) {
        if (isNoData) {
            return context.getString(TIPS_ID);
        }
        // Prefixes the tip with "title：status" on its own line, using a full-width colon as
        // separator.
        return String.format("%s：%s\n%s", context.getString(TYPE_RES_ID), context.getString(STATUS_RES_IDS[state]), context.getString(TIPS_ID));
    }

}
