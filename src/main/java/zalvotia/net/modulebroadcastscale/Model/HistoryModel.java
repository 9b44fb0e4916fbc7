/*
 * Loads stored scale measurements for the current device and sub-user and turns them into two
 * kinds of screen data, both sent through baseModel.showData with one of the integer codes
 * declared below. getAllData runs the database query on a new thread, keeps the first record for
 * each distinct date string in weeklylist, reports the first record's time and builds the detail
 * list for that record, then calls downDataSuccess. getItemData only does work after a load has
 * set weeklylist: it picks one metric by comparing the title to string resources and sends the
 * chart points plus the position of the tapped point. createAdapterList, reached from getAllData
 * or getTodayDetailsData, builds titled value, status and color entries for a single record and
 * stops early when getBmi, getBfr or getRom is null or zero.
 */
package zalvotia.net.modulebroadcastscale.Model;

import zalvotia.net.modulebroadcastscale.Bean.HistoryTypeBean;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.HealthStatusUtils;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.Tools;
import zalvotia.net.modulebroadcastscale.Util.UnitUtil;

import android.content.Context;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.AxisValue;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds state between calls (the filtered record list, the last selected chart position, the
 * detail list and the range label), so one instance serves a whole history screen; the receiver of
 * every result is the baseModel field set up by the ModelBase constructor.
 */
public class HistoryModel extends ModelBase {

    /**
     * Code sent with an Axis built from the chart points of the selected metric; it always follows
     * an UPDATA_TIME message from the same call.
     */
    public static final int WEEK_MONTH = 1;
    /**
     * Code sent with the historyTypeBeans list once createAdapterList has finished, whether it
     * stopped early or filled every entry.
     */
    public static final int HISTORY_TYPE = 2;
    /**
     * Code sent with the createTime of the first record the query returns, before that record's
     * detail list is built.
     */
    public static final int HISTORY_LAST_TIME = 3;
    /**
     * The value sent with this code is a position counted from the end of the chart points, not
     * from the start; see getweek_monthData for the arithmetic.
     */
    public static final int UPDATA_TIME = 4;//刷新底部x坐标的时间
    /**
     * Sent with a null payload when the query returns null or an empty list; in that case
     * weeklylist keeps its earlier value, which may still be null.
     */
    public static final int NoData = 5; //没有数据
    /**
     * Index into the most recently built weekdata list; it is overwritten only when a point's
     * createTime equals the requested one, so if nothing matches it keeps the value from the
     * previous call, possibly from another metric with a different point count.
     */
    private int currentSelectPosition = 0;//默认选中onclick图表的第一个数据
    /**
     * Records kept by getAllData, at most one per distinct Tools.longtoDate string, in query
     * order; it stays null until a query returns data, and getweek_monthData returns at once while
     * it is null.
     */
    private List<BodyFatRecord> weeklylist;

    /**
     * Display titles read once from a string array resource; createAdapterList reads indices 0 to
     * 15 in a fixed order, so the array needs at least 16 entries or a full record throws
     * ArrayIndexOutOfBoundsException.
     */
    private String[] nameList;
    private Context context;
    /**
     * One list object is created once and then cleared and refilled on every createAdapterList
     * call, and that same object is passed to showData each time, so a receiver that keeps it sees
     * it change on the next call.
     */
    private List<HistoryTypeBean> historyTypeBeans;


    /**
     * The context is kept because later steps read string resources to match chart titles and hand
     * it to HealthStatusUtils and ScheduleViewBeanUtil.getColor.
     */
    public HistoryModel(Context context, BaseModel baseModel) {
        super(baseModel);
        this.context = context;
        // Must run here because createAdapterList indexes nameList directly and has no null check
        // of its own.
        nameList = context.getResources().getStringArray(R.array.broad_history_type_name);
    }

    /**
     * Range label of the last chart: the date of the last point, a dash, then the date of the
     * first point, or an empty string when the chosen metric produced no points.
     */
    private String time;

