package zalvotia.net.modulebroadcastscale.Util;

import android.content.Context;

import zalvotia.net.modulebroadcastscale.R;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The status bands (name, colour, range) of one metric for one user, the metric named by its
 * title in R.array.broad_history_type_name. Mass bands are in the record's weight unit.
 */
public class HealthStatusUtils {
    /**
     * Shown where a metric has no value.
     */
    public static String nodata = "--";

    private final Context mContext;
    private final User user;
    private int weightUnit;
    private float myweight;
    private final List<String> names;

    public HealthStatusUtils(Context context, User user, int weightUnit) {
        mContext = context;
        this.user = user;
        this.weightUnit = weightUnit;
        names = Arrays.asList(context.getResources().getStringArray(R.array.broad_history_type_name));
    }

    /**
     * Takes the weight (in kg) and unit of the record that the mass bands are built for.
     */
    public void setWeight(BodyFatRecord record) {
        weightUnit = record.getWeightUnit();
        try {
            myweight = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, record.getWeight(), record.getWeightPoint()));
        } catch (Exception e) {
            myweight = 0;
        }
    }

    /**
     * The bands of the metric with this title; empty for a title with no bands or a user the
     * bands cannot be built for.
     */
    public List<ScheduleViewBean> getList(String name) {
        List<ScheduleViewBean> list = new ArrayList<>();
        ScheduleViewBeanUtil util = ScheduleViewBeanUtil.getInstance();
        try {
            switch (names.indexOf(name)) {
                case 0:
                    return util.getWeight(mContext, list, null, user, weightUnit, array(R.array.weight_status));
                case 1:
                    return util.getBmi(mContext, list, null, array(R.array.weight_status), user);
                case 2:
                    return util.getBfrList(mContext, list, null, user, array(R.array.bfr_status));
                case 3:
                    return util.getMR(mContext, list, null, user, array(R.array.rom_status));
                case 4:
                    return util.getWater(mContext, list, null, user, array(R.array.water_status));
                case 5:
                    return util.getBm(mContext, list, null, user, myweight, weightUnit, array(R.array.bm_status));
                case 6:
                    return util.getBmr(mContext, list, null, user, myweight, array(R.array.bmr_status));
                case 7:
                    return util.getProteinRate(mContext, list, null, user, array(R.array.pp_status));
                case 8:
                    return util.getBodyAge(mContext, list, null, user, array(R.array.bodyage_status));
                case 9:
                    return util.getVisceralFatIndex(mContext, list, null, array(R.array.visceralfat_status));
                case 10:
                    return util.getSubcutaneousFat(mContext, list, null, user, array(R.array.Subcutaneousfat_status));
                case 12:
                    return util.getFatMass(mContext, list, user, myweight, weightUnit, array(R.array.weight_status_1));
                case 14:
                    return util.getMuscleMass(mContext, list, user, myweight, weightUnit, array(R.array.rom_status));
                case 15:
                    return util.getProteinMass(mContext, list, user, myweight, weightUnit, array(R.array.rom_status));
                default:
                    return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return list;
        }
    }

    private String[] array(int id) {
        return mContext.getResources().getStringArray(id);
    }
}
