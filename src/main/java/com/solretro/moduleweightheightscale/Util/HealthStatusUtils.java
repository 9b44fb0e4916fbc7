/*
 * Turns a height-body-fat record and its member into the rows MainAdapter shows. Weight and height
 * come first, then ten values whose names are taken in order from hbfs_share_type_name. Only
 * weight, BMI and the names[1] value are rated. ScheduleViewBeanUtil builds the member's sections
 * for each of these, and row() asks it which section the value falls in and that section's colour.
 */
package com.solretro.moduleweightheightscale.Util;

import android.content.Context;

import com.solretro.moduleweightheightscale.Bean.ShareBean;
import com.solretro.moduleweightheightscale.R;
import com.normevik.greendaolib.bean.HeightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A record's values as rows, each with the section (status) its value falls in for the member.
 */
public class HealthStatusUtils {
    private final Context mContext;

    public HealthStatusUtils(Context context) {
        mContext = context;
    }

    /**
     * Weight, height, then BMI, body fat, muscle, water, bone, BMR, protein, body age, visceral fat
     * and subcutaneous fat; a value of 0 was not measured.
     */
    public List<ShareBean> getDataList(HeightBodyFatRecord record, User user) throws Exception {
        ScheduleViewBeanUtil util = ScheduleViewBeanUtil.getInstance();
        String unit = UnitUtil.weightUnitToString(record.getWeightUnit());
        // The rating uses this kilogram value rather than the shown weight. A result that is not a
        // number makes parseFloat throw out of this method.
        float weightKg = Float.parseFloat(AllUnitUtils.getWeightToKg(record.getWeightUnit(), record.getWeight(), record.getWeightPoint()));
        List<ShareBean> list = new ArrayList<>();
        List<ScheduleViewBean> weight = util.getWeight(mContext, new ArrayList<>(), null, user, record.getWeightUnit(),
                mContext.getResources().getStringArray(R.array.hbfs_weight_status));
        list.add(row(mContext.getString(R.string.hbfs_weight), record.getWeight() + unit, util, weightKg, weight, true));
        // The height row has no sections and counts as valid even at 0. Its unit code is turned
        // into text first, so for example 1 gives "1" and then inch.
        list.add(row(mContext.getString(R.string.hbfs_height), record.getHeight() + UnitUtil.heightUnittoString(record.getHeightUnit() + ""),
                null, 0, null, true));
        // The array needs at least ten entries, one for each row below, in the order the rows are
        // added.
        String[] names = mContext.getResources().getStringArray(R.array.hbfs_share_type_name);
        List<ScheduleViewBean> bmi = util.getBmi(mContext, new ArrayList<>(), null, mContext.getResources().getStringArray(R.array.hbfs_weight_status), user);
        List<ScheduleViewBean> bfr = util.getBfrList(mContext, new ArrayList<>(), null, user, mContext.getResources().getStringArray(R.array.hbfs_bfr_status));
        list.add(row(names[0], record.getBmi() + "", util, record.getBmi(), bmi, record.getBmi() != 0));
        list.add(row(names[1], record.getBfr() + "%", util, record.getBfr(), bfr, record.getBfr() != 0));
        list.add(row(names[2], record.getRom() + "%", null, 0, null, record.getRom() != 0));
        list.add(row(names[3], record.getVwc() + "%", null, 0, null, record.getVwc() != 0));
        // Unlike the others, this value is text, and it counts as not measured only when it is
        // exactly "0".
        list.add(row(names[4], record.getBm() + unit, null, 0, null, !"0".equals(record.getBm())));
        // This value and the next two are cut to whole numbers, so for example 1523.8 shows as
        // 1523kcal.
        list.add(row(names[5], record.getBmr().intValue() + "kcal", null, 0, null, record.getBmr() != 0));
        list.add(row(names[6], record.getPp() + "%", null, 0, null, record.getPp() != 0));
        list.add(row(names[7], record.getBodyAge().intValue() + "", null, 0, null, record.getBodyAge() != 0));
        list.add(row(names[8], record.getUvi().intValue() + "", null, 0, null, record.getUvi() != 0));
        list.add(row(names[9], record.getSfr() + "%", null, 0, null, record.getSfr() != 0));
        return list;
    }

    /**
     * Builds a type-1 row. Status and colour are looked up only when sections are given and the
     * value is valid, so util may be null otherwise. An unrated or unmeasured row gets an empty
     * status and colour 0. For example, a BMI of 0 gives a row that is not valid, and MainAdapter
     * shows -- for it.
     */
    private ShareBean row(String name, String value, ScheduleViewBeanUtil util, float section, List<ScheduleViewBean> sections, boolean valid) {
        ShareBean bean = new ShareBean();
        bean.setType(1);
        bean.setName(name);
        bean.setValue(value);
        bean.setValid(valid);
        if (sections != null && valid) {
            bean.setStandard(util.getValue(section, sections));
            bean.setColor(util.getColor(mContext, section, sections));
        } else {
            bean.setStandard("");
        }
        return bean;
    }
}