    /**
     * 获取到全部数据
     */
    public void getAllData(String title) {

        // The query and all showData calls made from it happen on this new thread, not on the
        // caller's, so receivers must switch threads themselves before touching views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Reads up to 1000 records for the stored device id and data sub-user id; the last
                // two arguments are passed as 1000 and 0, and the result's order decides which
                // record counts as first for the HISTORY_LAST_TIME message and the detail list.
                List<BodyFatRecord> allList = DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(SPBroadCastBodyFat.getInstance().getDeviceId(), SPBroadCastBodyFat.getInstance().getDataSubUserId(), 1000, 0);
                // A null or empty result skips the filtering completely and leaves weeklylist
                // untouched.
                if (allList != null && allList.size() > 0) {
                    //过滤数据
                    weeklylist = new ArrayList<>();
                    for (int i = 0; i < allList.size(); i++) {

                        // The first record is the only one reported and detailed, and it always
                        // starts weeklylist so the date comparison below has something to compare
                        // against.
                        if (i == 0) {
                            // An exception in showData or createAdapterList is printed and
                            // swallowed, so the first record is still added and the loop still
                            // runs over the rest.
                            try {
                                baseModel.showData(HISTORY_LAST_TIME, allList.get(0).getCreateTime());
                                createAdapterList(allList.get(0));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            weeklylist.add(allList.get(i));
                        } else {
                            // Compares against the last kept record, not against every kept one:
                            // with records A, B, C where A and B give the same longtoDate string
                            // and C a different one, weeklylist becomes [A, C]; a later record
                            // whose date matches A but follows C would be kept again.
                            if (!Tools.longtoDate(allList.get(i).getCreateTime()).equals(Tools.longtoDate(weeklylist.get(weeklylist.size() - 1).getCreateTime()))) {
                                weeklylist.add(allList.get(i));
                            }
                        }
                    }
                    // Called only after weeklylist is fully built, so a receiver that reacts by
                    // calling getItemData sees the complete list.
                    baseModel.downDataSuccess();
                } else {
                    // Nothing else is sent on this path, so neither HISTORY_LAST_TIME nor
                    // HISTORY_TYPE arrives when there is no data.
                    baseModel.showData(NoData, null);
                }
            }
        }).start();
    }




    /**
     * 获取图表数据
     */
    public void getItemData(String title, long createTime) {
        // The title must equal one of the localized metric titles used in getweek_monthData, and
        // createTime is the time of the point to select; for an unknown title no message is sent.
        getweek_monthData(title, createTime);
    }

    /**
     * 获取今日详情数据
     */
    public void getTodayDetailsData(long createTime) {
        try {
            // Looks up one record by sub-user id, device id and createTime, runs on the caller's
            // thread, and any exception is printed and dropped, so the caller gets no message at
            // all on failure.
            BodyFatRecord record=DBHelper.getInstance().getBodyFat().getDataById(SPBroadCastBodyFat.getInstance().getDataSubUserId(), SPBroadCastBodyFat.getInstance().getDeviceId(), createTime);;
            // A null record makes createAdapterList return before sending, so a missing record
            // also produces no HISTORY_TYPE message.
            createAdapterList(record);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * 背景图表周月年数据
     *
     */
    private void getweek_monthData(String title, long createTime) {
        // Fresh list on every call, so the chart never carries points over from another metric.
        List<AxisValue> weekdata = new ArrayList<>();
        // Guards against getItemData arriving before getAllData has found data; without it every
        // branch would throw on weeklylist.size().
        if (weeklylist == null) {
            return;
        }
        SPBroadCastBodyFat.getInstance().getWeightUnit();
        // Exactly one branch runs, chosen by comparing the title to string resources in the
        // current locale; every branch follows the same pattern of filter, build points, set the
        // range label, then send UPDATA_TIME and WEEK_MONTH.
        if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_bone_mass_title))) {//骨量

            for (int k = 0; k < weeklylist.size(); k++) {
                // The getBm value is a string, so a reading counts as missing when it is null or
                // exactly "0"; a string such as "0.0" passes this test and is plotted.
                if (weeklylist.get(k).getBm() != null&&!weeklylist.get(k).getBm().equals("0")) {
                    AxisValue monthData = new AxisValue();
                    // Each point carries a month-day label, its record time for matching, a hidden
                    // label, the plotted number and a display string with its unit.
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    // The plotted value is converted to kilograms with the record's own unit, so
                    // records saved in different units line up on one scale, while the display
                    // string below keeps the stored number and unit.
                    monthData.setValue(UnitUtil.getKg(weeklylist.get(k).getBm(), weeklylist.get(k).getWeightUnit()));
                    monthData.setValue_1(weeklylist.get(k).getBm() + UnitUtil.weightUnitToString(weeklylist.get(k).getWeightUnit()));
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                // weekdata follows weeklylist order, so the label is the last point's date first
                // and the first point's date second; with one point both halves are the same date.
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            // The position is sent counted from the end: with 5 points and currentSelectPosition
            // 1, the value is 5 - 1 - 1 = 3; with zero points and currentSelectPosition 0 it is
            // -1.
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            // Sent after UPDATA_TIME in every branch, so a receiver can store the position before
            // it draws the axis.
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_body_water_title))) {//水含量
            for (int k = 0; k < weeklylist.size(); k++) {
                // getVwc is a number, so missing means null or 0f; the raw value is plotted
                // without unit conversion and shown with a percent sign.
                if (weeklylist.get(k).getVwc() != null&&weeklylist.get(k).getVwc()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getVwc());
                    monthData.setValue_1(weeklylist.get(k).getVwc() + "%");
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }


            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_bmi_title))) {//bmi
            for (int k = 0; k < weeklylist.size(); k++) {
                // getBmi is plotted and displayed as stored, with no unit suffix on the display
                // string.
                if (weeklylist.get(k).getBmi() != null&&weeklylist.get(k).getBmi()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getBmi());
                    monthData.setValue_1(weeklylist.get(k).getBmi() + "");
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }


            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_weight))) {//体重
            for (int k = 0; k < weeklylist.size(); k++) {
                // Unlike the other branches, only null is skipped here, so a stored weight of "0"
                // still yields a point.
                if (weeklylist.get(k).getWeight() != null) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    // The converted weight is rounded to a whole number of kilograms before
                    // plotting, for example 70.6 kg is plotted as 71, while the display string
                    // keeps the stored value and unit.
                    monthData.setValue(Math.round(UnitUtil.getKg(weeklylist.get(k).getWeight(), weeklylist.get(k).getWeightUnit())));
                    monthData.setValue_1(weeklylist.get(k).getWeight() + UnitUtil.weightUnitToString(weeklylist.get(k).getWeightUnit()));
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }



            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_bfr_title))) {//脂肪
            for (int k = 0; k < weeklylist.size(); k++) {
                // Plotted as stored and shown with a percent sign; null or 0f readings are left
                // out of the chart.
                if (weeklylist.get(k).getBfr() != null&&weeklylist.get(k).getBfr()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getBfr());
                    monthData.setValue_1(weeklylist.get(k).getBfr() + "%");
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }


            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_bmr_title))) {//BMR
            for (int k = 0; k < weeklylist.size(); k++) {
                if (weeklylist.get(k).getBmr() != null&&weeklylist.get(k).getBmr()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    // The display string drops the fraction through intValue and appends "Kcal",
                    // for example 1523.8 shows as 1523Kcal, while the plotted value keeps the
                    // fraction.
                    monthData.setValue_1(weeklylist.get(k).getBmr().intValue() + "Kcal");
                    monthData.setValue(weeklylist.get(k).getBmr());
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_proteinrate_title))) {//蛋白率
            for (int k = 0; k < weeklylist.size(); k++) {
                // Same filter and percent display as the other percentage branches, applied to
                // getPp.
                if (weeklylist.get(k).getPp() != null&&weeklylist.get(k).getPp()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getPp());
                    monthData.setValue_1(weeklylist.get(k).getPp() + "%");
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_proteinmass_title))) {//蛋白质
            for (int k = 0; k < weeklylist.size(); k++) {
                // Weight unit and value are read before the filter because both the plotted
                // kilograms and the display string need them.
                String value = weeklylist.get(k).getProteinMass();
                int weightUnit = weeklylist.get(k).getWeightUnit();
                if (value != null&&!value.equals("0")) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(UnitUtil.getKg(value, weightUnit));
                    monthData.setValue_1(value + UnitUtil.weightUnitToString(weightUnit));
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_bodyage_title))) {//身体年龄
            for (int k = 0; k < weeklylist.size(); k++) {
                // getBodyAge is plotted and displayed unchanged, with no unit suffix.
                if (weeklylist.get(k).getBodyAge() != null&&weeklylist.get(k).getBodyAge()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getBodyAge());
                    monthData.setValue_1(weeklylist.get(k).getBodyAge() + "");
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }
            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_fatmass_title))) {//脂肪量
            for (int k = 0; k < weeklylist.size(); k++) {
                // Mass values arrive as strings in the record's unit and are filtered by the "0"
                // string test, like the other mass branches.
                String value = weeklylist.get(k).getFatMass();
                int weightUnit = weeklylist.get(k).getWeightUnit();
                if (value != null&&!value.equals("0")) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(UnitUtil.getKg(value, weightUnit));
                    monthData.setValue_1(value + UnitUtil.weightUnitToString(weightUnit));
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_muscle_mass_title))) {//肌肉量
            for (int k = 0; k < weeklylist.size(); k++) {
                int weightUnit = weeklylist.get(k).getWeightUnit();
                // Same steps as the other mass branches, using getMusleMass.
                String value = weeklylist.get(k).getMusleMass();
                if (value != null&&!value.equals("0")) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(UnitUtil.getKg(value, weightUnit));
                    monthData.setValue_1(value + UnitUtil.weightUnitToString(weightUnit));
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_muscale_rate_title))) {//肌肉率
            for (int k = 0; k < weeklylist.size(); k++) {
                // Percentage branch over getRom: null or 0f is skipped, the value is plotted as
                // stored and shown with a percent sign.
                if (weeklylist.get(k).getRom() != null&&weeklylist.get(k).getRom()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getRom());
                    monthData.setValue_1(weeklylist.get(k).getRom() + "%");
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_weight_without_title))) {//去脂体重
            for (int k = 0; k < weeklylist.size(); k++) {
                String value = weeklylist.get(k).getWeightWithoutFat();
                int weightUnit = weeklylist.get(k).getWeightUnit();
                if (value != null&&!value.equals("0")) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    // The kilogram value is computed before the display string is set, but both
                    // come from the same stored string and unit.
                    float kg = UnitUtil.getKg(value, weightUnit);
                    monthData.setValue_1(value + UnitUtil.weightUnitToString(weightUnit));
                    monthData.setValue(kg);
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_weight_control_title))) {//体重控制
            for (int k = 0; k < weeklylist.size(); k++) {
                int weightUnit = weeklylist.get(k).getWeightUnit();
                String value = weeklylist.get(k).getWeightControl();

                // The stored getWeightControl string may be signed; any value other than null or
                // "0" is charted.
                if (value != null&&!value.equals("0")) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    // The chart plots the magnitude in kilograms, while the display string keeps
                    // the sign, so -2.5 kg is drawn at 2.5 and still labelled -2.5 with its unit.
                    monthData.setValue(Math.abs(UnitUtil.getKg(value, weightUnit)));
                    monthData.setValue_1(value + UnitUtil.weightUnitToString(weightUnit));
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_subcutaneous_fat_title))) {//皮下脂肪
            for (int k = 0; k < weeklylist.size(); k++) {
                // Percentage branch over getSfr, with the same null and 0f filter.
                if (weeklylist.get(k).getSfr() != null&&weeklylist.get(k).getSfr()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getSfr());
                    monthData.setValue_1(weeklylist.get(k).getSfr() + "%");
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            baseModel.showData(WEEK_MONTH, mAxis);


        } else if (title.equals(context.getResources().getString(R.string.broad_body_fat_scale_visceral_fat_index_title))) {//内脂指数
            for (int k = 0; k < weeklylist.size(); k++) {
                if (weeklylist.get(k).getUvi() != null&&weeklylist.get(k).getUvi()!=0f) {
                    AxisValue monthData = new AxisValue();
                    monthData.setLabel(Tools.longtomonth_day(weeklylist.get(k).getCreateTime()));
                    monthData.setTime(weeklylist.get(k).getCreateTime());
                    monthData.setShowLabel(false);
                    monthData.setValue(weeklylist.get(k).getUvi());
                    // The display string is the whole-number part of getUvi, for example 9.6 shows
                    // as 9, while the plotted value keeps the fraction.
                    String value2 = "" + weeklylist.get(k).getUvi().intValue();
                    monthData.setValue_1(value2);
                    weekdata.add(monthData);
                    //获取点击的数据位置
                    if (weeklylist.get(k).getCreateTime() == createTime) {
                        currentSelectPosition = weekdata.size() - 1;
                    }
                }
            }

            if (weekdata.size() > 0) {
                time = Tools.longtoDate_1(weekdata.get(weekdata.size() - 1).getTime()) + "-" + Tools.longtoDate_1(weekdata.get(0).getTime());
            } else {
                time = "";
            }

            Axis mAxis = new Axis(weekdata);
            baseModel.showData(UPDATA_TIME, mAxis.getValues().size() - 1 - currentSelectPosition);
            // If the title matched none of the branches, nothing is sent and time and
            // currentSelectPosition keep their previous values.
            baseModel.showData(WEEK_MONTH, mAxis);
        }
    }

    /**
     * Entries are added in a fixed order that matches nameList indices 0 to 15, and each one takes
     * its status and color from the list HealthStatusUtils gives for that title. Exceptions thrown
     * by the helpers are passed to the caller, and both callers print and swallow them.
     */
    private void createAdapterList(BodyFatRecord bodyFatRecord) throws Exception {
        // A null record leaves the previous list untouched and sends nothing.
        if (bodyFatRecord == null) {
            return;
        }
        // The list is created on the first call and cleared afterwards, so its identity stays the
        // same across calls.
        if (historyTypeBeans == null) {
            historyTypeBeans = new ArrayList<>();
        } else {
            historyTypeBeans.clear();
        }

        // The user found by the stored sub-user id is handed to HealthStatusUtils, which supplies
        // the ranges used for every status and color below.
        User user = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        // Status and color are looked up with kilogram values while the entry shows the stored
        // string, so ranges stay the same whatever unit the record was saved in.
        float wkg = UnitUtil.getKg(bodyFatRecord.getWeight(), bodyFatRecord.getWeightUnit());
        // The leading space separates value from unit when the two are joined for display; the
        // same string is reused for every mass entry below.
        String wunit = " " + UnitUtil.weightUnitToString(bodyFatRecord.getWeightUnit());
        HealthStatusUtils healthStatusUtils = new HealthStatusUtils(context, user, bodyFatRecord.getWeightUnit());
        // Must run before any getList call, because the record is given to the helper here and
        // every range list below is requested after it.
        healthStatusUtils.setWeight(bodyFatRecord);
        // 体重
        HistoryTypeBean historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[0]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setValue(bodyFatRecord.getWeight());
        historyTypeBean.setUnit(wunit);
        List<ScheduleViewBean> weightList= healthStatusUtils.getList(nameList[0]);
        // The same kilogram value and range list feed both the status text and its color, so the
        // two always agree.
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(wkg,weightList));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,wkg,weightList));
        historyTypeBeans.add(historyTypeBean);
        // With no getBmi value the record is treated as weight-only: the list holds just the
        // weight entry when it is sent.
        if (bodyFatRecord.getBmi() == null || bodyFatRecord.getBmi() == 0f) { //不支持体脂

            baseModel.showData(HISTORY_TYPE, historyTypeBeans);
            return;
        }

        //BMI
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[1]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setValue(bodyFatRecord.getBmi() + "");
        historyTypeBean.setUnit(" ");
        List<ScheduleViewBean> bmilist=healthStatusUtils.getList(nameList[1]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBmi(),bmilist));//bmi
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getBmi(),bmilist));
        historyTypeBeans.add(historyTypeBean);
        // Second exit: with BMI but no getBfr value, the list sent holds two entries, weight and
        // BMI.
        if (bodyFatRecord.getBfr() == null || bodyFatRecord.getBfr() == 0f) { //不支持体脂
            baseModel.showData(HISTORY_TYPE, historyTypeBeans);
            return;
        }

        // 体脂率
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[2]);
        historyTypeBean.setValue(bodyFatRecord.getBfr() + "");
        historyTypeBean.setUnit(" %");
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        List<ScheduleViewBean> bfrlist=healthStatusUtils.getList(nameList[2]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBfr(),bfrlist));//bfr
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getBfr(),bfrlist));
        historyTypeBeans.add(historyTypeBean);
        // Third exit: without a getRom value three entries are sent; past this point the remaining
        // entries are added with no further null or zero checks.
        if (bodyFatRecord.getRom() == null || bodyFatRecord.getRom() == 0) {//不支持肌肉率
            baseModel.showData(HISTORY_TYPE, historyTypeBeans);
            return;
        }

        //肌肉率
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[3]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setValue(bodyFatRecord.getRom() + "");
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> romlist=healthStatusUtils.getList(nameList[3]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getRom(),romlist));//rom
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getRom(),romlist));
        historyTypeBeans.add(historyTypeBean);

        //身体水分含量
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[4]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        // Concatenation turns a null getVwc into the text "null", so a missing value appears as
        // that word rather than failing here.
        historyTypeBean.setValue(bodyFatRecord.getVwc() + "");
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> vwclist=healthStatusUtils.getList(nameList[4]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getVwc(),vwclist));//vwc
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getVwc(),vwclist));
        historyTypeBeans.add(historyTypeBean);

        //骨量
        historyTypeBean = new HistoryTypeBean();
        // The getBm string is converted to kilograms for the range lookup, while the entry shows
        // the stored string with the record's unit.
        float bmkg = UnitUtil.getKg(bodyFatRecord.getBm(), bodyFatRecord.getWeightUnit());
        historyTypeBean.setTitle(nameList[5]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setValue(bodyFatRecord.getBm());
        historyTypeBean.setUnit(wunit);
        List<ScheduleViewBean> bmlist=healthStatusUtils.getList(nameList[5]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bmkg,bmlist));//bm
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bmkg,bmlist));
        historyTypeBeans.add(historyTypeBean);

        //BMR
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[6]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        // Only a non-null BMR is cut to a whole number; a null one falls to the else branch and
        // becomes the text "null".
        if(bodyFatRecord.getBmr()!=null){
            historyTypeBean.setValue(bodyFatRecord.getBmr().intValue() + "");
        }else {
            historyTypeBean.setValue(bodyFatRecord.getBmr() + "");
        }
        historyTypeBean.setUnit(" Kcal");
        List<ScheduleViewBean> bmrlist=healthStatusUtils.getList(nameList[6]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBmr(), bmrlist));//bmr
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getBmr(), bmrlist));
        historyTypeBeans.add(historyTypeBean);

        //蛋白率
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[7]);
        historyTypeBean.setValue(bodyFatRecord.getPp() + "");
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> pplist=healthStatusUtils.getList(nameList[7]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getPp(),pplist));//pp
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getPp(),pplist));
        historyTypeBeans.add(historyTypeBean);

        //身体年龄
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[8]);
        // The check is reversed compared with the BMR block: the null case is written first, and a
        // present body age is shown without its fraction.
        if(bodyFatRecord.getBodyAge()==null){
            historyTypeBean.setValue(bodyFatRecord.getBodyAge() + "");
        }else {
            historyTypeBean.setValue(bodyFatRecord.getBodyAge().intValue() + "");
        }
        historyTypeBean.setUnit("  ");
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        List<ScheduleViewBean> bodyAgelist=healthStatusUtils.getList(nameList[8]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getBodyAge(),bodyAgelist));//bodyAge
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getBodyAge(),bodyAgelist));
        historyTypeBeans.add(historyTypeBean);

        //内脂指数
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[9]);

        // Same null handling as body age: a present getUvi is shown as its whole-number part, a
        // missing one as the text "null".
        if(bodyFatRecord.getUvi()==null){
            historyTypeBean.setValue(bodyFatRecord.getUvi() + "");
        }else{
            historyTypeBean.setValue(bodyFatRecord.getUvi().intValue() + "");
        }

        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setUnit("  ");
        List<ScheduleViewBean> uvilist=healthStatusUtils.getList(nameList[9]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getUvi(),uvilist));//uvi
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getUvi(),uvilist));
        historyTypeBeans.add(historyTypeBean);

        //皮下脂肪
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[10]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setValue(bodyFatRecord.getSfr() + "");
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> sfrlist=healthStatusUtils.getList(nameList[10]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bodyFatRecord.getSfr(),sfrlist));//sfr
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,bodyFatRecord.getSfr(),sfrlist));
        historyTypeBeans.add(historyTypeBean);

        //体控
        float wkgControl = UnitUtil.getKg(bodyFatRecord.getWeightControl(), bodyFatRecord.getWeightUnit());
        // The kilogram value computed just above goes only into the status and color lookup; the
        // entry shows the stored string, sign included, with the record's unit.
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[11]);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setValue(bodyFatRecord.getWeightControl());
        historyTypeBean.setUnit(wunit);
        List<ScheduleViewBean> weightControllist=healthStatusUtils.getList(nameList[11]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(wkgControl,weightControllist));//weightControl
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,wkgControl,weightControllist));
        historyTypeBeans.add(historyTypeBean);

        //脂肪量
        historyTypeBean = new HistoryTypeBean();
        // Fat mass follows the mass pattern: stored string displayed, kilogram value used for the
        // range lookup.
        float fmkg = UnitUtil.getKg(bodyFatRecord.getFatMass(), bodyFatRecord.getWeightUnit());
        historyTypeBean.setTitle(nameList[12]);
        historyTypeBean.setValue(bodyFatRecord.getFatMass());
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setUnit( wunit);
        List<ScheduleViewBean> fatMasslist=healthStatusUtils.getList(nameList[12]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(fmkg,fatMasslist));//fatMass
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,fmkg,fatMasslist));
        historyTypeBeans.add(historyTypeBean);

        //去脂体重
        historyTypeBean = new HistoryTypeBean();
        // Same pattern for getWeightWithoutFat, with its own range list from nameList index 13.
        float wkgFatFree = UnitUtil.getKg(bodyFatRecord.getWeightWithoutFat(), bodyFatRecord.getWeightUnit());
        historyTypeBean.setTitle(nameList[13]);
        historyTypeBean.setValue(bodyFatRecord.getWeightWithoutFat());
        historyTypeBean.setUnit(wunit);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        List<ScheduleViewBean> weightFatFreelist=healthStatusUtils.getList(nameList[13]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(wkgFatFree,weightFatFreelist));//weightFatFree
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,wkgFatFree,weightFatFreelist));
        historyTypeBeans.add(historyTypeBean);

        //肌肉量
        historyTypeBean = new HistoryTypeBean();
        // Same pattern for getMusleMass, looked up with nameList index 14.
        float mukg = UnitUtil.getKg(bodyFatRecord.getMusleMass(), bodyFatRecord.getWeightUnit());
        historyTypeBean.setTitle(nameList[14]);
        historyTypeBean.setValue(bodyFatRecord.getMusleMass());
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        historyTypeBean.setUnit(wunit);
        List<ScheduleViewBean> musleMasslist=healthStatusUtils.getList(nameList[14]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(mukg,musleMasslist));//musleMass
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,mukg,musleMasslist));
        historyTypeBeans.add(historyTypeBean);

        //蛋白质
        historyTypeBean = new HistoryTypeBean();
        // Last entry, index 15; ppkg holds the getProteinMass value in kilograms, not getPp, and
        // only feeds the range lookup.
        float ppkg = UnitUtil.getKg(bodyFatRecord.getProteinMass(), bodyFatRecord.getWeightUnit());
        historyTypeBean.setTitle(nameList[15]);
        historyTypeBean.setValue(bodyFatRecord.getProteinMass());
        historyTypeBean.setUnit( wunit);
        historyTypeBean.setTime(bodyFatRecord.getCreateTime());
        List<ScheduleViewBean> proteinMasslist=healthStatusUtils.getList(nameList[15]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(ppkg,proteinMasslist));//proteinMass
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context,ppkg,proteinMasslist));
        historyTypeBeans.add(historyTypeBean);

        // Reached only when none of the three early exits fired, so the list sent here holds all
        // 16 entries.
        baseModel.showData(HISTORY_TYPE, historyTypeBeans);

    }





}
