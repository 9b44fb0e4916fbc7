/*
 * Builds the colored range bands that a body-composition chart draws for each metric, then finds
 * which band a measured value falls in. Each builder takes an array of boundaries, or fetches one
 * from StandardHealthUtil using the user's sex, age or height or the given weight. It appends one
 * ScheduleViewBean per adjacent pair of boundaries to the caller's list and returns that same
 * list. The lookup methods getColor and getValue then walk such a list in order to pick a band's
 * color or name. The builders never clear the list, so passing one list to two builders, or one
 * builder twice, leaves both sets of bands in it.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

import com.normevik.greendaolib.bean.User;
import com.normevik.modulebase.R;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.List;

/**
 * Keeps no state beyond its own instance, so each method's result depends only on its arguments
 * and on what StandardHealthUtil returns.
 */
public class ScheduleViewBeanUtil {

    /**
     * Created on the first call to getInstance and reused after that; nothing here resets it.
     */
    private static ScheduleViewBeanUtil scheduleViewBeanUtil;

    public static ScheduleViewBeanUtil getInstance() {
        if (scheduleViewBeanUtil == null)
            scheduleViewBeanUtil = new ScheduleViewBeanUtil();
        return scheduleViewBeanUtil;
    }

    /**
     * 获取体重标准范围 单位为kg
     * @param context
     * @param list
     * @param weightStandardSection kg的标准体重标准 ，传入null时自动获取kg的范围值
     * @param user
     * @param currUnit
     * @param name
     * @return
     */
    public List<ScheduleViewBean> getWeight(Context context, List<ScheduleViewBean> list, float[] weightStandardSection, User user, int currUnit, String[] name) {
        // When no boundaries are passed, the height unit is parsed through Float and truncated to
        // an int, and the section for that unit and height is fetched. Five boundaries make four
        // bands, labelled name[0] to name[3], each spanning boundary i to i + 1. Only the label
        // text goes through getWeightKgToOther with currUnit. The numeric ends stay as the kg
        // floats, so a value later matched against these bands must be in kg whatever unit the
        // labels show.
        try {
            if(weightStandardSection==null){
                int heightUnit = Float.valueOf(user.getHeightUnit()).intValue();
                weightStandardSection = StandardHealthUtil.getInstance().getWeightStandardSection(heightUnit, user.getHeight(), 1);
            }
            // 消瘦
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[0], 1), weightStandardSection[0], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[1], 1), weightStandardSection[1]));
            // 标准
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[1], 1), weightStandardSection[1], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[2], 1), weightStandardSection[2]));
            // 丰满
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), name[2], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[2], 1), weightStandardSection[2], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[3], 1), weightStandardSection[3]));
            // 肥胖
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_four), name[3], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[3], 1), weightStandardSection[3], AllUnitUtils.getWeightKgToOther(currUnit, "" + weightStandardSection[4], 1), weightStandardSection[4]));
        } catch (Exception e) {
            // Any exception, such as a null user or a section or name array with fewer entries
            // than read, is printed and swallowed. The caller then gets the list with whatever
            // bands were appended before the failure, possibly none.
            e.printStackTrace();
        }

        return list;
    }

    public List<ScheduleViewBean> getBmi(Context context, List<ScheduleViewBean> list, float[] bmiStandardSection, String[] bmiName, User user) throws Exception {
        // A passed array is used as is; only a null one triggers a lookup. Nothing in this method
        // is caught, so any exception from the lookup or the age calculation reaches the caller.
        if(bmiStandardSection==null){
            if(user==null){
                // With no user there is no sex or age to key on, so the no-argument lookup
                // supplies a general section.
                bmiStandardSection = StandardHealthUtil.getInstance().getBMIStandardSection();
            }else {
                // Age comes from the stored birthday, so the same user can get different
                // boundaries as they grow older.
                bmiStandardSection = StandardHealthUtil.getInstance().getBMIStandardSection(user.getSex(), TimeUtils.getAge(user.getBirthday()));
            }
        }
        // 消瘦
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one),
                bmiName[0], String.valueOf(bmiStandardSection[0]), bmiStandardSection[0],
                bmiStandardSection[1] + "", bmiStandardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), bmiName[1], String.valueOf(bmiStandardSection[1]), bmiStandardSection[1], bmiStandardSection[2] + "", bmiStandardSection[2]));
        // 丰满
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), bmiName[2], String.valueOf(bmiStandardSection[2]), bmiStandardSection[2], bmiStandardSection[3] + "", bmiStandardSection[3]));
        // 肥胖
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_four), bmiName[3], String.valueOf(bmiStandardSection[3]), bmiStandardSection[3], bmiStandardSection[4] + "", bmiStandardSection[4]));
        // Labels are the plain float text with no unit conversion. For example, boundaries 18.5
        // and 24.0 give the text "18.5" and "24.0" for the first band's ends.
        return list;
    }

    public List<ScheduleViewBean> getBfrList(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, String[] name) throws Exception {
        // The lookup only runs when a user is given, because it needs sex and age.
        if(standardSection==null&&user!=null){
            standardSection =  StandardHealthUtil.getInstance().getBFRStandardSection(user.getSex(), TimeUtils.getAge(user.getBirthday()));
        }
        // With no array and no user, or a lookup that yields null, the list comes back untouched.
        // A chart then shows no bands instead of failing on an index. Labels append a percent sign
        // to the raw float, so 21.0 becomes "21.0%".
        if(standardSection==null){
            return list;
        }
        // 消瘦
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0],  standardSection[0] + "%", standardSection[0], standardSection[1] + "%", standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "%", standardSection[1], standardSection[2] + "%", standardSection[2]));
        // 丰满
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), name[2], standardSection[2] + "%", standardSection[2], standardSection[3] + "%", standardSection[3]));
        // 肥胖
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_four), name[3], standardSection[3] + "%", standardSection[3], standardSection[4] + "%", standardSection[4]));

        return list;
    }

    public List<ScheduleViewBean> getBfrHeightBodyFatList(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, String[] name) throws Exception {
        // Same flow and four-band percent layout as getBfrList, but the boundaries come from
        // getBFRHeightBodyFat for the user's sex and age.
        if(standardSection==null&&user!=null){
            standardSection =  StandardHealthUtil.getInstance().getBFRHeightBodyFat(user.getSex(), TimeUtils.getAge(user.getBirthday()));
        }
        // A missing section returns the list unchanged, so five boundaries and four names are only
        // required when a section exists.
        if(standardSection==null){
            return list;
        }
        // 消瘦
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0],  standardSection[0] + "%", standardSection[0], standardSection[1] + "%", standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "%", standardSection[1], standardSection[2] + "%", standardSection[2]));
        // 丰满
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), name[2], standardSection[2] + "%", standardSection[2], standardSection[3] + "%", standardSection[3]));
        // 肥胖
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_four), name[3], standardSection[3] + "%", standardSection[3], standardSection[4] + "%", standardSection[4]));
        return list;
    }


    public List<ScheduleViewBean> getMR(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, String[] name) {
        // Muscle-rate boundaries depend on sex alone. Four boundaries give three percent bands,
        // and the top band uses the two_deep color rather than the third color that the fat-based
        // builders use.
        if(standardSection==null&&user!=null){
            standardSection =  StandardHealthUtil.getInstance().getMuscleRateStandardSection(user.getSex());
        }
        // Returning early here keeps name and the section from being indexed when there is nothing
        // to draw.
        if(standardSection==null){
            return list;
        }

        // 不足
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0] + "%", standardSection[0], standardSection[1] + "%", standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "%", standardSection[1], standardSection[2] + "%", standardSection[2]));
        // 优异
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], standardSection[2] + "%", standardSection[2], standardSection[3] + "%", standardSection[3]));

        return list;
    }

    public List<ScheduleViewBean> getWater(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, String[] name) {
        // Same three-band percent layout and colors as getMR, with boundaries looked up from the
        // user's sex; a null result leaves the list unchanged.
        if(standardSection==null&&user!=null){
            standardSection =  StandardHealthUtil.getInstance().getWaterStandardSection(user.getSex());
        }
        if(standardSection==null){
            return list;
        }
        // 不足
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0] + "%", standardSection[0], standardSection[1] + "%", standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "%", standardSection[1], standardSection[2] + "%", standardSection[2]));
        // 优异
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], standardSection[2] + "%", standardSection[2], standardSection[3] + "%", standardSection[3]));

        return list;
    }

    /**
     * 获取标准范围 值，数值按当前体重单位转换
     * @param context
     * @param list
     * @param standardSection
     * @param currUnit
     * @return List
     */
    public List<ScheduleViewBean> getBm(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, float weight, int currUnit, String[] name) {

        // Boundaries come from sex and the passed weight, so they change whenever weight changes.
        // The lowest label is written as the raw number, while every other label goes through
        // getWeightKgToOther with currUnit. The numeric ends passed alongside stay unconverted.
        if(standardSection==null&&user!=null){
            standardSection = StandardHealthUtil.getInstance().getBmStandardSection(user.getSex(), weight);
        }
        if(standardSection==null){
            return list;
        }
        // 不足
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0] + "", standardSection[0], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2]));
        // 优异
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[3] + "", 1), standardSection[3]));

        return list;
    }

    /**
     * 获取基础代谢标准范围 值，数值取整
     * @param context
     * @param list
     * @param standardSection
     * @param user
     * @param weight
     * @return List
     */
    public List<ScheduleViewBean> getBmr(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, float weight, String[] name) throws Exception {
        // Age from the birthday and the passed weight both feed the lookup; exceptions from it
        // propagate, since nothing here is caught.
        if(standardSection==null&&user!=null) {
            standardSection = StandardHealthUtil.getInstance().getBmrStandardSection(user.getSex(), TimeUtils.getAge(user.getBirthday()), weight);
        }
        if(standardSection==null)
            return list;

        // The number of bands follows the array: length minus one, each pairing boundary j with j
        // + 1. An array of four boundaries gives three bands, and name needs at least that many
        // entries.
        for (int j = 0; j < standardSection.length - 1; j++) {
            int color;
            // Band 0 gets the first color and band 1 the second; every later band, however many
            // there are, gets two_deep.
            if (j == 0) {
                color = R.color.user_data_weight_one;
            } else if (j == 1) {
                color = R.color.user_data_weight_two;
            } else {
                color = R.color.user_data_weight_two_deep;

            }
            // Both label text and numeric ends are rounded with Math.round, halves going up.
            // Boundaries 1200.4, 1500.5 and 1800.0 give bands 1200 to 1501 and 1501 to 1800, so
            // the stored ends are whole numbers too.
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, color), name[j],Math.round(standardSection[j]) + "",Math.round(standardSection[j]), Math.round(standardSection[j + 1]) + "", Math.round(standardSection[j + 1])));
        }

        return list;
    }

    public List<ScheduleViewBean> getProteinRate(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, String[] name) {
        // Protein-rate boundaries depend on sex only; four boundaries give three percent bands
        // colored like getMR, and a null section leaves the list unchanged.
        if(standardSection==null&&user!=null) {
                standardSection = StandardHealthUtil.getInstance().getProteinRateStandardSection(user.getSex());
        }
        if (standardSection==null)
            return list;
        // 不足
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0] + "%", standardSection[0], standardSection[1] + "%", standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "%", standardSection[1], standardSection[2] + "%", standardSection[2]));
        // 优异
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], standardSection[2] + "%", standardSection[2], standardSection[3] + "%", standardSection[3]));

        return list;
    }

    public List<ScheduleViewBean> getBodyAge(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, String[] name) throws Exception {
        // Body-age boundaries depend only on the user's age. Colors run in the opposite order to
        // the other builders: band 0 gets two_deep, band 1 the second color and band 2 the third.
        // Labels are raw floats with no suffix.
        if(standardSection==null&&user!=null){
            standardSection =  StandardHealthUtil.getInstance().getBodyAgeStandardSection(TimeUtils.getAge(user.getBirthday()));
        }
        if(standardSection==null){
            return list;
        }
        // 较老
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[0], standardSection[0] + "", standardSection[0], standardSection[1] + "", standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "", standardSection[1], standardSection[2] + "", standardSection[2]));
        // 较轻
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), name[2], standardSection[2] + "", standardSection[2], standardSection[3] + "", standardSection[3]));
        return list;
    }

    /**
     * 获取内脏脂肪等级标准范围 值
     * @param context
     * @param list
     * @param standardSection
     * @return List
     */
    public List<ScheduleViewBean> getVisceralFatIndex(Context context, List<ScheduleViewBean> list, float[] standardSection, String[] name) {
        // Takes no user; a null array is replaced by the fixed section from the no-argument
        // lookup. Four boundaries give three bands, and the first band already uses the second
        // color, so no band here uses the first color. Every boundary is cast to int, which
        // truncates toward zero, so 9.9 becomes 9 in both the label and the numeric end.
        if(standardSection==null){
            standardSection = StandardHealthUtil.getInstance().getVisceralFatStandardSection();
        }
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[0], (int) standardSection[0] + "", (int) standardSection[0], (int) standardSection[1] + "", (int) standardSection[1]));
        // 偏高
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), name[1], (int) standardSection[1] + "", (int) standardSection[1], (int) standardSection[2] + "", (int) standardSection[2]));
        // 过高
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_four), name[2], (int) standardSection[2] + "", (int) standardSection[2], (int) standardSection[3] + "", (int) standardSection[3]));

        return list;
    }


    public List<ScheduleViewBean> getSubcutaneousFat(Context context, List<ScheduleViewBean> list, float[] standardSection, User user, String[] name) {
        // Subcutaneous-fat boundaries depend on sex only. Four boundaries give three percent bands
        // in the first, second and third colors.
        if(standardSection==null&&user!=null) {
            standardSection = StandardHealthUtil.getInstance().getSubcutaneousFatStandardSection(user.getSex());
        }
        if(standardSection==null){
            return list;
        }
        // 偏少
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0] + "%", standardSection[0], standardSection[1] + "%", standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "%", standardSection[1], standardSection[2] + "%", standardSection[2]));
        // 偏多
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), name[2], standardSection[2] + "%", standardSection[2], standardSection[3] + "%", standardSection[3]));

        return list;
    }

    public List<ScheduleViewBean> getFatMass(Context context, List<ScheduleViewBean> list, User user, float weight, int currUnit, String[] name) throws Exception {

        // There is no array parameter: the boundaries are always looked up from sex, age and
        // weight, so user must be non-null. Labels come from name[1] to name[4], skipping name[0],
        // so name needs at least five entries. As in getBm, the lowest label stays raw and the
        // rest are converted to currUnit.
        float[] standardSection = StandardHealthUtil.getInstance().getfatStandardSection(user.getSex(), TimeUtils.getAge(user.getBirthday()), weight);
        // 偏低
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[1], standardSection[0] + "", standardSection[0], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1]));
        // 标准值
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2]));
        // 偏高
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_three), name[3], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[3] + "", 1), standardSection[3]));
        // 肥胖
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_four), name[4], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[3] + "", 1), standardSection[3], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[4] + "", 1), standardSection[4]));

        return list;
    }

    public List<ScheduleViewBean> getMuscleMass(Context context, List<ScheduleViewBean> list, User user, float weight, int currUnit, String[] name) {

        // Always looked up from sex and weight, so user must be non-null. Four boundaries give
        // three bands labelled name[0] to name[2], using the same raw-lowest-label conversion as
        // getBm.
        float[] standardSection = StandardHealthUtil.getInstance().getMuslceStandardSection(user.getSex(), weight);

        // 不足
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0]+"", standardSection[0], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2]));
        // 优秀
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[3] + "", 1), standardSection[3]));

        return list;
    }

    public List<ScheduleViewBean> getProteinMass(Context context, List<ScheduleViewBean> list, User user, float weight, int currUnit, String[] name) {

        // Same shape as getMuscleMass, with protein boundaries for the user's sex and the passed
        // weight, and the top band in two_deep.
        float[] standardSection = StandardHealthUtil.getInstance().getProteinStandardSection(user.getSex(), weight);
        // 不足
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0]+"", standardSection[0], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1), standardSection[1], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2]));
        // 优秀
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1), standardSection[2], AllUnitUtils.getWeightKgToOther(currUnit, standardSection[3] + "", 1), standardSection[3]));
        return list;
    }

    /**
     * 获取四肢肌肉指数标准范围 值
     * @param context
     * @param list
     * @param user
     * @return List
     */
    public List<ScheduleViewBean> getLimbMuscleIndex(Context context, List<ScheduleViewBean> list, User user, String[] name) {
        // A band appended before a caught exception stays in the returned list. If the failure
        // happens in the lookup itself, the list comes back exactly as passed. Labels are raw
        // floats with no unit suffix.
        try {
            // Height is converted to cm as text and then parsed back to a float. The unit string is
            // parsed through Float, so "1" and "1.0" are both accepted. Only number-format and missing-resource errors are
            // caught, so a null user or arrays that are too short still throw.
            float[] standardSection = StandardHealthUtil.getInstance().getLimbMuscleIndex(user.getSex(), Float.parseFloat(AllUnitUtils.getHeightToCm(Float.valueOf(user.getHeightUnit()).intValue(), user.getHeight(), 1)));

            // 不足
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], standardSection[0] + "", standardSection[0], standardSection[1] + "", standardSection[1]));
            // 标准
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], standardSection[1] + "", standardSection[1], standardSection[2] + "", standardSection[2]));
            // 优异
            list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], standardSection[2] + "", standardSection[2], standardSection[3] + "", standardSection[3]));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * 骨骼肌质量
     * @param context
     * @param list
     * @param currUnit 单位
     * @param user
     * @return List
     */
    public List<ScheduleViewBean> getSkeletalMuscleMass(Context context, List<ScheduleViewBean> list, int currUnit, User user, String[] name) throws Exception {

        // Boundaries come from sex and age only, with no weight input. There is no try here, so a
        // null user or an exception from the age calculation reaches the caller.
        float[] standardSection = StandardHealthUtil.getInstance().getSkeletalMuscleMassIndex(user.getSex(), TimeUtils.getAge(user.getBirthday()));
        // Each boundary is converted once and the string is reused for both bands that share it,
        // so adjacent bands show identical text at their common edge. Unlike getBm, the lowest
        // label is converted too.
        String minkg = AllUnitUtils.getWeightKgToOther(currUnit, standardSection[0] + "", 1);
        String middleminkg = AllUnitUtils.getWeightKgToOther(currUnit, standardSection[1] + "", 1);
        String middlemaxkg = AllUnitUtils.getWeightKgToOther(currUnit, standardSection[2] + "", 1);
        String maxkg = AllUnitUtils.getWeightKgToOther(currUnit, standardSection[3] + "", 1);
        // 不足
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_one), name[0], minkg, standardSection[0], middleminkg, standardSection[1]));
        // 标准
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two), name[1], middleminkg, standardSection[1], middlemaxkg, standardSection[2]));
        // 优异
        list.add(new ScheduleViewBean(ContextCompat.getColor(context, R.color.user_data_weight_two_deep), name[2], middlemaxkg, standardSection[2], maxkg,standardSection[3]));

        return list;
    }



    /**
     * 获取数据位于那个标准  值
     * @param context
     * @param value 判断的值
     * @return int
     */
    public int getColor(Context context,Float value,List<ScheduleViewBean> list) {
        // An empty or null list, or a null or zero value, returns the black text color, so a
        // missing reading is drawn neutral. Otherwise the bands are scanned in list order, so the
        // list must run from lowest to highest.
        int defaultColor = ContextCompat.getColor(context, R.color.blackTextColor);
        if (list == null || list.isEmpty())
            return defaultColor;
        if (value == null || value == 0) {
            return defaultColor;
        }
        float currValue = value;
        for (int i = 0; i < list.size(); i++) {
            ScheduleViewBean viewBean = list.get(i);
            float valueMin = viewBean.getValueMin();
            float valueMax = viewBean.getValueMax();
            // A value below the first band's lower end takes the first band's color instead of the
            // default.
            if (i == 0 && currValue < valueMin)
                return viewBean.getColor();
            // Ranges include their lower end and exclude their upper end, so a value equal to a
            // band's upper end belongs to the next band.
            if (currValue >= valueMin && currValue < valueMax)
                return viewBean.getColor();
            // Remembering each passed band means a value at or above the last upper end gets the
            // last band's color. With bands 0–18.5, 18.5–25, 25–30 and 30–40: 17 picks band 0, 25
            // picks band 2 and 45 picks band 3.
            defaultColor = viewBean.getColor();
        }
        return defaultColor;
    }

    public int getColor(Context context,Integer value,List<ScheduleViewBean> list) {
        int defaultColor = ContextCompat.getColor(context, R.color.blackTextColor);
        // Null and zero are screened before widening to Float; the Float overload then repeats the
        // same check.
        if (value==null||value==0){
            return defaultColor;
        }else{
            return getColor(context,Float.valueOf(value),list);
        }
    }

    /**
     * 获取数据位于那个标准 描述
     * @param value 判断的值
     * @return String
     */
    public String getValue(Float value,List<ScheduleViewBean> list) {
        // Runs the same ordered scan as getColor but yields the band's name. An empty or null
        // list, or a null value, gives an empty string.
        String defaultValue = "";
        if (list == null || list.isEmpty())
            return defaultValue;
        // Unlike getColor, zero is not treated as missing, so 0 below the first lower end returns
        // the first band's name.
        if (value == null ) {
            return defaultValue;
        }
        float currValue = value;
        for (int i = 0; i < list.size(); i++) {
            ScheduleViewBean viewBean = list.get(i);
            float valueMin = viewBean.getValueMin();
            float valueMax = viewBean.getValueMax();
            if (i == 0 && currValue < valueMin)
                return viewBean.getName();
            if (currValue >= valueMin && currValue < valueMax)
                return viewBean.getName();
            // Ends with the last band's name for values at or above the top boundary, matching the
            // color choice in getColor.
            defaultValue = viewBean.getName();
        }
        return defaultValue;
    }

    public String getValue(Integer value,List<ScheduleViewBean> list) {
        // Only null gives an empty string; every other value, including 0, is widened and matched
        // by the Float overload.
        if (value==null){
            return "";
        }else{
            return getValue(Float.valueOf(value),list);
        }

    }

    /**
     * 获取肥胖等级颜色
     * @param context
     * @param value
     * @return int
     */
    public int obesityLevelsStatusColor(Context context, Integer value) {
        // Maps a level number to a color. Null gives the black text color, 0, 2 and 4 share the
        // first color, and 1 gets the second. 3 gets the third, and 5 or above, or any negative
        // number, falls through to the fourth.
        if (value == null)
            return ContextCompat.getColor(context, R.color.blackTextColor);
        if (value == 0)
            return ContextCompat.getColor(context, R.color.user_data_weight_one);
        else if (value == 1)
            return ContextCompat.getColor(context, R.color.user_data_weight_two);
        else if (value == 2)
            return ContextCompat.getColor(context, R.color.user_data_weight_one);
        else if (value == 3)
            return ContextCompat.getColor(context, R.color.user_data_weight_three);
        else if (value == 4)
            return ContextCompat.getColor(context, R.color.user_data_weight_one);
        else
            return ContextCompat.getColor(context, R.color.user_data_weight_four);

    }

    /**
     * 获取身高等级颜色
     * @param context
     * @param value
     * @return int
     */
    public int obesityLevelsStatusColorHeight(Context context, Integer value) {
        // Null gives the black text color, and 0 to 2 get the first three colors in order. 3, any
        // higher level and any negative number all get the fourth color.
        if (value == null)
            return ContextCompat.getColor(context, R.color.blackTextColor);
        if (value == 0)
            return ContextCompat.getColor(context, R.color.user_data_weight_one);
        else if (value == 1)
            return ContextCompat.getColor(context, R.color.user_data_weight_two);
        else if (value == 2)
            return ContextCompat.getColor(context, R.color.user_data_weight_three);
        else if (value == 3)
            return ContextCompat.getColor(context, R.color.user_data_weight_four);
        else
            return ContextCompat.getColor(context, R.color.user_data_weight_four);
    }

    /**
     * 获取身体体型相应的颜色
     * @param context
     * @param bodyShapeValue
     * @return  int
     */
    public int bodyTypeColor(Context context, Integer bodyShapeValue) {
        // Null gives the black text color. 0, 1 and 3 share body_type_one, 2 gets body_type_two,
        // and 4, 6 and 7 share body_type_two_deep. 5 and any value outside 0 to 7 get
        // body_type_three.
        if (bodyShapeValue == null){
            return ContextCompat.getColor(context, R.color.blackTextColor);
        }


        if (bodyShapeValue == 0){
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_one);
        }else if (bodyShapeValue == 1)//标准
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_one);
        else if (bodyShapeValue == 2)//高肌肉
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_two);
        else if (bodyShapeValue == 3)//隐形胖子
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_one);
        else if (bodyShapeValue == 4)//专注肌肉
            return ContextCompat.getColor(context,R. color.user_data_weight_body_type_two_deep);
        else if (bodyShapeValue== 5)//偏瘦
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_three);
        else if (bodyShapeValue== 6)//肌少型肥胖
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_two_deep);
        else if (bodyShapeValue== 7)//肥胖
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_two_deep);
        else
            return ContextCompat.getColor(context, R.color.user_data_weight_body_type_three);

    }

}
