/*
 * Grades an oxygen saturation percentage into four levels, from severe hypoxia to normal. It
 * builds either a resource-id IndexBean or a display-ready AdapterIndexBean. When there is data,
 * the adapter bean also carries the numeric value and a list of coloured ranges built from the
 * same threshold array. For that reason SECTIONS, COLOR_RES_IDS and STATUS_RES_IDS must stay in
 * step: three thresholds, four levels.
 */
package cn.net.zalvotia.modulebodyfatscale.Util.bm41;

import android.content.Context;

import androidx.core.content.ContextCompat;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.R;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

public class BloodOxygenSaturationUtil {


    private static final int[] COLOR_RES_IDS = new int[]{
            R.color.user_data_weight_four,
            R.color.user_data_weight_three,
            R.color.user_data_weight_three_light,
            R.color.user_data_weight_two,
    };
    private static final int[] STATUS_RES_IDS = new int[]{
            R.string.body_fat_scale_severe_hypoxia,
            R.string.body_fat_scale_moderate_hypoxia,
            R.string.body_fat_scale_mild_hypoxia,
            R.string.body_fat_scale_normal,
    };
    /**
     * These are ascending thresholds for getStateLessThan, and a value equal to a threshold falls
     * into the higher level. For example, 69 gives 0, 70 gives 1, 85 gives 2, and 95 or above
     * gives 3.
     */
    private static final float[] SECTIONS = new float[]{70, 80, 95};
    public static final int TYPE_RES_ID = R.string.body_fat_scale_blood_oxygen_saturation_title;
    public static final int TIPS_ID = R.string.body_fat_scale_about_blood_oxygen_saturation;
    public static final String UNIT_STR = "%";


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
        int value = IndexBM41Utils.getIntValueOrZero(intValue);
        // A reading of 0 counts as missing, as do null, unparseable text and the in-calculation
        // flag. The placeholder is then shown, and index 0 only picks a colour that getColor
        // replaces with black. The bean's value stays 0.
        if (intValue == null || isCalculation || intValue == 0) {
            sectionIndex = 0;
            showData = IndexBM41Utils.NO_DATA;
        } else {
            sectionIndex = IndexBM41Utils.getStateLessThan(value, SECTIONS);
            showData = String.valueOf(value);
        }
        color = IndexBM41Utils.getColor(showData, ContextCompat.getColor(context, COLOR_RES_IDS[sectionIndex]));
        indexBean.setName(context.getResources().getString(TYPE_RES_ID));
        indexBean.setShowData(showData);
        indexBean.setUnit(UNIT_STR);
        indexBean.setColor(color);
        indexBean.setTip(context.getResources().getString(TIPS_ID));
        indexBean.setValue(value);
        // No range list is attached while the placeholder is shown, so consumers get null.
        indexBean.setScheduleList(IndexBM41Utils.NO_DATA.equals(showData) ? null : getSections(context));
        return indexBean;
    }

    public static String getTips(Context context){
        return context.getResources().getString(TIPS_ID);
    }

    /**
     * The ranges come out as 0–70, 70–80, 80–95 and 95–285, each labelled with "%". The last end
     * is three times the top threshold because no maximum is passed.
     */
    public static List<ScheduleViewBean> getSections(Context context){
        return IndexBM41Utils.getSections(context, SECTIONS, COLOR_RES_IDS, STATUS_RES_IDS, UNIT_STR);
    }

}
