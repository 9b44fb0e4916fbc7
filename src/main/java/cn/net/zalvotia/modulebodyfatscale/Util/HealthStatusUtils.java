/*
 * Turns one stored body-fat scale record, plus an optional linked set of extra readings, into the
 * rows a results list shows. Each NeedShowData row holds up to three metrics (left, centre and
 * right), each with display text, unit, help tip, label, range list and colour. getDataList picks
 * the row count from the record's data mode and the linked readings, fills the rows in a fixed
 * order, and adds a final row that carries a mode tip. Range lists come from getList, which
 * matches a label against title resources, loads that metric's status names the first time they
 * are needed and passes the work to ScheduleViewBeanUtil. The user, weight unit and kilogram
 * weight live in fields that getList's helpers read, so setWeight or getDataList must set them
 * before those helpers run.
 */
package cn.net.zalvotia.modulebodyfatscale.Util;

import android.content.Context;
import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.AdapterIndexBean;
import cn.net.zalvotia.modulebodyfatscale.Bean.NeedShowData;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.ArrhythmiaUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.BloodOxygenSaturationUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.BloodPressureUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.FatigueStateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.HeartRateUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.HeartRateVariabilityUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.MicroCirculationUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.bm41.RespiratoryRateUtil;
import cn.net.zalvotia.modulebodyfatscale.View.LineChartView;
import cn.net.zalvotia.modulebodyfatscale.View.ScatterPlotView;
import cn.net.zalvotia.modulebodyfatscale.ble.HealthyStatusUtil;

import com.google.gson.Gson;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.AllUnitUtils;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance keeps the user, unit and weight it was last given in fields, and every getDataList
 * call overwrites them with the record's own values.
 */
public class HealthStatusUtils {
    /**
     * Column labels read once in the constructor and indexed by row number in getDataList. Rows 0
     * to 5 read indices 0 to 5, and the heart-rate row reads index 6. Each label is also the key
     * that getList compares with the title resources to choose a range list.
     */
    private String[] name_left;
    private String[] name_center;
    private String[] name_right;

    private Context mContext;
    /**
     * Status-name arrays stay null until getList first needs them. weight_status serves both
     * weight and BMI, and rom_status serves muscle rate, muscle mass and protein mass.
     */
    private String[] weight_status;
    private String[] bfr_status;
    private String[] rom_status;
    private String[] water_status;
    private String[] bm_status;
    private String[] bmr_status;
    private String[] pp_status;
    private String[] bodyAge_status;
    private String[] visceralfat_status;
    private String[] Subcutaneousfat_status;
    private String[] weight_status_1;
    /**
     * Weight in kilograms, parsed from the unit converter's string output. The bone mass, BMR, fat
     * mass, muscle mass and protein mass helpers pass it on.
     */
    private float myweight;
    /**
     * Unit code of the current weight, passed to the kilogram converter, the unit-label helper and
     * several range-list builders.
     */
    private int weightUnit;
    private User user;

    /**
     * The three label arrays are loaded here, before any other call, because getDataList indexes
     * them directly with no null check.
     */
    public HealthStatusUtils(Context context) {
        mContext = context;
        name_left = mContext.getResources().getStringArray(R.array.testdata_left);
        name_center = mContext.getResources().getStringArray(R.array.testdata_center);
        name_right = mContext.getResources().getStringArray(R.array.testdata_right);
    }

    /**
     * Sets the state that getList's helpers read. The weight string is converted to kilograms with
     * the given decimal-point count and then parsed as a float. Call this before getList whenever
     * getDataList has not already set these fields.
     */
    public void setWeight(User User, String weight, int unit, int weightPoint) {
        this.weightUnit = unit;
        this.user = User;
        myweight = Float.parseFloat(AllUnitUtils.getWeightToKg(unit, weight, weightPoint));

    }

