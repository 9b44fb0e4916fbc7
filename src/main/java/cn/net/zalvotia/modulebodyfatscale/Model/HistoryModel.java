/*
 * Loads one sub-user's body-fat scale records for one device from the local database. It turns the
 * newest record into a list of metric rows, each with a status text and a colour, and builds chart
 * series per metric from a subset that keeps one record per day. getAllData runs on a new thread:
 * it posts the newest record's time and its metric rows, fills weeklylist, then calls
 * downDataSuccess. getItemData later reads weeklylist to build an Axis for one metric title, and
 * getTodayDetailsData rebuilds the metric rows for a single record by id on the caller's thread.
 * Results reach the view through the BaseModel callbacks, tagged with the int codes declared
 * below.
 */
package cn.net.zalvotia.modulebodyfatscale.Model;

import android.content.Context;
import android.text.TextUtils;

import cn.net.zalvotia.modulebodyfatscale.Bean.HistoryTypeBean;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.HealthStatusUtils;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.SaveDataUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.Tools;
import cn.net.zalvotia.modulebodyfatscale.Util.UnitUtil;
import cn.net.zalvotia.modulebodyfatscale.Util.metrics.BmrUtil;

import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.LineChart.Axis;
import com.normevik.modulebase.LineChart.AxisValue;
import com.normevik.modulebase.bodyfatView.ScheduleViewBean;
import com.normevik.modulebase.utils.L;
import com.normevik.modulebase.utils.ScheduleViewBeanUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoryModel extends ModelBase {
    /**
     * Code posted with the selected chart point's index counted from the end of the series, just
     * before the WEEK_MONTH axis is posted.
     */
    public static final int UPDATA_TIME = 4;
    //显示历史类型这个集合的数据
    public static final int HISTORY_TYPE = 2;
    //显示历史记录最后一条记录的时间
    public static final int HISTORY_LAST_TIME = 3;
    //显示历史记录图形
    public static final int WEEK_MONTH = 1;
    //没有数据
    public static final int NODATA = 5;

    /**
     * Date range text of the last chart built: the last point's date, a dash, then the first
     * point's date, or an empty string when no point qualified.
     */
    private String time;
    private Context context;
    /**
     * Index in the chart series of the point whose create time equals the selected time. It is
     * only overwritten on a match and never reset, so a call with no match keeps the value from an
     * earlier call, or 0 at first.
     */
    private int currentSelectPosition = 0;
    /**
     * One list instance that is cleared and refilled on every build, so a list already handed to
     * showData is changed by the next createAdapterList call.
     */
    private List<HistoryTypeBean> historyTypeBeans;
    /**
     * Row titles from the history_type_name array. createAdapterList reads indexes 0 to 15 in a
     * fixed metric order, so the array order decides which title each metric gets, and a full
     * build needs at least 16 entries.
     */
    private String[] nameList;
    /**
     * Created once, on the first createAdapterList call, and reused after that; it supplies the
     * range list for each row title.
     */
    private HealthStatusUtils healthStatusUtils;
    /**
     * Records kept by getAllData, at most one per calendar date, in query order. It is written on
     * the worker thread and read by getWeekOrMonthData; while it is null no chart is built.
     */
    private List<BodyFatRecord> weeklylist;

    /**
     * The title array is read once here, so every later row build uses the same titles.
     */
    public HistoryModel(Context context, BaseModel baseModel) {
        super(baseModel);
        this.context = context;
        nameList = context.getResources().getStringArray(R.array.history_type_name);
    }

    /**
     * Runs the whole load on a new thread, so every showData and downDataSuccess call below
     * happens off the calling thread. The order is: last time, metric rows (from inside
     * createAdapterList), then downDataSuccess once weeklylist is complete.
     */
    public void getAllData(String typeTitle) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Fetches the records for the current device and data sub-user, passing 1000 and 0
                // as the last two query arguments; element 0 is treated below as the record whose
                // time and metrics are shown.
                List<BodyFatRecord> weeklylist_ = DBHelper.getInstance().getBodyFat().getBabyDataByDeviceAndSubUserId(SPbodyfat.getInstance().getDeviceId(), SPbodyfat.getInstance().getDataSubUserId(), 1000, 0);
                // A null or empty result skips all list building and posts only NODATA; in that
                // case weeklylist keeps whatever an earlier load left in it.
                if (weeklylist_ != null && weeklylist_.size() > 0) {
                    // A fresh list replaces the old one, so a chart built after this point sees
                    // only this load's records.
                    weeklylist = new ArrayList<>();
                    String weight = "";
                    try {
                        // Reads the first record for the header time and the metric rows. Any
                        // exception here, including one from createAdapterList, is printed and
                        // does not stop the per-day filtering below.
                        BodyFatRecord data = weeklylist_.get(0);
                        weight = data.getWeight();
                        baseModel.showData(HISTORY_LAST_TIME, data.getCreateTime());
                        createAdapterList(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // 同一天测量的多条数据只取一条保存
                    for (int i = 0; i < weeklylist_.size(); i++) {
                        BodyFatRecord data = weeklylist_.get(i);
                        // The first record is always kept, so the list holds the first record of
                        // every run of same-date records.
                        if (i == 0) {
                            weeklylist.add(data);
                        } else {
                            // Guard for an empty kept list; because index 0 is always added,
                            // weeklylist is never empty once i is above 0.
                            if (weeklylist.size() == 0) {
                                weeklylist.add(data);
                            } else {
                                 // Compares only with the most recently kept record, so only
                                 // consecutive same-date records collapse. For example, dates D1,
                                 // D1, D2, D1 leave D1, D2, D1.
                                 String lastDate = Tools.longtoDate(weeklylist.get(weeklylist.size() - 1).getCreateTime());
                                // 获取测量的日期
                                String currentDate = Tools.longtoDate(data.getCreateTime());
                                if (!currentDate.equals(lastDate)) {
                                    weeklylist.add(data);
                                }
                            }
                        }
                    }
                    // Signalled after weeklylist is fully built, so a chart request made in
                    // response reads the complete per-day list.
                    baseModel.downDataSuccess();
                    L.i("刷新历史记录界面:" + weight + "  记录:" + weeklylist_.size());
                } else {
                    baseModel.showData(NODATA, null);
                }
            }
        }).start();
    }

    /**
     * 创建列表数据
     */
    private void createAdapterList(BodyFatRecord data) throws Exception {
        // A null record, as getTodayDetailsData can pass when no row matches the id, posts
        // nothing.
        if (data == null) {
            return;
        }

        if (historyTypeBeans == null) {
            historyTypeBeans = new ArrayList<>();
        } else {
            historyTypeBeans.clear();
        }
        // The user looked up by the data sub-user id is handed to healthStatusUtils together with
        // the weight before any range list is requested.
        User localUser = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        // Status lookups for mass metrics use this converted number, while the shown value stays
        // the recorded string with the recorded unit label.
        float weightKg = UnitUtil.getKg(data.getWeight(), data.getWeightUnit());
        // Leading space so the unit reads apart from the value, e.g. value "70.5" plus " " and the
        // unit text.
        String weightUnitStr = " " + UnitUtil.weightUnitToString(data.getWeightUnit());

        if (healthStatusUtils == null) {
            healthStatusUtils = new HealthStatusUtils(context);
        }

        // Called before every getList call below, so whatever it sets on healthStatusUtils is in
        // place for all rows.
        healthStatusUtils.setWeight(localUser, data.getWeight(), data.getWeightUnit(), data.getWeightPoint());

        //体重
        HistoryTypeBean historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[0]);
        historyTypeBean.setTime(data.getCreateTime());//设置时间
        historyTypeBean.setValue(data.getWeight());
        historyTypeBean.setUnit(weightUnitStr);
        List<ScheduleViewBean> list = healthStatusUtils.getList(nameList[0]);
        // Status text and colour both come from placing the converted weight in the weight range
        // list.
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(weightKg, list));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, weightKg, list));
        historyTypeBeans.add(historyTypeBean);

        //BMI
        if (data.getBmi() == null || data.getBmi() == 0) {
            baseModel.showData(HISTORY_TYPE, historyTypeBeans);
            return;
        }

        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[1]);
        historyTypeBean.setTime(data.getCreateTime());
        // BMI, like the other percentage and index metrics, is placed in its range list as
        // recorded, with no unit conversion.
        historyTypeBean.setValue(data.getBmi() + "");
        historyTypeBean.setUnit(" ");
        List<ScheduleViewBean> list1 = healthStatusUtils.getList(nameList[1]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getBmi(), list1));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getBmi(), list1));
        historyTypeBeans.add(historyTypeBean);

        //体脂率
        if (data.getBfr() == null || data.getBfr() == 0) {
            baseModel.showData(HISTORY_TYPE, historyTypeBeans);
            return;
        }

        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[2]);
        historyTypeBean.setValue(data.getBfr() + "");
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> list2 = healthStatusUtils.getList(nameList[2]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getBfr(), list2));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getBfr(), list2));
        historyTypeBeans.add(historyTypeBean);

        // ROM
        if (data.getRom() == null || data.getRom() == 0) {
            baseModel.showData(HISTORY_TYPE, historyTypeBeans);
            return;
        }

        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[3]);
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setValue(data.getRom() + "");
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> list3 = healthStatusUtils.getList(nameList[3]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getRom(), list3));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getRom(), list3));
        historyTypeBeans.add(historyTypeBean);

        //Vwc
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[4]);
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setValue(data.getVwc() + "");
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> list4 = healthStatusUtils.getList(nameList[4]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getVwc(), list4));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getVwc(), list4));
        historyTypeBeans.add(historyTypeBean);

        //骨量
        historyTypeBean = new HistoryTypeBean();
        // Bone mass is converted with the record's weight unit for the status lookup, while the
        // shown value is the recorded string.
        float bmKg = UnitUtil.getKg(data.getBm(), data.getWeightUnit());
        historyTypeBean.setTitle(nameList[5]);
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setValue(data.getBm());
        historyTypeBean.setUnit(weightUnitStr);
        List<ScheduleViewBean> list5 = healthStatusUtils.getList(nameList[5]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(bmKg, list5));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, bmKg, list5));
        historyTypeBeans.add(historyTypeBean);


        // Bmr
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[6]);
        historyTypeBean.setTime(data.getCreateTime());
        // The shown value goes through BmrUtil.getRealValue, but status and colour below are
        // looked up with the raw getBmr value.
        historyTypeBean.setValue(BmrUtil.INSTANCE.getRealValue(data.getBmr())  + "");
        historyTypeBean.setUnit(" Kcal");
        List<ScheduleViewBean> list6 = healthStatusUtils.getList(nameList[6]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getBmr(), list6));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getBmr(), list6));
        historyTypeBeans.add(historyTypeBean);

        //PP
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[7]);
        historyTypeBean.setValue(data.getPp() + "");
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> list7 = healthStatusUtils.getList(nameList[7]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getPp(), list7));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getPp(), list7));
        historyTypeBeans.add(historyTypeBean);

        //bodyage 获取年龄
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[8]);

        //空数据BodyAge为null，否则转化为int类型显示
        if (data.getBodyAge() == null) {
            historyTypeBean.setValue(data.getBodyAge() + "");
        } else {
            historyTypeBean.setValue(data.getBodyAge().intValue() + "");
        }
        historyTypeBean.setUnit("  ");
        historyTypeBean.setTime(data.getCreateTime());
        List<ScheduleViewBean> list8 = healthStatusUtils.getList(nameList[8]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getBodyAge(), list8));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getBodyAge(), list8));
        historyTypeBeans.add(historyTypeBean);

        //uvi
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[9]);

        // The UVI value follows the same rule as body age: "null" text when absent, otherwise
        // truncated to an int for display.
        if (data.getUvi() == null) {
            historyTypeBean.setValue(data.getUvi() + "");
        } else {
            historyTypeBean.setValue(data.getUvi().intValue() + "");
        }
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setUnit("  ");
        List<ScheduleViewBean> list9 = healthStatusUtils.getList(nameList[9]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getUvi(), list9));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getUvi(), list9));
        historyTypeBeans.add(historyTypeBean);

        //皮下脂肪率
        historyTypeBean = new HistoryTypeBean();
        historyTypeBean.setTitle(nameList[10]);
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setValue(data.getSfr() + "");
        historyTypeBean.setUnit(" %");
        List<ScheduleViewBean> list10 = healthStatusUtils.getList(nameList[10]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(data.getSfr(), list10));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, data.getSfr(), list10));
        historyTypeBeans.add(historyTypeBean);

        //体重控制
        historyTypeBean = new HistoryTypeBean();

        // Weight control is stored in the record's weight unit and may carry a sign; status and
        // colour use its converted value as is.
        float weightControlKg = UnitUtil.getKg(data.getWeightControl(), data.getWeightUnit());
        historyTypeBean.setTitle(nameList[11]);
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setValue(data.getWeightControl());
        historyTypeBean.setUnit(weightUnitStr);
        List<ScheduleViewBean> list11 = healthStatusUtils.getList(nameList[11]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(weightControlKg, list11));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, weightControlKg, list11));
        historyTypeBeans.add(historyTypeBean);

        //脂肪量
        historyTypeBean = new HistoryTypeBean();
        float fatMassKg = UnitUtil.getKg(data.getFatMass(), data.getWeightUnit());
        historyTypeBean.setTitle(nameList[12]);
        historyTypeBean.setValue(data.getFatMass());
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setUnit(weightUnitStr);
        List<ScheduleViewBean> list12 = healthStatusUtils.getList(nameList[12]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(fatMassKg, list12));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, fatMassKg, list12));
        historyTypeBeans.add(historyTypeBean);

        //去脂体重
        historyTypeBean = new HistoryTypeBean();
        float weightWithoutFatKg = UnitUtil.getKg(data.getWeightWithoutFat(), data.getWeightUnit());
        historyTypeBean.setTitle(nameList[13]);
        historyTypeBean.setValue(data.getWeightWithoutFat());
        historyTypeBean.setUnit(weightUnitStr);
        historyTypeBean.setTime(data.getCreateTime());
        List<ScheduleViewBean> list13 = healthStatusUtils.getList(nameList[13]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(weightWithoutFatKg, list13));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, weightWithoutFatKg, list13));
        historyTypeBeans.add(historyTypeBean);


        //肌肉量
        historyTypeBean = new HistoryTypeBean();
        float musleMassKg = UnitUtil.getKg(data.getMusleMass(), data.getWeightUnit());
        historyTypeBean.setTitle(nameList[14]);
        historyTypeBean.setValue(data.getMusleMass());
        historyTypeBean.setTime(data.getCreateTime());
        historyTypeBean.setUnit(weightUnitStr);
        List<ScheduleViewBean> list14 = healthStatusUtils.getList(nameList[14]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(musleMassKg, list14));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, musleMassKg, list14));
        historyTypeBeans.add(historyTypeBean);


        //蛋白质量
        historyTypeBean = new HistoryTypeBean();
        float proteinMassKg = UnitUtil.getKg(data.getProteinMass(), data.getWeightUnit());
        historyTypeBean.setTitle(nameList[15]);
        historyTypeBean.setValue(data.getProteinMass());
        historyTypeBean.setUnit(weightUnitStr);
        historyTypeBean.setTime(data.getCreateTime());
        List<ScheduleViewBean> list15 = healthStatusUtils.getList(nameList[15]);
        historyTypeBean.setStatus(ScheduleViewBeanUtil.getInstance().getValue(proteinMassKg, list15));
        historyTypeBean.setColor(ScheduleViewBeanUtil.getInstance().getColor(context, proteinMassKg, list15));
        historyTypeBeans.add(historyTypeBean);
        // Every row's value is rewritten through HealthStatusUtils.getNoData before posting; this
        // pass runs only when the build reaches the last row.
        for (HistoryTypeBean historyTypeBean1 : historyTypeBeans) {
            historyTypeBean1.setValue(HealthStatusUtils.getNoData(historyTypeBean1.getValue()));
        }

        // Posts the full 16-row list: weight, BMI, body-fat rate, ROM, VWC, bone mass, BMR, PP,
        // body age, UVI, subcutaneous fat, weight control, fat mass, lean weight, muscle mass and
        // protein mass.
        baseModel.showData(HISTORY_TYPE, historyTypeBeans);


    }


    /**
     * itemBean单击事件，获取该类型的周/月图表数据
     *
     * @param type       数据类型标题
     * @param selectTime 选中记录的测量时间
     */
    public void getItemData(String type, long selectTime) {
        // The chart is built on the caller's thread from weeklylist, which getAllData must have
        // filled first.
        getWeekOrMonthData(type, selectTime);

    }

    /**
     * Rebuilds the metric rows for one record found by sub-user, device and id, and posts them
     * through createAdapterList on the caller's thread. Database or build exceptions are printed
     * and nothing is posted.
     */
    public void getTodayDetailsData(long id) {
        try {
            BodyFatRecord data = DBHelper.getInstance().getBodyFat().getDataById(SPbodyfat.getInstance().getDataSubUserId(),SPbodyfat.getInstance().getDeviceId(),id);
            createAdapterList(data);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 周/月图表数据
     * 对设备数据的筛选，值不为0则添加到数据集 / 每天显示一条数据
     *
     * @param title    数据类型标题
     * @param MeasureT 选中记录的测量时间
     */
    private void getWeekOrMonthData(String title, long MeasureT) {
        // Each AxisValue carries a numeric value for plotting (converted for mass metrics) and a
        // display string with the recorded value and its unit.
        List<AxisValue> postsList = new ArrayList<>();
        // Without weeklylist nothing is posted at all, not even an empty axis.
        if (weeklylist != null) {
            // The title is matched against string resources one branch at a time. A title matching
            // none of them leaves the series empty, but an empty axis and a selection index are
            // still posted.
            if (title.equals(context.getResources().getString(R.string.body_fat_scale_bone_mass_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);

                    // Bone mass points skip records whose mode SaveDataUtil.isWeightOrPregnantMode
                    // reports; a record with no mode is kept whenever its bone mass has data.
                    if ((fatRecord.getDataMode() == null || !SaveDataUtil.isWeightOrPregnantMode(fatRecord)) && !isNoData(fatRecord.getBm())) {
                        AxisValue axisValue = new AxisValue();
                        long createTime = fatRecord.getCreateTime();

                        axisValue.setLabel(Tools.longtomonth_day(createTime));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);

                        float bm = UnitUtil.getKg(fatRecord.getBm(), fatRecord.getWeightUnit());
                        axisValue.setValue(bm);
                        axisValue.setValue_1(fatRecord.getBm() + "" + UnitUtil.weightUnitToString(fatRecord.getWeightUnit()));
                        postsList.add(axisValue);
                        // Records time equality with the selected record's time, so the selected
                        // point is found only when the two timestamps are exactly equal.
                        if (createTime == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    // The range text joins the dates of the last and first points, in that order.
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_body_water_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // VWC is plotted as recorded, and its label adds a percent sign.
                    if (!isNoData(fatRecord.getVwc())) {
                        long createTime = fatRecord.getCreateTime();
                        AxisValue axisValue = new AxisValue();

                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);

                        axisValue.setValue(fatRecord.getVwc());
                        axisValue.setValue_1(fatRecord.getVwc() + "%");
                        postsList.add(axisValue);

                        if (createTime == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_bmi_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // BMI is plotted and labelled as recorded, with no unit.
                    if (!isNoData(fatRecord.getBmi())) {
                        long createTime = fatRecord.getCreateTime();
                        AxisValue axisValue = new AxisValue();

                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);

                        axisValue.setValue(fatRecord.getBmi());
                        axisValue.setValue_1(fatRecord.getBmi() + "");
                        postsList.add(axisValue);

                        if (createTime == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_weight))) {
                //体重数据
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // Weight points only need a non-null weight, so unlike the other metrics a
                    // weight of "0" is still plotted.
                    if (fatRecord.getWeight() != null) {
                        long createTime = fatRecord.getCreateTime();
                        AxisValue axisValue = new AxisValue();

                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        // Weights recorded in different units are plotted on one scale via the
                        // conversion, while the label keeps the recorded value and unit.
                        float weightKg = UnitUtil.getKg(fatRecord.getWeight(), fatRecord.getWeightUnit());
                        axisValue.setValue(weightKg);

                        axisValue.setValue_1(fatRecord.getWeight() + "" + UnitUtil.weightUnitToString(fatRecord.getWeightUnit()));
                        postsList.add(axisValue);
                        if (createTime == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }

                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_bfr_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // Body-fat rate is plotted as recorded and labelled with a percent sign.
                    if (!isNoData(fatRecord.getBfr())) {
                        long createTime = fatRecord.getCreateTime();
                        AxisValue axisValue = new AxisValue();

                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        axisValue.setValue(fatRecord.getBfr());//体脂率
                        axisValue.setValue_1(fatRecord.getBfr() + "%");
                        postsList.add(axisValue);
                        if (createTime == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_bmr_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // The BMR label uses the raw getBmr value with "Kcal", unlike the metric row,
                    // which shows BmrUtil.getRealValue.
                    if (!isNoData(fatRecord.getBmr())) {
                        AxisValue axisValue = new AxisValue();
                        long createTime = fatRecord.getCreateTime();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        axisValue.setValue_1(fatRecord.getBmr() + "" + "Kcal");

                        axisValue.setValue(fatRecord.getBmr());
                        postsList.add(axisValue);
                        if (createTime == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_proteinrate_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // PP is plotted as recorded and labelled with a percent sign.
                    if (!isNoData(fatRecord.getPp())) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        axisValue.setValue(fatRecord.getPp());
                        axisValue.setValue_1(fatRecord.getPp() + "%");
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_proteinmass_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // Protein mass is kept as a string; isNoData parses it, and it is converted
                    // only for the plotted value.
                    String pm = fatRecord.getProteinMass();
                    int weightUnit = fatRecord.getWeightUnit();
                    if (!isNoData(pm)) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        float weightKg = UnitUtil.getKg(pm, weightUnit);
                        axisValue.setValue(weightKg);
                        axisValue.setValue_1(pm + UnitUtil.weightUnitToString(weightUnit));
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_bodyage_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // Body age is plotted without truncation here, although the metric row shows
                    // it as an int.
                    if (!isNoData(fatRecord.getBodyAge())) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        axisValue.setValue(fatRecord.getBodyAge());
                        axisValue.setValue_1(fatRecord.getBodyAge() + "");
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_fatmass_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // Fat mass uses the same string check, conversion and unit label as protein
                    // mass.
                    String fatMass = fatRecord.getFatMass();
                    int weightUnit = fatRecord.getWeightUnit();
                    if (!isNoData(fatMass)) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        float weightKg = UnitUtil.getKg(fatMass, weightUnit);
                        axisValue.setValue(weightKg);
                        axisValue.setValue_1(fatMass + UnitUtil.weightUnitToString(weightUnit));
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_muscle_mass_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    int unit = fatRecord.getWeightUnit();
                    // Muscle mass is plotted converted and labelled with the recorded string and
                    // unit.
                    String muslemass_ = fatRecord.getMusleMass();
                    if (!isNoData(muslemass_)) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        float muslemass = UnitUtil.getKg(muslemass_, unit);
                        axisValue.setValue(muslemass);
                        axisValue.setValue_1(muslemass_ + UnitUtil.weightUnitToString(unit));
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_muscale_rate_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // ROM is plotted as recorded and labelled with a percent sign.
                    if (!isNoData(fatRecord.getRom())) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        axisValue.setValue(fatRecord.getRom());
                        axisValue.setValue_1(fatRecord.getRom() + "%");
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_weight_without_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // Lean weight follows the same string, conversion and unit-label steps as the
                    // other mass metrics.
                    String weightWithoutFat = fatRecord.getWeightWithoutFat();
                    int weightUnit = fatRecord.getWeightUnit();
                    if (!isNoData(weightWithoutFat)) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        float withOutKg = UnitUtil.getKg(weightWithoutFat, weightUnit);
                        axisValue.setValue_1(weightWithoutFat + UnitUtil.weightUnitToString(weightUnit));
                        axisValue.setValue(withOutKg);
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_weight_control_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    int weightUnit = fatRecord.getWeightUnit();
                    // Weight control can be negative; the plotted value is its absolute converted
                    // value, while the label keeps the recorded sign.
                    String weightControl = fatRecord.getWeightControl();
                    if (!isNoData(weightControl)) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        float weightControlKg = UnitUtil.getKg(weightControl, weightUnit);
                        // For example, a recorded "-2.5" plots as the positive converted amount
                        // and is labelled "-2.5" plus the unit text.
                        axisValue.setValue(Math.abs(weightControlKg));
                        axisValue.setValue_1(weightControl + UnitUtil.weightUnitToString(weightUnit));
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_subcutaneous_fat_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // Subcutaneous fat rate is plotted as recorded with a percent label.
                    if (!isNoData( fatRecord.getSfr())) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        axisValue.setValue(fatRecord.getSfr());
                        axisValue.setValue_1(fatRecord.getSfr() + "%");
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            } else if (title.equals(context.getResources().getString(R.string.body_fat_scale_visceral_fat_index_title))) {
                for (int i = 0; i < weeklylist.size(); i++) {
                    BodyFatRecord fatRecord = weeklylist.get(i);
                    // UVI is plotted and labelled as recorded, with no unit and without the int
                    // truncation used in the metric row.
                    if (!isNoData(fatRecord.getUvi())) {
                        AxisValue axisValue = new AxisValue();
                        axisValue.setLabel(Tools.longtomonth_day(fatRecord.getCreateTime()));
                        axisValue.setTime(fatRecord.getCreateTime());
                        axisValue.setShowLabel(false);
                        axisValue.setValue(fatRecord.getUvi());
                        axisValue.setValue_1(fatRecord.getUvi() + "");
                        postsList.add(axisValue);
                        if (fatRecord.getCreateTime() == MeasureT) {
                            currentSelectPosition = postsList.size() - 1;
                        }
                    }
                }
                if (postsList.size() > 0) {
                    time = Tools.longtoDate_1(postsList.get(postsList.size() - 1).getTime()) + "-" + Tools.longtoDate_1(postsList.get(0).getTime());
                } else {
                    time = "";
                }
            }
            //封装成对象，刷新历史记录界面
            Axis axis = new Axis(postsList);//创建一个图表数据对象。
            // Posts the selected index counted from the other end of the series: if the axis holds
            // five values and the match is at index 1, this sends 5 - 1 - 1 = 3. With an empty
            // series and a position of 0 it sends -1.
            baseModel.showData(UPDATA_TIME, axis.getValues().size() - 1 - currentSelectPosition);//刷新选中位置


            // Posted after the selection index, so the view has the index when the axis arrives.
            baseModel.showData(WEEK_MONTH, axis);

            L.i("加载数据完成,去刷新记录界面");
            return;
        }
    }

    /**
     * A null Integer becomes the text "null" through String.valueOf and so counts as no data.
     */
    private boolean isNoData(Integer data) {
        return isNoData(String.valueOf(data));
    }

    /**
     * A null Float becomes "null" and 0.0f becomes "0.0"; both count as no data.
     */
    private boolean isNoData(Float data) {
        return isNoData(String.valueOf(data));
    }

    /**
     * Returns true for empty text, for "null" in any case, for text that fails to parse and for a
     * value of exactly zero; any other parsed value counts as data.
     */
    private boolean isNoData(String data) {
        boolean isNoData = true;//无数据
        if (!TextUtils.isEmpty(data) && !data.equalsIgnoreCase("null")) {
            double value = 0.0;
            try {
                // Plain text is parsed as one number, e.g. "23.5" gives 23.5 and so counts as
                // data.
                if (!data.contains(":")) {
                    value = Double.parseDouble(data);
                } else {
                    // 形如 "a:b" 的值按 a * 14 + b 计算
                    String[] split = data.split(":");
                    value = Double.parseDouble(split[0]);
                    // For example, "10:4" gives 10 * 14 + 4 = 144, which counts as data, while
                    // "0:0" gives 0 and counts as no data.
                    value = value * 14 + Double.parseDouble(split[1]);
                }
            } catch (NumberFormatException e) {
                // A parse failure leaves value at 0.0, so the text is reported as no data instead
                // of throwing.
                e.printStackTrace();
            }
            if (value != 0) {
                isNoData = false;
            }
        }
        return isNoData;
    }
}