    /**
     * Compares the label with each title resource in turn and runs only the first branch that
     * matches. Before it delegates, each branch loads the status array it passes on, because the
     * helpers hand the field over as it stands. A label that matches nothing returns null, and
     * getDataList stores that null as the cell's range list.
     */
    public List<ScheduleViewBean> getList(String name) throws Exception {
        List<ScheduleViewBean> list = new ArrayList<>();
        if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_weight))) {
            //体重（左）
            if (weight_status == null) {
                weight_status = mContext.getResources().getStringArray(R.array.weight_status);
            }
            // Every value-array branch passes null as the value argument. Only the fresh list, the
            // stored fields and the status names differ between metrics.
            return getWeight(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_bmi_title))) {
            // BMI loads and reuses the same status names as weight.
            if (weight_status == null) {
                weight_status = mContext.getResources().getStringArray(R.array.weight_status);
            }
            return getBmi(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_bfr_title))) {
            if (bfr_status == null) {
                bfr_status = mContext.getResources().getStringArray(R.array.bfr_status);
            }
            return getBfrList(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_muscale_rate_title))) {
            if (rom_status == null) {
                rom_status = mContext.getResources().getStringArray(R.array.rom_status);
            }
            return getMR(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_body_water_title))) {
            if (water_status == null) {
                water_status = mContext.getResources().getStringArray(R.array.water_status);
            }
            return getWater(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_bone_mass_title))) {
            if (bm_status == null) {
                bm_status = mContext.getResources().getStringArray(R.array.bm_status);
            }
            return getBm(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_bmr_title))) {
            if (bmr_status == null) {
                bmr_status = mContext.getResources().getStringArray(R.array.bmr_status);
            }
            return getBmr(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_proteinrate_title))) {
            if (pp_status == null) {
                pp_status = mContext.getResources().getStringArray(R.array.pp_status);
            }
            return getProteinRate(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_bodyage_title))) {
            if (bodyAge_status == null) {
                bodyAge_status = mContext.getResources().getStringArray(R.array.bodyage_status);
            }
            return getBodyAge(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_visceral_fat_index_title))) {
            if (visceralfat_status == null) {
                visceralfat_status = mContext.getResources().getStringArray(R.array.visceralfat_status);
            }
            return getVisceralFatIndex(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_subcutaneous_fat_title))) {
            if (Subcutaneousfat_status == null) {
                Subcutaneousfat_status = mContext.getResources().getStringArray(R.array.Subcutaneousfat_status);
            }
            return getSubcutaneousFat(list, null);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_fatmass_title))) {
            if (weight_status_1 == null) {
                weight_status_1 = mContext.getResources().getStringArray(R.array.weight_status_1);
            }
            // The fat, muscle and protein mass helpers take no value array and read myweight and
            // weightUnit instead, so those fields must already hold the current record's figures.
            return getFatMass(list);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_muscle_mass_title))) {
            // Muscle mass and protein mass share the muscle-rate status names, so whichever metric
            // is asked for first loads them.
            if (rom_status == null) {
                rom_status = mContext.getResources().getStringArray(R.array.rom_status);
            }
            return getMuscleMass(list);
        } else if (name.equals(mContext.getResources().getString(R.string.body_fat_scale_proteinmass_title))) {
            if (rom_status == null) {
                rom_status = mContext.getResources().getStringArray(R.array.rom_status);
            }
            return getProteinMass(list);
        }
        // Returned for any label not listed above, for example an empty string.
        return null;
    }

    /**
     * 体重状态
     */
    private List<ScheduleViewBean> getWeight(List<ScheduleViewBean> list, float[] value) {
        return ScheduleViewBeanUtil.getInstance().getWeight(mContext, list, value, user, weightUnit, weight_status);
    }

    /**
     * BMI状态
     */
    private List<ScheduleViewBean> getBmi(List<ScheduleViewBean> list, float[] value) throws Exception {
        return ScheduleViewBeanUtil.getInstance().getBmi(mContext, list, value, weight_status, user);
    }

    /**
     * 体脂率状态
     */
    private List<ScheduleViewBean> getBfrList(List<ScheduleViewBean> list, float[] value) throws Exception {
        return ScheduleViewBeanUtil.getInstance().getBfrList(mContext, list, value, user, bfr_status);
    }

    /**
     * 肌肉率状态
     */
    private List<ScheduleViewBean> getMR(List<ScheduleViewBean> list, float[] value) {

        return ScheduleViewBeanUtil.getInstance().getMR(mContext, list, value, user, rom_status);
    }

    /**
     * 身体水分状态
     */
    private List<ScheduleViewBean> getWater(List<ScheduleViewBean> list, float[] value) {
        return ScheduleViewBeanUtil.getInstance().getWater(mContext, list, value, user, water_status);

    }

    /**
     * 骨量状态
     */
    private List<ScheduleViewBean> getBm(List<ScheduleViewBean> list, float[] value) {
        // Bone mass also needs the kilogram weight and the unit code, not only the user.
        return ScheduleViewBeanUtil.getInstance().getBm(mContext, list, value, user, myweight, weightUnit, bm_status);
    }

    /**
     * 基础代谢状态
     */
    private List<ScheduleViewBean> getBmr(List<ScheduleViewBean> list, float[] value) throws Exception {
        return ScheduleViewBeanUtil.getInstance().getBmr(mContext, list, value, user, myweight, bmr_status);
    }

    /**
     * 蛋白质率状态
     */
    private List<ScheduleViewBean> getProteinRate(List<ScheduleViewBean> list, float[] value) {
        return ScheduleViewBeanUtil.getInstance().getProteinRate(mContext, list, value, user, pp_status);

    }

    /**
     * 身体年龄状态
     */
    private List<ScheduleViewBean> getBodyAge(List<ScheduleViewBean> list, float[] value) throws Exception {
        return ScheduleViewBeanUtil.getInstance().getBodyAge(mContext, list, value, user, bodyAge_status);
    }

    /**
     * 内脏脂肪状态
     */
    private List<ScheduleViewBean> getVisceralFatIndex(List<ScheduleViewBean> list, float[] value) {
        // Visceral fat is the only range builder here that receives no user.
        return ScheduleViewBeanUtil.getInstance().getVisceralFatIndex(mContext, list, value, visceralfat_status);
    }

    /**
     * 皮下脂肪状态
     */
    private List<ScheduleViewBean> getSubcutaneousFat(List<ScheduleViewBean> list, float[] value) {
        return ScheduleViewBeanUtil.getInstance().getSubcutaneousFat(mContext, list, value, user, Subcutaneousfat_status);
    }

    /**
     * 脂肪量状态
     */
    private List<ScheduleViewBean> getFatMass(List<ScheduleViewBean> list) throws Exception {
        return ScheduleViewBeanUtil.getInstance().getFatMass(mContext, list, user, myweight, weightUnit, weight_status_1);
    }

    /**
     * 肌肉量状态
     */
    private List<ScheduleViewBean> getMuscleMass(List<ScheduleViewBean> list) {
        return ScheduleViewBeanUtil.getInstance().getMuscleMass(mContext, list, user, myweight, weightUnit, rom_status);
    }

    /**
     * 蛋白质量状态
     */
    private List<ScheduleViewBean> getProteinMass(List<ScheduleViewBean> list) {
        return ScheduleViewBeanUtil.getInstance().getProteinMass(mContext, list, user, myweight, weightUnit, rom_status);
    }


    /**
     * 有更多列表的数据集合
     */
    public List<NeedShowData> getDataList(BodyFatRecord record, User user) throws Exception {
        // Stores the user for getList's helpers, then sets the row count. The default is seven. It
        // becomes eleven when a linked extra-readings row loads from the database, one in weight
        // or pregnancy mode, and six when a mode is set but there are no extra readings and no
        // non-zero heart rate. When no mode is set, the count stays at seven or eleven even
        // without a heart rate.
        this.user = user;
        //type:0体脂数据，1模式数据
        List<NeedShowData> mDataList = new ArrayList<>();
        int count = 7;
        BM40Data bm40Data = null;
        // The extra readings are looked up only when an id is stored. A lookup that returns null
        // leaves the count at seven.
        Long bm40Id = record.getBm40Id();
        //有bm40数据
        if (bm40Id != null) {
            bm40Data = DBHelper.getInstance().getDbBm40Helper().getData(bm40Id);
        }
        if (bm40Data != null) {
            // Eleven rows cover cases 0 to 10. Rows 7 to 10 read bm40Data without a null check.
            // This holds because eleven is set only here, once bm40Data is known to be non-null,
            // and the later branches can only lower the count.
            count = 11;
        }
        Integer dataMode = record.getDataMode();
        if (dataMode != null) {
            // Weight or pregnancy mode overrides both other counts and leaves only the weight and
            // BMI row.
            if (SaveDataUtil.isWeightOrPregnantMode(record)) {
                //数据模式：体重模式、孕妇模式
                count = 1;
            } else if (bm40Data == null && (record.getHeartRate() == null || record.getHeartRate() == 0)) {
                //数据模式：普通模式、运动员模式，无心率数据时
                count = 6;
            }

        }
        // The next three assignments replace whatever setWeight stored, so the range lists built
        // below use this record's unit and weight.
        final String weight = record.getWeight();
        weightUnit = record.getWeightUnit();
        int weightPoint = record.getWeightPoint();
        myweight = Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, record.getWeight(), weightPoint));
        float bmi;
        // A missing or zero BMI is computed from the user's stored height and this weight. The
        // user must therefore be non-null here.
        if (record.getBmi() == null || record.getBmi() == 0) {
            //BMI数据为0，需要通过身高换算
            bmi = HealthyStatusUtil.getBMI(user.getHeight(), user.getHeightUnit(), weight, weightUnit);
        } else {
            bmi = record.getBmi();
        }
        // Set in row 6 when extra readings exist and reused by rows 7 and 8, so those rows depend
        // on row 6 running earlier in the same loop.
        boolean isInvalid = false;
        for (int i = 0; i < count; i++) {
            NeedShowData showViewBean = new NeedShowData();
            switch (i) {
                case 0:
                    // The left cell shows the weight as recorded, in its own unit, while its
                    // value, used for the colour lookup, is the kilogram figure.
                    showViewBean.setData_left(weight);
                    showViewBean.setUnit_left(UnitUtil.weightUnitToString(weightUnit));
                    showViewBean.setValue_left(Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, weight, weightPoint)));
                    showViewBean.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_weight));
                    showViewBean.setName_left(name_left[0]);
                    showViewBean.setList_left(getList(name_left[0]));
                    showViewBean.setColor_left(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_left(), showViewBean.getList_left()));


                    // BMI has no unit, and concatenating the float with an empty string gives its
                    // default text, such as "22.5".
                    showViewBean.setData_center(bmi + "");
                    showViewBean.setUnit_center("");
                    showViewBean.setTip_center(mContext.getResources().getString(R.string.body_fat_scale_about_bmi));
                    showViewBean.setName_center(name_center[0]);
                    showViewBean.setList_center(getList(name_center[0]));
                    showViewBean.setValue_center(bmi);
                    showViewBean.setColor_center(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_center(), showViewBean.getList_center()));


                    // In weight or pregnancy mode the right cell is blanked, and no list, value or
                    // colour is set for it.
                    if (dataMode != null && SaveDataUtil.isWeightOrPregnantMode(record)) {
                        //数据模式：体重模式、孕妇模式
                        showViewBean.setData_right("");
                        showViewBean.setUnit_right("");
                        showViewBean.setTip_right("");
                        showViewBean.setName_right("");
                    } else {
                        showViewBean.setData_right(getNoData(record.getBfr()));
                        showViewBean.setUnit_right("%");
                        showViewBean.setTip_right(mContext.getResources().getString(R.string.body_fat_scale_about_body_fat_rate));
                        showViewBean.setName_right(name_right[0]);
                        // Range list and numeric value are set only when getNoData returned real
                        // text. Each cell below follows the same pattern, and the colour is looked
                        // up either way.
                        if (!showViewBean.getData_right().equals(sNoData)) {
                            showViewBean.setList_right(getList(name_right[0]));
                            showViewBean.setValue_right(record.getBfr());
                        }
                        showViewBean.setColor_right(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_right(), showViewBean.getList_right()));

                    }

                    break;

                case 1:
                    // Row 1 shows muscle rate, body water and bone mass. Bone mass is shown in the
                    // record's unit.
                    showViewBean.setData_left(getNoData(record.getRom()));
                    showViewBean.setData_center(getNoData(record.getVwc()));

                    showViewBean.setData_right(getNoData(record.getBm()));
                    showViewBean.setUnit_right(UnitUtil.weightUnitToString(weightUnit));
                    showViewBean.setTip_right(mContext.getResources().getString(R.string.body_fat_scale_about_bone_mass));

                    showViewBean.setUnit_left("%");
                    showViewBean.setUnit_center("%");

                    showViewBean.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_muscle_rate));
                    showViewBean.setTip_center(mContext.getResources().getString(R.string.body_fat_scale_about_body_water));

                    showViewBean.setName_left(name_left[1]);
                    if (!showViewBean.getData_left().equals(sNoData)) {
                        showViewBean.setList_left(getList(name_left[1]));
                        showViewBean.setValue_left(record.getRom());
                    }
                    showViewBean.setColor_left(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_left(), showViewBean.getList_left()));

                    showViewBean.setName_center(name_center[1]);
                    if (!showViewBean.getData_center().equals(sNoData)) {
                        showViewBean.setList_center(getList(name_center[1]));
                        showViewBean.setValue_center(record.getVwc());
                    }
                    showViewBean.setColor_center(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_center(), showViewBean.getList_center()));

                    showViewBean.setName_right(name_right[1]);
                    if (!showViewBean.getData_right().equals(sNoData)) {
                        showViewBean.setList_right(getList(name_right[1]));
                        // Bone mass is converted to kilograms with a fixed point count of 1, not
                        // the record's weightPoint.
                        showViewBean.setValue_right(Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, showViewBean.getData_right(), 1)));
                    }
                    showViewBean.setColor_right(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_right(), showViewBean.getList_right()));

                    break;
                case 2:
                    // Row 2 shows basal metabolism in Kcal, protein rate in percent, and body age
                    // with no unit.
                    showViewBean.setData_left(getNoData(record.getBmr()));
                    showViewBean.setData_center(getNoData(record.getPp()));
                    showViewBean.setData_right(getNoData(record.getBodyAge()));
                    showViewBean.setUnit_left("Kcal");
                    showViewBean.setUnit_center("%");
                    showViewBean.setUnit_right("");
                    showViewBean.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_bmr));
                    showViewBean.setTip_center(mContext.getResources().getString(R.string.body_fat_scale_about_protein_rate));
                    showViewBean.setTip_right(mContext.getResources().getString(R.string.body_fat_scale_about_metabolic_age));

                    showViewBean.setName_left(name_left[2]);
                    if (!showViewBean.getData_left().equals(sNoData)) {
                        showViewBean.setList_left(getList(name_left[2]));
                        showViewBean.setValue_left(record.getBmr());
                    }
                    showViewBean.setColor_left(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_left(), showViewBean.getList_left()));

                    showViewBean.setName_center(name_center[2]);
                    if (!showViewBean.getData_center().equals(sNoData)) {
                        showViewBean.setList_center(getList(name_center[2]));
                        showViewBean.setValue_center(record.getPp());
                    }
                    showViewBean.setColor_center(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_center(), showViewBean.getList_center()));

                    showViewBean.setName_right(name_right[2]);
                    if (!showViewBean.getData_right().equals(sNoData)) {
                        showViewBean.setValue_right(record.getBodyAge());
                    }
                    // Body age's range list is built only to pick the colour and is never stored
                    // on the bean. It is built even when the cell shows the placeholder.
                    showViewBean.setColor_right(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_right(), getList(name_right[2])));
                    break;

                case 3:
                    // Row 3 shows the visceral fat index, subcutaneous fat rate and standard
                    // weight.
                    showViewBean.setData_left(getNoData(record.getUvi()));
                    showViewBean.setData_center(getNoData(record.getSfr()));
                    showViewBean.setData_right(getNoData(record.getStandardWeight()));
                    showViewBean.setUnit_left("");
                    showViewBean.setUnit_center("%");
                    showViewBean.setUnit_right(UnitUtil.weightUnitToString(weightUnit));
                    showViewBean.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_visceral_index));
                    showViewBean.setTip_center(mContext.getResources().getString(R.string.body_fat_scale_about_subcutaneous_fat));
                    showViewBean.setTip_right(mContext.getResources().getString(R.string.body_fat_scale_about_standard_weight));


                    showViewBean.setName_left(name_left[3]);
                    if (!showViewBean.getData_left().equals(sNoData)) {
                        showViewBean.setList_left(getList(name_left[3]));
                        showViewBean.setValue_left(record.getUvi());
                    }
                    showViewBean.setColor_left(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_left(), showViewBean.getList_left()));

                    showViewBean.setName_center(name_center[3]);
                    if (!showViewBean.getData_center().equals(sNoData)) {
                        showViewBean.setList_center(getList(name_center[3]));
                        showViewBean.setValue_center(record.getSfr());
                    }
                    showViewBean.setColor_center(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_center(), showViewBean.getList_center()));

                    showViewBean.setName_right(name_right[3]);
                    showViewBean.setColor_right(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_right(), showViewBean.getList_right()));
                    if (!showViewBean.getData_right().equals(sNoData)) {
                        // unit 4 shows the value as "st:lb"
                        if (weightUnit == 4) {
                            // Every unit other than 4 parses the text directly, so a standard
                            // weight in those units must be plain decimal text.
                            showViewBean.setValue_right(UnitUtil.stLbToST(showViewBean.getData_right()));
                        } else {
                            showViewBean.setValue_right(Float.parseFloat(showViewBean.getData_right()));
                        }
                    }

                    break;

                case 4:
                    // Row 4 shows weight control, fat mass and weight without fat, all in the
                    // record's unit. Of the three, only fat mass receives a numeric value and a
                    // range list.
                    showViewBean.setData_left(getNoData(record.getWeightControl()));
                    showViewBean.setData_center(getNoData(record.getFatMass()));

                    if (!showViewBean.getData_center().equals(sNoData)) {
                        // Fat mass is converted to kilograms with the record's own point count.
                        showViewBean.setValue_center(Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, showViewBean.getData_center(), weightPoint)));
                    }
                    showViewBean.setData_right(getNoData(record.getWeightWithoutFat()));

                    showViewBean.setUnit_left(UnitUtil.weightUnitToString(weightUnit));
                    showViewBean.setUnit_center(UnitUtil.weightUnitToString(weightUnit));
                    showViewBean.setUnit_right(UnitUtil.weightUnitToString(weightUnit));

                    showViewBean.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_weight_control));
                    showViewBean.setTip_center(mContext.getResources().getString(R.string.body_fat_scale_about_fat_mass));
                    showViewBean.setTip_right(mContext.getResources().getString(R.string.body_fat_scale_about_weight_without_fat));


                    showViewBean.setName_left(name_left[4]);
                    showViewBean.setColor_left(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_left(), showViewBean.getList_left()));

                    // The fat mass range list is built even when the cell shows the placeholder.
                    showViewBean.setList_center(getList(name_center[4]));
                    showViewBean.setName_center(name_center[4]);
                    showViewBean.setColor_center(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_center(), showViewBean.getList_center()));

                    showViewBean.setName_right(name_right[4]);
                    showViewBean.setColor_right(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_right(), showViewBean.getList_right()));

                    break;
                case 5:
                    // Row 5 shows muscle mass, protein mass and the obesity level. Both mass
                    // values are converted only when both cells hold data, so one missing reading
                    // leaves both cells without a value.
                    showViewBean.setData_left(getNoData(record.getMusleMass()));
                    showViewBean.setData_center(getNoData(record.getProteinMass()));
                    if (!showViewBean.getData_left().equals(sNoData) && !showViewBean.getData_center().equals(sNoData)) {
                        showViewBean.setValue_left(Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, showViewBean.getData_left(), weightPoint)));
                        showViewBean.setValue_center(Float.parseFloat(AllUnitUtils.getWeightToKg(weightUnit, showViewBean.getData_center(), weightPoint)));
                    }
                    // A missing fat level is passed as -1 to the status-text lookup.
                    String data = HealthyStatusUtil.obesityLevelsStatusString(mContext, record.getFatLevel() == null ? -1 : record.getFatLevel());
                    showViewBean.setData_right(data);

                    showViewBean.setUnit_left(UnitUtil.weightUnitToString(weightUnit));
                    showViewBean.setUnit_center(UnitUtil.weightUnitToString(weightUnit));
                    showViewBean.setUnit_right("");

                    showViewBean.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_muscle_mass));
                    showViewBean.setTip_center(mContext.getResources().getString(R.string.body_fat_scale_about_protein_mass));
                    showViewBean.setTip_right(mContext.getResources().getString(R.string.body_fat_scale_about_obesity_level));

                    showViewBean.setName_left(name_left[5]);
                    showViewBean.setList_left(getList(name_left[5]));
                    showViewBean.setColor_left(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_left(), showViewBean.getList_left()));

                    showViewBean.setName_center(name_center[5]);
                    showViewBean.setList_center(getList(name_center[5]));
                    showViewBean.setColor_center(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_center(), showViewBean.getList_center()));

                    showViewBean.setName_right(name_right[5]);
                    // The obesity colour is chosen from the fat level itself rather than from a
                    // range list.
                    showViewBean.setColor_right(ScheduleViewBeanUtil.getInstance().obesityLevelsStatusColor(mContext, record.getFatLevel()));
                    break;

                case 6:
                    if (bm40Data == null) {
                        //没有bm40数据
                        showViewBean.setData_left(getNoData(record.getHeartRate()));
                        showViewBean.setData_center("");
                        showViewBean.setData_right("");
                        showViewBean.setUnit_left("bpm");
                        showViewBean.setUnit_center("");
                        showViewBean.setUnit_right("");
                        showViewBean.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_heart_rate));
                        showViewBean.setTip_center(mContext.getResources().getString(R.string.body_fat_scale_about_cardiac_index));
                        showViewBean.setTip_right("");


                        showViewBean.setName_left(name_left[6]);
                        // Heart rate uses fixed bounds: above 100 takes colour three, below 60
                        // takes colour one, and anything else takes colour two. For example, 72
                        // and 100 both give colour two, and 59 gives colour one.
                        if (record.getHeartRate() != null && record.getHeartRate() != 0) {
                            if (record.getHeartRate() > 100) {
                                showViewBean.setColor_left(mContext.getResources().getColor(R.color.user_data_weight_three));
                            } else if (record.getHeartRate() < 60) {
                                showViewBean.setColor_left(mContext.getResources().getColor(R.color.user_data_weight_one));
                            } else {
                                showViewBean.setColor_left(mContext.getResources().getColor(R.color.user_data_weight_two));
                            }
                        } else {
                            // A missing or zero heart rate shows the placeholder, and its colour
                            // comes from the shared helper with no value or list set.
                            showViewBean.setColor_left(ScheduleViewBeanUtil.getInstance().getColor(mContext, showViewBean.getValue_left(), showViewBean.getList_left()));
                        }


                        showViewBean.setName_center(name_center[6]);

                        showViewBean.setName_right(name_right[6]);

                        break;
                    } else {
                        //有bm40数据
                        isInvalid = ValueShowUtil.isInvalidData(bm40Data);
                        // Heart rate, microcirculation and blood oxygen saturation from the extra
                        // readings fill the left, centre and right cells.
                        fillInShowBean(showViewBean,
                                HeartRateUtil.getAdapterIndexBean(mContext, bm40Data.getHtrate(), isInvalid),
                                MicroCirculationUtil.getAdapterIndexBean(mContext, bm40Data.getBk(), isInvalid),
                                BloodOxygenSaturationUtil.getAdapterIndexBean(mContext, bm40Data.getSpo(), isInvalid));
                    }

                    break;

                case 7:
                    // Rows 7 and 8 hold heart-rate variability, arrhythmia, respiratory rate,
                    // blood pressure and fatigue.
                    fillInShowBean(showViewBean,
                            HeartRateVariabilityUtil.getAdapterIndexBean(mContext, bm40Data.getHrv(), isInvalid),
                            ArrhythmiaUtil.getAdapterIndexBean(mContext, bm40Data.getArrhythmia(), isInvalid),
                            RespiratoryRateUtil.getAdapterIndexBean(mContext, bm40Data.getRr(), isInvalid));
                    break;
                case 8:
                    // Blood pressure takes both the systolic and diastolic readings. The right
                    // cell gets a bean built from four empty strings rather than null, so
                    // fillInShowBean still writes that column.
                    fillInShowBean(showViewBean,
                            BloodPressureUtil.getAdapterIndexBean(mContext, bm40Data.getSbp(), bm40Data.getDbp(), isInvalid),
                            FatigueStateUtil.getAdapterIndexBean(mContext, bm40Data.getFatigue(), isInvalid),
                            new AdapterIndexBean("", "", "", ""));
                    break;

                case 9:
                    // Row 9 is a scatter plot of successive RR intervals, marked type 2.
                    showViewBean.setPlotList(getPlotList(bm40Data.getRrInterval()));
                    showViewBean.setType(2);
                    break;
                case 10:
                    // Row 10 is the pulse waveform, marked type 3. getWaveFormList writes the
                    // points and the peak straight into the bean.
                    getWaveFormList(showViewBean, bm40Data.getPulseWave());
                    showViewBean.setType(3);
                    break;
                default:
                    break;

            }
            // Type 0 is applied after the switch only to indices below 8, so rows 9 and 10 keep
            // the types set in their cases.
            if (i < 8) {
                showViewBean.setType(0);
            }
            mDataList.add(showViewBean);
        }

        // The closing type 1 row holds only a tip that names the measuring mode. It is always
        // appended, so the result has one more row than the row count.
        NeedShowData information = new NeedShowData();
        information.setType(1);

        Integer mode = record.getDataMode();
        if (mode != null) {
            L.i("当前模式:" + mode);
            // Mode 0 or weight mode shows the general tip, 3 the pregnancy tip and 1 the athlete
            // tip. Any other non-null mode leaves the tip unset, while a null mode falls back to
            // the general tip.
            if (mode == 0 || SaveDataUtil.isWeightMode(record)) {
                information.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_general_mode_home));
            } else if (mode == 3) {
                information.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_pregnancy_mode_home));
            } else if (mode == 1) {
                information.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_athlete_mode_home));
            }
        } else {
            information.setTip_left(mContext.getResources().getString(R.string.body_fat_scale_about_general_mode_home));
        }
        mDataList.add(information);
        return mDataList;
    }


    /**
     * Copies the seven fields of each non-null index bean into the matching column. A null bean
     * leaves that column as it was, so callers pass an empty bean instead when a column must be
     * written.
     */
    private void fillInShowBean(NeedShowData needShowData, AdapterIndexBean leftBean, AdapterIndexBean centerBean, AdapterIndexBean rightBean) {

        if (leftBean != null) {
            needShowData.setData_left(leftBean.getShowData());
            needShowData.setList_left(leftBean.getScheduleList());
            needShowData.setColor_left(leftBean.getColor());

            needShowData.setName_left(leftBean.getName());
            needShowData.setUnit_left(leftBean.getUnit());
            needShowData.setValue_left(leftBean.getValue());
            needShowData.setTip_left(leftBean.getTip());
        }

        if (centerBean != null) {
            needShowData.setData_center(centerBean.getShowData());
            needShowData.setList_center(centerBean.getScheduleList());
            needShowData.setColor_center(centerBean.getColor());

            needShowData.setName_center(centerBean.getName());
            needShowData.setUnit_center(centerBean.getUnit());
            needShowData.setValue_center(centerBean.getValue());
            needShowData.setTip_center(centerBean.getTip());
        }

        if (rightBean != null) {
            needShowData.setData_right(rightBean.getShowData());
            needShowData.setList_right(rightBean.getScheduleList());
            needShowData.setColor_right(rightBean.getColor());

            needShowData.setName_right(rightBean.getName());
            needShowData.setUnit_right(rightBean.getUnit());
            needShowData.setValue_right(rightBean.getValue());
            needShowData.setTip_right(rightBean.getTip());
        }

    }

    /**
     * Parses a JSON array and pairs each entry with the next, giving points of (interval n,
     * interval n+1). The loop advances i once, inside the first argument, and stops before the
     * final pair. For example, [800, 820, 790, 810] yields (800, 820) and (820, 790). Arrays of
     * two entries or fewer, and null or empty text, give an empty list.
     */
    private ArrayList<ScatterPlotView.ScatterPlotBean> getPlotList(String rrInterval) {
        ArrayList<ScatterPlotView.ScatterPlotBean> plotList = new ArrayList<>();
        // TextUtils.isEmpty covers both null and empty text, so Gson only ever parses non-empty
        // input. The null check that follows guards against Gson returning null.
        Float[] floats = TextUtils.isEmpty(rrInterval) ? new Float[0] : new Gson().fromJson(rrInterval, Float[].class);
        if (floats != null && floats.length > 2) {
            for (int i = 0; i < floats.length - 2; ) {
                plotList.add(new ScatterPlotView.ScatterPlotBean(floats[i++], floats[i]));
            }
        }
        return plotList;
    }

    /**
     * Each sample becomes a point, with the sample as the first argument and its index as the
     * second, and the largest sample becomes the peak. When samples exist the peak starts from 0,
     * so [3, 7, 5] gives 7. With no samples it keeps the default set below.
     */
    private void getWaveFormList(NeedShowData needShowData, String pulseWave) {
        // upper bound used when there is no wave data
        int maxWave = 8000;
        ArrayList<LineChartView.LineDrawBean> waveList = new ArrayList<>();

        Integer[] wave = TextUtils.isEmpty(pulseWave) ? new Integer[0] : new Gson().fromJson(pulseWave, Integer[].class);
        if (wave != null) {
            if (wave.length > 0) {
                maxWave = 0;
            }
            for (int i = 0; i < wave.length; i++) {
                int each = wave[i];
                waveList.add(new LineChartView.LineDrawBean(each, i));
                maxWave = Math.max(maxWave, each);
            }
        }

        // Both setters always run, so with no wave data the bean gets an empty list and a peak of
        // 8000.
        needShowData.setWaveList(waveList);
        needShowData.setMaxWave(maxWave);
    }


    /**
     * Placeholder text for missing data. getDataList compares cells with it using equals, so its
     * value drives both the display and those checks. It is public and not final, so any code can
     * reassign it.
     */
    public static String sNoData = "--";

    /**
     * String.valueOf turns a null Integer into the text "null", which the String overload maps to
     * the placeholder. Zero gives the placeholder as well.
     */
    public static String getNoData(Integer integer) {
        return getNoData(String.valueOf(integer));
    }

    /**
     * Follows the same path as the Integer overload. For example, null or 0.0 gives the
     * placeholder, and 1.5 returns "1.5".
     */
    public static String getNoData(Float aFloat) {
        return getNoData(String.valueOf(aFloat));
    }

    /**
     * Returns the placeholder for null, empty or "null" text, and for text that parses to zero.
     * Any other text is returned unchanged, not reformatted. For example, "0.0" gives "--" and
     * "65.3" gives "65.3".
     */
    public static String getNoData(String msg) {
        if (TextUtils.isEmpty(msg) || msg.equalsIgnoreCase("null")) {
            return sNoData;
        } else {
            double max = 0;
            try {
                if (msg.contains(":")) {
                    // "st:lb" value, 14 lb per stone
                    String[] highKpa = msg.split(":");
                    // Example: "10:4" gives 10 * 14 + 4 = 144, which is not zero, so "10:4" is
                    // returned as it stands. "0:0" gives the placeholder.
                    max = Double.parseDouble(highKpa[0]);
                    max = max * 14 + Double.parseDouble(highKpa[1]);
                } else {
                    max = Double.parseDouble(msg);
                }
            } catch (NumberFormatException e) {
                // A parse failure is only printed, and max keeps the last value assigned to it. So
                // "abc" stays at 0 and gives the placeholder, while for "10:x" the stone part has
                // already been stored and the text is returned.
                e.printStackTrace();
            }
            if (max == 0) {
                return sNoData;
            } else {
                return msg;
            }
        }
    }


}
